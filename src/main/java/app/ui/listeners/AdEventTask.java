package app.ui.listeners;

import config.Settings;

import android.content.Intent;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.C9;
import com.google.android.gms.internal.ads.Hc;
import com.google.android.gms.internal.ads.xr;

import runnables.ActivityRunnable;

import common.Preconditions;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.Background_Activity;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.LandingActivity;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.LanguageActivity;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.PatternActivity;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.SplashActivity;

import adsupport.Task;

import mediation.MediationAdListener;

/**
 * What execute and onAdOpened do depends on kind, and target must be of the type that kind casts
 * it to, or ClassCastException follows.
 */
public final class AdEventTask extends Task {

    // 0, 1: continue after an ad; 2: leave the splash screen; 3: forward to the mediation listener
    public final int kind;
    public final Object target;

    /**
     * Builds the kind 3 forwarder around the mediation listener.
     */
    public AdEventTask(
            final AbstractAdViewAdapter adapter,
            final MediationAdListener listener
    ) {
        kind = 3;
        target = listener;
    }

    public AdEventTask(
            Object target,
            int kind
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override // adsupport.Task
    public final void execute() {

        switch (this.kind) {

            case 0:

                // Records the current time in c_2.a_3 and clears d_2.a before navigating; kind 1
                // and StartActivityTask repeat the same step.
                com.bumptech.glide.c_2.a_3 = System.currentTimeMillis();
                com.bumptech.glide.d_2.a = null;

                LandingActivity landingActivity = (LandingActivity) this.target;
                new Settings(
                        landingActivity
                );

                landingActivity.openPinScreen();

                break;

            case 1:

                com.bumptech.glide.c_2.a_3 = System.currentTimeMillis();
                com.bumptech.glide.d_2.a = null;

                PatternActivity patternActivity = (PatternActivity) this.target;
                new Settings(
                        patternActivity
                );

                patternActivity.startActivity(
                        new Intent(
                                patternActivity,
                                Background_Activity.class
                        )
                );

                break;

            case 2:

                // For kind 2 the target is an ActivityRunnable wrapping the SplashActivity, which
                // is finished so that Back does not return to it.
                SplashActivity splashActivity = (SplashActivity) ((ActivityRunnable) this.target).activity;
                splashActivity.getClass();
                splashActivity.startActivity(
                        new Intent(
                                splashActivity,
                                LanguageActivity.class
                        )
                );
                splashActivity.finish();

                break;

            default:

                xr adapter = (xr) (MediationAdListener) this.target;
                adapter.getClass();
                // The close callback is checked to be on the main thread before it is forwarded.
                Preconditions.checkMainThread(
                        "#008 Must be called on the main UI thread."
                );

                Hc.b(
                        "Adapter called onAdClosed."
                );

                // A RemoteException from the forwarded call is logged and not rethrown.
                try {

                    ((C9) adapter.g).c();

                } catch (
                        RemoteException ex
                ) {
                    Hc.i(
                            "#007 Could not call remote method.",
                            ex
                    );
                }
        }
    }

    @Override // adsupport.Task
    public void onAdOpened() {

        // Only kind 3 reacts to onAdOpened; every other kind ignores it.
        switch (this.kind) {

            case 3:

                xr adapter = (xr) (MediationAdListener) this.target;
                adapter.getClass();
                Preconditions.checkMainThread(
                        "#008 Must be called on the main UI thread."
                );

                Hc.b(
                        "Adapter called onAdOpened."
                );

                try {

                    ((C9) adapter.g).p();

                } catch (
                        RemoteException ex
                ) {
                    Hc.i(
                            "#007 Could not call remote method.",
                            ex
                    );
                }

        }
    }
}
