package calvilin.livecamera.effects;

import android.content.Intent;
import android.view.View;

/**
 * Home button in the zoom dialog. It resets a static ad flag, closes the dialog and replaces the
 * gallery with a new MainActivity.
 */
final class ZoomHomeClickListener implements View.OnClickListener
{
    final PhotosActivity activity;

    ZoomHomeClickListener(final PhotosActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears the flag MainActivity reads, so coming home from here loads an interstitial.
     */
    @Override
    public final void onClick(final View view) {
        PhotosActivity.interstitialShown = false;
        this.activity.zoomView.dismiss();
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        // finish removes the gallery, so pressing Back on the home screen does not return to it.
        this.activity.finish();
    }
}
