/*
 * Robolectric tests that check three things: each screen comes up with its banner AdView and an
 * interstitial, every interstitial listener shows an ad that has loaded, and the gallery's
 * listener holds back once the gallery is left. LoadedAd always reports itself as loaded and
 * counts calls to show instead of displaying anything, so each listener can be driven by calling
 * onAdLoaded directly.
 */
package calvilin.livecamera.effects;

import static android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
import static org.junit.Assert.*;

import android.app.Activity;

import java.util.function.Consumer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** The ad service playing an interstitial that has loaded. */
    static class LoadedAd extends InterstitialAd {
        /**
         * The number of times show was called; each assertion expects exactly 1 or exactly 0.
         */
        int shown;

        LoadedAd() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public boolean isLoaded() {
            // Always true, so every listener's isLoaded guard passes.
            return true;
        }

        @Override
        public void show() {
            shown++;
        }
    }

    @Before
    public void device() {
        // Runs before each test with the back-facing constant, so every test starts from the same
        // camera setup.
        Device.setUp(CAMERA_FACING_BACK);
    }

    private static void assertBanner(Activity screen, int id) {
        // instanceof is false on null, so a missing view fails the same way a view of the wrong
        // type does.
        assertTrue(screen.findViewById(id) instanceof AdView);
    }

    @Test
    public void eachScreenOpensWithItsBannerAndInterstitial() {
        // Cleared first because the field is static and another test may have left it set.
        PhotosActivity.interstitialShown = false;
        MainActivity home = Device.start(MainActivity.class);
        assertBanner(home, R.id.adView1);
        assertNotNull(home.interAEffects);
        assertNotNull(Device.start(CameraPreviewActivity.class).interstitialAd);
        PhotosActivity photos = Device.start(PhotosActivity.class);
        assertBanner(photos, R.id.adView3);
        assertNotNull(photos.interAEffects);
        SaveImageActivity save = Device.start(SaveImageActivity.class);
        assertBanner(save, R.id.adView2);
        assertNotNull(save.interAEffects);
        SaveFinalImageActivity saved = Device.start(SaveFinalImageActivity.class);
        assertBanner(saved, R.id.adView4);
        assertNotNull(saved.interAEffects);
    }

    @Test
    public void aLoadedAdIsShownByItsListener() {
        CameraPreviewActivity camera = Device.start(CameraPreviewActivity.class);
        assertShown(camera, new InterstitialAdListener(camera), ad -> camera.interstitialAd = ad);
        // Besides showing the ad, this listener also sets this flag on the activity.
        assertTrue(camera.interstitialAdLoaded);

        MainActivity home = Device.start(MainActivity.class);
        assertShown(home, new MainInterstitialListener(home), ad -> home.interAEffects = ad);
        // SaveFinalInterstitialListener works on MainActivity too, so it is checked against the
        // home screen.
        assertShown(home, new SaveFinalInterstitialListener(home), ad -> home.interAEffects = ad);
        PhotosActivity photos = Device.start(PhotosActivity.class);
        assertShown(photos, new PhotosInterstitialListener(photos), ad -> photos.interAEffects = ad);
        assertShown(photos, new ZoomInterstitialListener(photos), ad -> photos.interAEffects = ad);
        SaveImageActivity save = Device.start(SaveImageActivity.class);
        assertShown(save, new SaveImageAdListener(save), ad -> save.interAEffects = ad);
        SaveFinalImageActivity saved = Device.start(SaveFinalImageActivity.class);
        assertShown(saved, new SaveFinalAdListener(saved), ad -> saved.interAEffects = ad);
    }

    /**
     * Installs a fresh LoadedAd through the given setter, fires onAdLoaded directly and expects
     * exactly one show; the screen's class name labels any failure.
     */
    private static void assertShown(Activity screen, AdListener listener, Consumer<InterstitialAd> install) {
        LoadedAd ad = new LoadedAd();
        install.accept(ad);
        listener.onAdLoaded();
        assertEquals(screen.getClass().getSimpleName(), 1, ad.shown);
    }

    @Test
    public void theGalleryAdIsNotShownOnceTheGalleryIsLeft() {
        PhotosActivity photos = Device.start(PhotosActivity.class);
        LoadedAd ad = new LoadedAd();
        photos.interAEffects = ad;
        // Back clears isVisible before the ad arrives, so the later onAdLoaded must show nothing.
        photos.onBackPressed();
        new PhotosInterstitialListener(photos).onAdLoaded();
        assertEquals(0, ad.shown);
    }
}
