/*
 * Starts a photo capture on the preview activity as soon as autofocus completes, whether or not
 * focusing succeeded.
 */
package calvilin.livecamera.effects;

import android.hardware.Camera;

final class AutoFocusListener implements Camera.AutoFocusCallback
{
    final CameraPreviewActivity activity;
    
    AutoFocusListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onAutoFocus(final boolean success, final Camera camera) {
        this.activity.capturePhoto();
    }
}
