package calvilin.livecamera.effects;

import android.view.View;

/**
 * Yes button on the exit screen, which hands control to Exit_Activity.onBackPressed instead of
 * finishing the activity itself.
 */
final class ExitYesClickListener implements View.OnClickListener
{
    final Exit_Activity activity;

    ExitYesClickListener(final Exit_Activity activity) {
        this.activity = activity;
    }

    /**
     * Leaves the app the way Back on the exit screen does.
     */
    @Override
    public final void onClick(final View view) {
        this.activity.onBackPressed();
    }
}
