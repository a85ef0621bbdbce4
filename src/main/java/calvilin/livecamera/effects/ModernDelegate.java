/*
 * Answers each CameraSource query directly from the platform Camera API, with cameras numbered
 * from 0 up to getNumberOfCameras minus 1.
 */
package calvilin.livecamera.effects;

import android.hardware.Camera;

/**
 * CameraSource for API 9 and up, through Camera's camera-info API.
 */
final class ModernDelegate implements CameraSource
{
    @Override
    public final int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    @Override
    public final void fillCameraInfo(final int id, final Callback callback) {
        // A fresh CameraInfo is made on every call and copied into the callback one field at a
        // time.
        final Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        callback.facing = info.facing;
        callback.orientation = info.orientation;
    }

    @Override
    public final boolean isCameraAvailable(final int facing) {
        // One CameraInfo is reused across the loop because getCameraInfo overwrites it, and the
        // camera count is read again on each pass.
        final Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            // Returns on the first match; with no cameras, or with none facing that way, the
            // result is false.
            if (info.facing == facing) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Camera openCamera(final int id) {
        return Camera.open(id);
    }
}
