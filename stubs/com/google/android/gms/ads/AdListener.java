/*
 * Stand-in for the ad service's AdListener: the ad SDK is not served here. The stand-in never
 * fills, so nothing calls these back but a test playing the ad service.
 */
package com.google.android.gms.ads;

public abstract class AdListener
{
    public void onAdLoaded() {
    }
}
