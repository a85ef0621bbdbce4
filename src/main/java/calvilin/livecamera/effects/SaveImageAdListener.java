/*
 * SaveImageActivity's interstitial listener. It shows interAEffects as soon as loading completes
 * and isLoaded confirms that the ad has loaded.
 */
package calvilin.livecamera.effects;

import com.google.android.gms.ads.AdListener;

final class SaveImageAdListener extends AdListener
{
    final SaveImageActivity activity;

    SaveImageAdListener(final SaveImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        if (this.activity.interAEffects.isLoaded()) {
            this.activity.interAEffects.show();
        }
    }
}
