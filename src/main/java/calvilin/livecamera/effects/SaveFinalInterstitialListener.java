/*
 * A listener bound to MainActivity that shows its interAEffects interstitial once that ad has
 * loaded. It acts the same as MainInterstitialListener.
 */
package calvilin.livecamera.effects;

import com.google.android.gms.ads.AdListener;

final class SaveFinalInterstitialListener extends AdListener
{
    final MainActivity activity;

    SaveFinalInterstitialListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        if (this.activity.interAEffects.isLoaded()) {
            this.activity.interAEffects.show();
        }
    }
}
