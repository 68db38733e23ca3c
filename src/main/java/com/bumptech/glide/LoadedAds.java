package com.bumptech.glide;

import adsupport.Task;

import android.app.Activity;

import com.google.android.gms.internal.ads.FullScreenAd;

/**
 * The app's loaded ads: the interstitial, cleared once it has closed, and the rewarded ad, cleared
 * once it has rewarded. Both stay null while the ad network has no fill.
 */
public final class LoadedAds {
    public static FullScreenAd interstitial;
    public static FullScreenAd rewarded;

    /** Runs next when the interstitial closes, or at once when none is loaded. */
    public static void showInterstitial(Activity activity, Task next) {
        if (interstitial != null) {
            interstitial.show(activity, next);
        } else {
            next.execute();
        }
    }
}
