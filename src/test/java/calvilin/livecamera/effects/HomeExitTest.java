/*
 * Checks the home and exit screens: which intents their buttons start, and how the static flags in
 * PhotosActivity and SaveFinalImageActivity decide whether MainActivity builds an interstitial.
 * Started intents are read back in order through Device.nextStarted, so each click is followed by
 * one check of the intent it caused. setUp runs with no facings.
 */
package calvilin.livecamera.effects;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeExitTest {

    /**
     * The store link for this package. WEB is the same page on the website, expected when nothing
     * handles the market URI.
     */
    private static final String MARKET = "market://details?id=calvilin.livecamera.effects";
    private static final String WEB = "http://play.google.com/store/apps/details?id=calvilin.livecamera.effects";

    @Before
    public void device() {
        Device.setUp();
    }

    private static void assertOpens(Class<? extends Activity> screen) {
        assertEquals(screen.getName(), Device.nextStarted().getComponent().getClassName());
    }

    private static void assertViews(String uri) {
        Intent next = Device.nextStarted();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(uri, next.getDataString());
    }

    @Test
    public void homeButtonsOpenTheGalleryTheCameraAndTheAdLinks() {
        MainActivity home = Device.start(MainActivity.class);
        for (Button button : new Button[] {home.rateus, home.photos, home.start, home.ad1, home.ad2}) {
            // Every home button has a non-empty label, which shows the layout's text was loaded.
            assertFalse(button.getText().toString().isEmpty());
        }

        home.ad1.performClick();
        assertViews(home.getString(R.string.ad1_link));
        home.ad2.performClick();
        assertViews(home.getString(R.string.ad2_link));

        home.start.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CameraPreviewActivity.class.getName(), camera.intent.getComponent().getClassName());
        // 5 is the request code the home screen uses for the camera; a RESULT_CANCELED reply to it
        // finishes home.
        assertEquals(5, camera.requestCode);
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertTrue(home.isFinishing());

        // A fresh home screen is needed because the previous one is finishing.
        home = Device.start(MainActivity.class);
        home.photos.performClick();
        assertOpens(PhotosActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateOpensTheStoreAppElseTheWebPage() {
        MainActivity home = Device.start(MainActivity.class);
        Exit_Activity exit = Device.start(Exit_Activity.class);
        // Until checkActivities is turned on, starting any intent succeeds, so both buttons use
        // the market URI.
        home.rateus.performClick();
        assertViews(MARKET);
        exit.b3.performClick();
        assertViews(MARKET);

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        // Now only the registered browser resolves a view intent. The market URI fails to start,
        // and both buttons fall back to WEB.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.rateus.performClick();
        assertViews(WEB);
        exit.b3.performClick();
        assertViews(WEB);
    }

    @Test
    public void backOnHomeOpensTheExitScreenOnce() {
        MainActivity home = Device.start(MainActivity.class);
        // A full press, down then up. The null that follows shows that only one exit screen was
        // started.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertOpens(Exit_Activity.class);
        assertNull(Device.nextStarted());
        assertTrue(home.isFinishing());
    }

    @Test
    public void arrivingHomeWithAFlagClearedLoadsOneInterstitialAndSetsItBack() {
        PhotosActivity.interstitialShown = true;
        SaveFinalImageActivity.homeAdAllowed = true;
        // With both flags set, no interstitial is built.
        assertNull(Device.start(MainActivity.class).interAEffects);

        // Clearing either flag makes the home screen build an interstitial and set that flag back
        // to true, so the next arrival builds none.
        PhotosActivity.interstitialShown = false;
        assertNotNull(Device.start(MainActivity.class).interAEffects);
        assertTrue(PhotosActivity.interstitialShown);

        SaveFinalImageActivity.homeAdAllowed = false;
        assertNotNull(Device.start(MainActivity.class).interAEffects);
        assertTrue(SaveFinalImageActivity.homeAdAllowed);
    }

    @Test
    public void exitNoGoesHomeAndTheFourLayoutsOpenTheirLinks() {
        Exit_Activity exit = Device.start(Exit_Activity.class);
        exit.b2.performClick();
        Intent home = Device.nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // b2 returns home with CLEAR_TOP set.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // lay1 to lay4 open rate_us_link_1, _7, _2 and _4 in that order, not in number order.
        exit.lay1.performClick();
        assertViews(exit.getString(R.string.rate_us_link_1));
        exit.lay2.performClick();
        assertViews(exit.getString(R.string.rate_us_link_7));
        exit.lay3.performClick();
        assertViews(exit.getString(R.string.rate_us_link_2));
        exit.lay4.performClick();
        assertViews(exit.getString(R.string.rate_us_link_4));
    }
}
