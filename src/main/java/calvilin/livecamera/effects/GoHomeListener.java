package calvilin.livecamera.effects;

import android.content.Intent;
import android.view.View;

final class GoHomeListener
        implements View.OnClickListener
{

    final Exit_Activity activity;

    GoHomeListener(Exit_Activity exit_activity)
    {
        activity = exit_activity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        // An existing MainActivity in the task comes forward
        // and the activities above it finish.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
