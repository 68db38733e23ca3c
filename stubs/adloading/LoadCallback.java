package adloading;

import adsupport.LoadAdError;

/** Stand-in for the ads SDK's load callback: exactly one of the two methods runs per load. */
public abstract class LoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
