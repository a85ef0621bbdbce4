/*
 * Prepares Robolectric's device for the screen tests and supplies a camera shadow. setUp must run
 * before an activity starts. It sets the GL ES level the activity manager reports, registers one
 * CameraInfo per facing with ids 0, 1 and so on, and mounts external storage. PlayedCamera is the
 * camera shadow that CameraScreenTest installs through its Config. Its jpegCallback is static and
 * carries over between tests unless a test clears it.
 */
package calvilin.livecamera.effects;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;

/** The host's part for the tests: what Robolectric's device says, and the camera a test plays. */
final class Device {

    /**
     * OpenGL ES 2.0, cameras of the given facings (orientation 90, offering continuous-picture
     * focus) and the card in.
     */
    static void setUp(int... facings) {
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gl);
        // The array index becomes the camera id, so setUp(BACK, FRONT) puts the back camera at 0
        // and the front at 1. With no arguments there are no cameras.
        for (int id = 0; id < facings.length; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facings[id];
            info.orientation = 90;
            ShadowCamera.addCameraInfo(id, info);
            // The camera is opened only to set supported focus modes on its parameters, then
            // released at once so the activity can open it itself.
            Camera camera = Camera.open(id);
            shadowOf(camera.getParameters()).setSupportedFocusModes("auto", "continuous-picture");
            camera.release();
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static File appFolder() {
        // The tests look for saved and listed pictures in this folder under the current external
        // storage directory.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Live Camera With Effects/");
    }

    static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank bitmap compressed at quality 90 gives real JPEG bytes of the requested width and
        // height.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Robolectric's camera, but one that is not there fails to open, as a device's does, and
     * takePicture keeps the JPEG callback for the test to answer.
     */
    @Implements(Camera.class)
    public static class PlayedCamera extends ShadowCamera {
        static Camera.PictureCallback jpegCallback;

        @Implementation
        protected static Camera open(int id) {
            // Any id at or past getNumberOfCameras throws, so setUp() with no facings makes every
            // open fail, as on a device without a camera.
            if (id >= Camera.getNumberOfCameras()) {
                throw new RuntimeException("Fail to connect to camera service");
            }
            return ShadowCamera.open(id);
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // No picture is produced. The test either checks that the callback was handed over or
            // calls it itself.
            jpegCallback = jpeg;
        }
    }
}
