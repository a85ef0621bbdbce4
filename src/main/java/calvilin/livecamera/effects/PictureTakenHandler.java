/*
 * Handles the raw bytes of a still capture. It writes them to a new media file and has the
 * activity rebuild a scaled, rotated bitmap from that file. It then passes the bitmap to GPUImage
 * to save to pictures. Continuous rendering pauses during the save; SaveResultListener resumes it
 * and restarts the preview.
 */
package calvilin.livecamera.effects;

import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class PictureTakenHandler implements Camera.PictureCallback
{
    final CameraPreviewActivity activity;
    
    PictureTakenHandler(final CameraPreviewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onPictureTaken(final byte[] array, final Camera camera) {
        this.activity.imageFile = CameraPreviewActivity.getOutputMediaFile();
        // Without a file, nothing else happens: no bitmap is built, no save is made and the
        // preview is not restarted.
        if (this.activity.imageFile == null) {
            Log.d("ASDF", "Error creating media file, check storage permissions");
            return;
        }
        // Write errors are only logged, and processing continues with whatever the file holds.
        try (final FileOutputStream fileOutputStream = new FileOutputStream(this.activity.imageFile)) {
            fileOutputStream.write(array);
        }
        catch (FileNotFoundException ex) {
            Log.d("ASDF", "File not found: " + ex.getMessage());
        }
        catch (IOException ex) {
            Log.d("ASDF", "Error accessing file: " + ex.getMessage());
        }
        // computeScaledSize is called before loadScaledBitmap. The rotated result lands in the
        // shared static rotatedBitmap, which SaveImageActivity later shows and saves.
        this.activity.computeScaledSize();
        CameraPreviewActivity.rotatedBitmap = this.activity.rotateBitmap(this.activity.loadScaledBitmap());
        final GLSurfaceView glSurfaceView = (GLSurfaceView)this.activity.findViewById(R.id.surfaceView);
        // This pauses continuous rendering during the save.
        // SaveResultListener restores it.
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // The saved name is the current milliseconds plus ".jpg", in the "pic effects" folder.
        this.activity.gpuImageView.saveToPictures(CameraPreviewActivity.rotatedBitmap, "pic effects", System.currentTimeMillis() + ".jpg", new SaveResultListener(this, camera, glSurfaceView));
    }
}
