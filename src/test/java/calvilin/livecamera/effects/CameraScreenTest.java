/*
 * Drives the camera preview screen under Robolectric. Each test calls Device.setUp with the camera
 * facings it wants, starts CameraPreviewActivity, and reaches the open camera through the
 * activity's private previewController field. Clicks on views found by id act as the user's taps.
 * The assertions read Robolectric's camera shadow (last opened id, released, previewing, autofocus
 * requested) and the JPEG callback that Device.PlayedCamera keeps from takePicture. That callback
 * is a static field, so tests that read it clear it to null first; otherwise an earlier capture
 * could satisfy the check.
 */
package calvilin.livecamera.effects;

import static android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
import static android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.PlayedCamera.class)
public class CameraScreenTest {

    /**
     * The field is read by reflection, so renaming previewController in the activity breaks these
     * tests when they run, not when they compile.
     */
    private static CameraController controller(CameraPreviewActivity activity) {
        return ReflectionHelpers.getField(activity, "previewController");
    }

    @Test
    public void opensCameraZeroWithContinuousFocusAndHidesSwapWithOneCamera() {
        // One back camera only, so camera 0 must be opened and the swap button hidden.
        Device.setUp(CAMERA_FACING_BACK);
        CameraPreviewActivity activity = Device.start(CameraPreviewActivity.class);

        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // Device.setUp offers continuous-picture among the focus modes, so this checks that the
        // activity picks that mode when it is offered.
        assertEquals("continuous-picture", controller(activity).camera.getParameters().getFocusMode());
        assertEquals(View.GONE, activity.findViewById(R.id.front_but_effects).getVisibility());
        // No dialog at all shows the no-camera path was not taken.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withNoCameraTheDialogOpensAndOkClosesTheScreen() {
        // With no facings, getNumberOfCameras is 0 and PlayedCamera.open throws for id 0; the test
        // expects that failure to bring up the dialog.
        Device.setUp();
        CameraPreviewActivity activity = Device.start(CameraPreviewActivity.class);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok_but_effects).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void swapReleasesTheCameraAndSetsUpTheNextWrappingAfterTheLast() {
        // Two cameras give ids 0 (back) and 1 (front). Two clicks walk 0 to 1 to 0, which shows
        // the index wraps after the last camera.
        Device.setUp(CAMERA_FACING_BACK, CAMERA_FACING_FRONT);
        CameraPreviewActivity activity = Device.start(CameraPreviewActivity.class);
        View swap = activity.findViewById(R.id.front_but_effects);
        assertEquals(View.VISIBLE, swap.getVisibility());
        // The first Camera object is kept so the test can check it is released before the next
        // camera is opened.
        Camera first = controller(activity).camera;

        swap.performClick();
        assertTrue(shadowOf(first).isReleased());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(activity.isFrontCamera);

        swap.performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertFalse(activity.isFrontCamera);
    }

    @Test
    public void captureTakesThePictureAtOnceInContinuousFocusElseAfterAutofocus() {
        Device.setUp(CAMERA_FACING_BACK);
        CameraPreviewActivity activity = Device.start(CameraPreviewActivity.class);
        Camera camera = controller(activity).camera;
        View capture = activity.findViewById(R.id.capture_but_effects);

        // Cleared so the next assertion can only pass if this click called takePicture.
        Device.PlayedCamera.jpegCallback = null;
        capture.performClick();
        assertTrue(Device.PlayedCamera.jpegCallback instanceof PictureTakenHandler);
        // In continuous-picture mode the shot is taken without asking for autofocus first.
        assertFalse(shadowOf(camera).hasRequestedAutoFocus());

        Camera.Parameters parameters = camera.getParameters();
        // Switching to auto focus sends capture down the other path: autofocus is requested, and
        // the picture is taken from its callback.
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        camera.setParameters(parameters);
        Device.PlayedCamera.jpegCallback = null;
        capture.performClick();
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        // Nothing has been taken yet, because the shot waits for the autofocus answer.
        assertNull(Device.PlayedCamera.jpegCallback);
        // The callback answers with success=false and takePicture still follows, so a failed focus
        // does not block the capture.
        shadowOf(camera).invokeAutoFocusCallback(false, camera);
        assertTrue(Device.PlayedCamera.jpegCallback instanceof PictureTakenHandler);
    }

    @Test
    public void theTakenPictureIsWrittenScaledToFiveHundredAndRotated() {
        Device.setUp(CAMERA_FACING_BACK);
        CameraPreviewActivity activity = Device.start(CameraPreviewActivity.class);
        Camera camera = controller(activity).camera;
        // The source is 1000x800. The assertions expect it scaled so the longer side is 500
        // (500x400), then turned.
        byte[] jpeg = Device.jpeg(1000, 800);

        new PictureTakenHandler(activity).onPictureTaken(jpeg, camera);

        // The raw JPEG bytes are written to imageFile unchanged, so its length equals the input's.
        assertEquals(jpeg.length, activity.imageFile.length());
        // portrait: 500x400 turned a quarter
        assertEquals(400, CameraPreviewActivity.rotatedBitmap.getWidth());
        assertEquals(500, CameraPreviewActivity.rotatedBitmap.getHeight());
        GLSurfaceView surface = activity.findViewById(R.id.surfaceView);
        // After a picture, the preview surface renders only when asked.
        assertEquals(GLSurfaceView.RENDERMODE_WHEN_DIRTY, surface.getRenderMode());
    }

    @Test
    public void rotationFollowsOrientationAndCamera() {
        Device.setUp(CAMERA_FACING_BACK);
        CameraPreviewActivity activity = Device.start(CameraPreviewActivity.class);
        Bitmap picture = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);

        // The test sets orientation and isFrontCamera directly instead of turning the device.
        // Portrait gives a 90 turn, landscape with the back camera gives none, and landscape with
        // the front camera gives 180.
        activity.orientation = Configuration.ORIENTATION_PORTRAIT;
        assertTrue(transform(activity.rotateBitmap(picture)).contains("rotate 90"));
        activity.orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.isFrontCamera = false;
        assertFalse(transform(activity.rotateBitmap(picture)).contains("rotate"));
        activity.isFrontCamera = true;
        assertTrue(transform(activity.rotateBitmap(picture)).contains("rotate 180"));
    }

    /** Robolectric's bitmaps tell the matrix they were made with. */
    private static String transform(Bitmap bitmap) {
        return shadowOf(bitmap).getDescription();
    }

    @Test
    public void theSavedPictureOpensTheSaveScreenAndThePreviewGoesOn() throws Exception {
        Device.setUp(CAMERA_FACING_BACK);
        CameraPreviewActivity activity = Device.start(CameraPreviewActivity.class);
        Camera camera = controller(activity).camera;
        // These steps recreate the state a taken picture leaves behind: preview stopped, surface
        // rendering on request, and a raw file present.
        camera.stopPreview();
        GLSurfaceView surface = activity.findViewById(R.id.surfaceView);
        surface.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // imageFile exists before the call so the test can check that it gets deleted.
        activity.imageFile = File.createTempFile("raw", ".jpg");
        File saved = File.createTempFile("saved", ".jpg");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(Device.jpeg(300, 200));
        }
        // Kept to show that the listener replaces rotatedBitmap with one loaded from the saved
        // Uri.
        Bitmap before = CameraPreviewActivity.rotatedBitmap;

        new SaveResultListener(new PictureTakenHandler(activity), camera, surface).onPictureSaved(Uri.fromFile(saved));

        assertEquals(SaveImageActivity.class.getName(), Device.nextStarted().getComponent().getClassName());
        // Robolectric's MediaStore hands back its own stand-in bitmap for the Uri
        assertNotSame(before, CameraPreviewActivity.rotatedBitmap);
        assertNotNull(CameraPreviewActivity.rotatedBitmap);
        assertFalse(activity.imageFile.exists());
        // The preview restarts and continuous rendering returns, so the camera runs again behind
        // the save screen.
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, surface.getRenderMode());
    }

    @Test
    public void fxTogglesThePanelLoadingAnInterstitialAndTopButtonsSwitchTheLists() {
        Device.setUp(CAMERA_FACING_BACK);
        CameraPreviewActivity activity = Device.start(CameraPreviewActivity.class);
        // Each toggle, opening or closing, is expected to build a new interstitial object, so
        // object identity is compared rather than content.
        Object firstAd = activity.interstitialAd;

        activity.effectsButton.performClick();
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        assertNotSame(firstAd, activity.interstitialAd);
        Object secondAd = activity.interstitialAd;
        activity.effectsButton.performClick();
        assertEquals(View.GONE, activity.mainLayout.getVisibility());
        assertNotSame(secondAd, activity.interstitialAd);

        // topButton2 and topButton switch between the two scroll lists; one is shown and the other
        // hidden each time.
        activity.topButton2.performClick();
        assertEquals(View.GONE, activity.imageScroll.getVisibility());
        assertEquals(View.VISIBLE, activity.overlayScroll.getVisibility());
        activity.topButton.performClick();
        assertEquals(View.VISIBLE, activity.imageScroll.getVisibility());
        assertEquals(View.GONE, activity.overlayScroll.getVisibility());
    }

    @Test
    public void pauseReleasesTheCameraResumeSetsTheSameOneUpAndBackGoesHome() {
        Device.setUp(CAMERA_FACING_BACK, CAMERA_FACING_FRONT);
        // Built through a controller rather than Device.start so the test can drive pause and
        // resume itself.
        ActivityController<CameraPreviewActivity> screen = Robolectric.buildActivity(CameraPreviewActivity.class).setup();
        CameraPreviewActivity activity = screen.get();
        // The test swaps first so that resume must reopen camera 1, not the default 0.
        activity.findViewById(R.id.front_but_effects).performClick();
        Camera front = controller(activity).camera;

        screen.pause();
        assertTrue(shadowOf(front).isReleased());
        screen.resume();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertNotNull(controller(activity).camera);

        // Back starts MainActivity and finishes this screen.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), Device.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
