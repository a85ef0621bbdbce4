/*
 * Stand-in for the ad service's AdRequest: the ad SDK is not served here, so this only carries the
 * calls the app makes. It asks for nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest
{
    private AdRequest() {
    }

    public static final class Builder
    {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
