/*
 * Reports the outcome of an ad load to the splash activity through its started flag: false on
 * failure, true on success after the loaded ad is stored in adLoader.
 */
package app.ui.listeners;

import com.google.android.gms.internal.ads.FullScreenAd;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.SplashActivity;

import adsupport.LoadAdError;

import adloading.LoadCallback;

public final class AdLoadCallback extends LoadCallback {

    public final SplashActivity activity;

    public AdLoadCallback(
            SplashActivity activity
    ) {
        this.activity = activity;
    }

    @Override // adloading.LoadCallback
    public final void onAdFailedToLoad(
            LoadAdError adError
    ) {
        // On failure adLoader keeps whatever it held before; only started changes.
        activity.started = false;
    }

    @Override // adloading.LoadCallback
    public final void onAdLoaded(
            Object ad
    ) {
        FullScreenAd appOpenAd = (FullScreenAd) ad;
        // The loaded ad must be a FullScreenAd, and it is stored before started becomes true.
        activity.adLoader = appOpenAd;
        activity.started = true;
    }
}
