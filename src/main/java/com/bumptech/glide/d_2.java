package com.bumptech.glide;

import adsupport.Task;

import android.app.Activity;

import com.google.android.gms.internal.ads.T4;

/**
 * The app's loaded ads: a the interstitial, cleared once it has closed, and c the rewarded ad,
 * cleared once it has rewarded. Both stay null while the ad network has no fill.
 */
public final class d_2 {
    public static T4 a;
    public static T4 c;

    /** Runs next when the interstitial closes, or at once when none is loaded. */
    public static void showInterstitial(Activity activity, Task next) {
        if (a != null) {
            a.show(activity, next);
        } else {
            next.execute();
        }
    }
}
