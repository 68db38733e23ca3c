package callbacks;


import com.bumptech.glide.LoadedAds;
import com.google.android.gms.internal.ads.RewardListener;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.Background_Activity;

/**
 * The rewarded ad's listener: the reward unlocks the wallpaper at index for good. The ad has been
 * shown and can't be shown again, so LoadedAds.rewarded is cleared and the next unlock asks for a
 * new one.
 */
public final class AdCallback implements RewardListener {
    public final Background_Activity activity;
    public final int index;

    public AdCallback(Background_Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onUserEarnedReward() {
        activity.prefs.preferences.edit().putBoolean("enablewall_" + index, true).apply();
        LoadedAds.rewarded = null;
    }
}
