/*
 * Home screen button that opens CameraPreviewActivity and waits for its result, so that the home
 * screen can react when the camera screen finishes.
 */
package calvilin.livecamera.effects;

import android.content.Intent;
import android.view.View;

final class StartEffectsClickListener implements View.OnClickListener
{
    final MainActivity activity;

    StartEffectsClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the camera screen for request code 5; MainActivity.onActivityResult closes home on 5.
     */
    @Override
    public final void onClick(final View view) {
        // Keep this 5 in step with the request code that MainActivity.onActivityResult checks.
        this.activity.startActivityForResult(new Intent(this.activity, CameraPreviewActivity.class), 5);
    }
}
