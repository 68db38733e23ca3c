/*
 * A Task run after an ad that opens one destination screen from the landing activity; targetClass
 * is fixed at construction, so each instance always leads to the same screen.
 */
package app.ui.listeners;

import config.Settings;

import android.content.Intent;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.LandingActivity;

import adsupport.Task;

public final class StartActivityTask extends Task {

    public final LandingActivity activity;
    public final Class targetClass;

    public StartActivityTask(
            LandingActivity activity,
            Class targetClass
    ) {
        this.activity = activity;
        this.targetClass = targetClass;
    }

    /**
     * Same order as AdEventTask kinds 0 and 1: store the time in AdClock.lastClosedMillis and clear
     * LoadedAds.interstitial, then start targetClass from the landing activity.
     */
    @Override // adsupport.Task
    public final void execute() {

        com.bumptech.glide.AdClock.lastClosedMillis = System.currentTimeMillis();
        com.bumptech.glide.LoadedAds.interstitial = null;

        LandingActivity landingActivity = this.activity;
        new Settings(
                landingActivity
        );

        // targetClass must be an activity declared for the app, or startActivity throws
        // ActivityNotFoundException.
        landingActivity.startActivity(
                new Intent(
                        landingActivity,
                        targetClass
                )
        );
    }
}
