package com.google.android.gms.internal.ads;

import adloading.LoadCallback;
import adsupport.LoadAdError;
import adsupport.Task;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's full-screen ads (app-open, interstitial and rewarded). The ad network
 * is not reached from here: every load answers "no fill", as a phone offline would, so only a
 * test's own code puts a loaded ad in place, or sets fill for the next load to hand on. A shown ad
 * reports opened, then the reward, then closed, on a later main-looper turn and never inside the
 * call that shows it.
 */
public final class FullScreenAd {
    /** The full-screen callback, read when the ad opens and closes. */
    public final Callbacks callbacks = new Callbacks();

    public static final class Callbacks {
        public Task fullScreenCallback;
    }

    public static FullScreenAd fill;

    public static void load(Context context, LoadCallback callback) {
        FullScreenAd ad = fill;
        fill = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }

    public void show(Activity activity, Task callback) {
        callbacks.fullScreenCallback = callback;
        show(activity, (RewardListener) null);
    }

    /** Shows the ad; a rewarded ad passes its listener, which hears of the reward before the close. */
    public void show(Activity activity, RewardListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callbacks.fullScreenCallback != null) {
                callbacks.fullScreenCallback.onAdOpened();
            }
            if (listener != null) {
                listener.onUserEarnedReward();
            }
            if (callbacks.fullScreenCallback != null) {
                callbacks.fullScreenCallback.execute();
            }
        });
    }
}
