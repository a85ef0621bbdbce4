/*
 * SaveFinalImageActivity's interstitial listener. Once the ad loads it is shown at once, guarded
 * only by isLoaded, with no visibility check.
 */
package calvilin.livecamera.effects;

import com.google.android.gms.ads.AdListener;

final class SaveFinalAdListener extends AdListener
{
    final SaveFinalImageActivity activity;

    SaveFinalAdListener(final SaveFinalImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        if (this.activity.interAEffects.isLoaded()) {
            this.activity.interAEffects.show();
        }
    }
}
