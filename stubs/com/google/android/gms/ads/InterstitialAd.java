/*
 * Stand-in for the ad service's interstitial: the ad SDK is not served here. It never fills:
 * loadAd brings no ad and calls nothing back, isLoaded stays false and show does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
    public InterstitialAd(final Context context) {
    }

    public void setAdUnitId(final String adUnitId) {
    }

    public void setAdListener(final AdListener adListener) {
    }

    public void loadAd(final AdRequest request) {
    }

    public boolean isLoaded() {
        // The real one returns true once an ad has loaded.
        return false;
    }

    public void show() {
    }
}
