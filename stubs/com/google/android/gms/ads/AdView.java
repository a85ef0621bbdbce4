/*
 * Stand-in for the ad service's banner view: the ad SDK is not served here. It is an empty view
 * in the layouts, and loadAd brings no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
    public AdView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The real AdView fetches a banner here.
     */
    public void loadAd(final AdRequest request) {
    }
}
