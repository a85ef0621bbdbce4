/*
 * Shows PhotosActivity.interAEffects once it has loaded. Unlike PhotosInterstitialListener, it
 * does not check isVisible first.
 */
package calvilin.livecamera.effects;

import com.google.android.gms.ads.AdListener;

final class ZoomInterstitialListener extends AdListener
{
    final PhotosActivity activity;

    ZoomInterstitialListener(final PhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        if (this.activity.interAEffects.isLoaded()) {
            this.activity.interAEffects.show();
        }
    }
}
