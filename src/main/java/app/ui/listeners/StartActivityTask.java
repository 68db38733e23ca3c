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
     * Same order as AdEventTask kinds 0 and 1: store the time in c_2.a_3 and clear d_2.a, then
     * start targetClass from the landing activity.
     */
    @Override // adsupport.Task
    public final void execute() {

        com.bumptech.glide.c_2.a_3 = System.currentTimeMillis();
        com.bumptech.glide.d_2.a = null;

        LandingActivity landingActivity = this.activity;
        new Settings(
                landingActivity
        );

        landingActivity.startActivity(
                new Intent(
                        landingActivity,
                        targetClass
                )
        );
    }
}
