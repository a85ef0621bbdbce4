/*
 * Finishes the capture flow after GPUImage saves the picture. It reloads the saved image from its
 * content URI into the static rotatedBitmap and opens SaveImageActivity. It then deletes the raw
 * capture file written by PictureTakenHandler and restarts the preview.
 */
package calvilin.livecamera.effects;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.provider.MediaStore;

import java.io.FileNotFoundException;
import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImage;

final class SaveResultListener implements GPUImage.OnPictureSavedListener
{
    final PictureTakenHandler parent;
    private final Camera camera;
    private final GLSurfaceView surfaceView;
    
    SaveResultListener(final PictureTakenHandler parent, final Camera camera, final GLSurfaceView surfaceView) {
        this.parent = parent;
        this.camera = camera;
        this.surfaceView = surfaceView;
    }
    
    @Override
    public final void onPictureSaved(final Uri uri) {
        try {
            // If loading fails, the error is only printed and rotatedBitmap keeps the bitmap set
            // before saving.
            CameraPreviewActivity.rotatedBitmap = MediaStore.Images.Media.getBitmap(this.parent.activity.getContentResolver(), uri);
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
        }
        // rotatedBitmap is assigned before the screen is started, so SaveImageActivity finds the
        // reloaded image.
        this.parent.activity.startActivity(new Intent(this.parent.activity, SaveImageActivity.class));
        this.parent.activity.imageFile.delete();
        // Taking a picture stops the camera preview, so it is restarted here.
        this.camera.startPreview();
        // This undoes the pause set when the picture was taken.
        this.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }
}
