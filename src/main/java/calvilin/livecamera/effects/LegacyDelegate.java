/*
 * Gives fixed answers for older devices, so callers of CameraSource need no version checks of
 * their own.
 */
package calvilin.livecamera.effects;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * CameraSource below API 9: only the back camera is known, present when the device has the camera
 * feature, with a sensor orientation of 90.
 */
final class LegacyDelegate implements CameraSource
{
    /**
     * Read once in the constructor; any later change to the feature is not seen.
     */
    private final boolean hasCamera;

    LegacyDelegate(final Context context) {
        this.hasCamera = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    @Override
    public final int getCameraCount() {
        return hasCamera ? 1 : 0;
    }

    @Override
    public final void fillCameraInfo(final int id, final Callback callback) {
        // The id is ignored, so every id reports the back camera with an orientation of 90.
        callback.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        callback.orientation = 90;
    }

    @Override
    public final boolean isCameraAvailable(final int facing) {
        return hasCamera && facing == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    @Override
    public final Camera openCamera(final int id) {
        // Ignores id. The no-argument Camera.open returns the first back-facing camera, or null
        // when there is none.
        return Camera.open();
    }
}
