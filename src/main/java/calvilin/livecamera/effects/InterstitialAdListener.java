/*
 * The camera screen's interstitial listener. When an ad loads, it marks the ad as loaded on the
 * activity and shows it at once.
 */
package calvilin.livecamera.effects;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener
{
    final CameraPreviewActivity activity;

    InterstitialAdListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        // Set before the isLoaded check, so the flag is true even if the ad then reports that it
        // has not loaded.
        this.activity.interstitialAdLoaded = true;
        if (this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
        }
    }
}
