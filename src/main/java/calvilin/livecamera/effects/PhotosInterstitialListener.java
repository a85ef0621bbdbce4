/*
 * The gallery's interstitial listener. It shows PhotosActivity.interAEffects as soon as the ad
 * loads, but only while the activity's isVisible flag is still set.
 */
package calvilin.livecamera.effects;

import com.google.android.gms.ads.AdListener;

final class PhotosInterstitialListener extends AdListener
{
    final PhotosActivity activity;

    PhotosInterstitialListener(final PhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        // Back clears isVisible, so an ad that loads after the gallery was left is not shown.
        if (this.activity.isVisible && this.activity.interAEffects.isLoaded()) {
            this.activity.interAEffects.show();
        }
    }
}
