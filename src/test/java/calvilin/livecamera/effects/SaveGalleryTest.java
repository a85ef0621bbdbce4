/*
 * Covers saving the rotated picture, the final screen after a save, and the gallery with its zoom
 * dialog. Each test starts with no cameras and a 40x30 CameraPreviewActivity.rotatedBitmap as the
 * picture the save screen writes. Gallery pictures are small JPEGs written into Device.appFolder.
 * Share actions are read back as a chooser intent wrapping an ACTION_SEND whose EXTRA_STREAM is
 * the file's Uri. PhotosActivity.noFavLayout is static, so each check reads it right after
 * starting the screen it belongs to.
 */
package calvilin.livecamera.effects;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveGalleryTest {

    @Before
    public void device() {
        Device.setUp();
        // Reset before every test because the field is static and other tests replace it.
        CameraPreviewActivity.rotatedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    }

    /** The file that a chooser started next offers. */
    private static Uri sharedFile() {
        Intent chooser = Device.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The Uri's path equals the file path, so callers compare it using getPath.
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    private static File picture(String name) throws IOException {
        File file = new File(Device.appFolder(), name);
        // mkdirs creates the app folder on first use; its result is ignored because the folder may
        // already exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Device.jpeg(60, 40));
        }
        return file;
    }

    @Test
    public void saveWritesThePngAndTheFinalScreenShowsIt() {
        SaveImageActivity save = Device.start(SaveImageActivity.class);
        save.save_button.performClick();

        // The name joins Live_Cam with the screen's savedTime, which lets the test rebuild the
        // exact path. The same name without .png is passed on as the archivo extra.
        File png = new File(Device.appFolder(), "Live_Cam" + save.savedTime + ".png");
        assertTrue(png.length() > 0);
        assertEquals("Save Success!", ShadowToast.getTextOfLatestToast());
        Intent next = Device.nextStarted();
        assertEquals(SaveFinalImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Live_Cam" + save.savedTime, next.getStringExtra("archivo"));
        assertTrue(save.isFinishing());

        // The final screen is built from the intent the save screen started, so it loads the file
        // just written.
        SaveFinalImageActivity saved = Robolectric.buildActivity(SaveFinalImageActivity.class, next).setup().get();
        assertNotNull(((BitmapDrawable) saved.resultImageView.getDrawable()).getBitmap());
    }

    @Test
    public void shareOnTheSaveScreenSavesAndOffersThePicture() {
        SaveImageActivity save = Device.start(SaveImageActivity.class);
        save.share_button.performClick();
        // Share saves first, then offers savedFile.
        assertTrue(save.savedFile.exists());
        assertEquals(save.savedFile.getPath(), sharedFile().getPath());
    }

    @Test
    public void finalScreenSharesAndOpensTheGalleryOrHome() throws IOException {
        File png = picture("Live_Cam1.png");
        // archivo carries the name without an extension; the shared path shows the screen adds
        // .png and looks in the app folder.
        Intent intent = new Intent().putExtra("archivo", "Live_Cam1");
        SaveFinalImageActivity saved = Robolectric.buildActivity(SaveFinalImageActivity.class, intent).setup().get();
        saved.findViewById(R.id.share_final_effects).performClick();
        assertEquals(png.getPath(), sharedFile().getPath());

        saved.findViewById(R.id.gallery_final_effects).performClick();
        assertEquals(PhotosActivity.class.getName(), Device.nextStarted().getComponent().getClassName());

        // Going home clears homeAdAllowed, so the next home screen builds an interstitial.
        SaveFinalImageActivity.homeAdAllowed = true;
        saved.findViewById(R.id.home_final_effects).performClick();
        assertFalse(SaveFinalImageActivity.homeAdAllowed);
        assertEquals(MainActivity.class.getName(), Device.nextStarted().getComponent().getClassName());

        // A new screen, since the first one has already taken its home click.
        saved = Robolectric.buildActivity(SaveFinalImageActivity.class, intent).setup().get();
        saved.onBackPressed();
        assertEquals(MainActivity.class.getName(), Device.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theGalleryShowsACellPerFileOrTheNoPicturesLayout() throws IOException {
        // With the card in but the folder never made, the gallery is empty and shows noFavLayout.
        PhotosActivity empty = Device.start(PhotosActivity.class);
        assertEquals(View.VISIBLE, PhotosActivity.noFavLayout.getVisibility());
        assertEquals(0, empty.grid_fav.getAdapter().getCount());

        // No card: the app's private folder, still empty. A file where the folder goes: no pictures.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals(0, Device.start(PhotosActivity.class).adapter.getCount());
        assertEquals(View.VISIBLE, PhotosActivity.noFavLayout.getVisibility());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Device.appFolder().delete();
        // A plain file sits at the folder's path, so listing it gives nothing and again there are
        // no cells.
        assertTrue(Device.appFolder().createNewFile());
        assertEquals(0, Device.start(PhotosActivity.class).adapter.getCount());
        assertEquals(View.VISIBLE, PhotosActivity.noFavLayout.getVisibility());
        // Removed so that picture() can create the real folder.
        Device.appFolder().delete();

        picture("a.jpg");
        picture("b.jpg");
        PhotosActivity photos = Device.start(PhotosActivity.class);
        assertEquals(View.GONE, PhotosActivity.noFavLayout.getVisibility());
        assertEquals(2, photos.adapter.getCount());
        // Without a view to reuse, getView inflates a fresh cell labelled with the file name of
        // FilePathStrings at that position.
        View cell = photos.adapter.getView(0, null, photos.grid_fav);
        assertEquals(new File(photos.FilePathStrings[0]).getName(),
                ((TextView) cell.findViewById(R.id.grid_name_effects)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(R.id.grid_image_effects)).getDrawable());
    }

    @Test
    public void theZoomDialogSharesGoesHomeAndDeletes() throws IOException {
        picture("a.jpg");
        picture("b.jpg");
        PhotosActivity photos = Device.start(PhotosActivity.class);
        // Position 1 opens the zoom dialog for the second file, with the same number passed as the
        // id.
        photos.grid_fav.performItemClick(null, 1, 1);
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        assertNotNull(((ImageView) zoom.findViewById(R.id.SavedImage_effects)).getDrawable());

        zoom.findViewById(R.id.btnshare_effects).performClick();
        // Share in the dialog offers the clicked file.
        assertEquals(photos.FilePathStrings[1], sharedFile().getPath());

        // Delete removes the file, closes the dialog and restarts the gallery, which then lists
        // one picture.
        zoom.findViewById(R.id.btndelete_effects).performClick();
        assertFalse(new File(photos.FilePathStrings[1]).exists());
        assertFalse(zoom.isShowing());
        assertEquals(PhotosActivity.class.getName(), Device.nextStarted().getComponent().getClassName());
        assertEquals(1, Device.start(PhotosActivity.class).adapter.getCount());

        photos = Device.start(PhotosActivity.class);
        photos.grid_fav.performItemClick(null, 0, 0);
        // Set first so the test can show that home from the dialog clears interstitialShown, which
        // lets MainActivity build an interstitial.
        PhotosActivity.interstitialShown = true;
        ShadowDialog.getLatestDialog().findViewById(R.id.btnhome_effects).performClick();
        assertFalse(PhotosActivity.interstitialShown);
        assertEquals(MainActivity.class.getName(), Device.nextStarted().getComponent().getClassName());
        assertTrue(photos.isFinishing());
    }

    @Test
    public void backOnTheGalleryGoesHome() {
        PhotosActivity photos = Device.start(PhotosActivity.class);
        // Back leaves for home and finishes the gallery.
        photos.onBackPressed();
        assertEquals(MainActivity.class.getName(), Device.nextStarted().getComponent().getClassName());
        assertTrue(photos.isFinishing());
    }
}
