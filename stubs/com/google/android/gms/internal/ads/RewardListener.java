package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's reward listener of a rewarded ad. */
public interface RewardListener {
    void onUserEarnedReward();
}
