/*
 * Runs one of four ad follow-up actions, chosen by kind, when a Task callback fires. Kinds 0 and 1
 * record the close time, drop the cached interstitial and move on from the landing or pattern
 * screen. Kind 2 leaves the splash screen for the language screen. Kind 3 relays close and open
 * events to a remote mediation listener. Each branch casts target, so its runtime type must match
 * the kind it was built with.
 */
package app.ui.listeners;

import config.Settings;

import android.content.Intent;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.MediationListenerAdapter;

import runnables.ActivityRunnable;

import common.Preconditions;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.Background_Activity;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.LandingActivity;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.LanguageActivity;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.PatternActivity;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.SplashActivity;

import adsupport.Task;

import mediation.MediationAdListener;

public final class AdEventTask extends Task {

    // 0, 1: continue after an ad; 2: leave the splash screen; 3: forward to the mediation listener
    public final int kind;
    public final Object target;

    /**
     * Builds the relay form with kind 3 and the listener as target; both relay branches cast
     * target to MediationListenerAdapter, so the listener passed must be one.
     */
    public AdEventTask(
            final AbstractAdViewAdapter adapter,
            final MediationAdListener listener
    ) {
        kind = 3;
        target = listener;
    }

    /**
     * target must be a LandingActivity for kind 0, a PatternActivity for kind 1, and an
     * ActivityRunnable whose activity is a SplashActivity for kind 2; any kind above 2 takes the
     * relay branch.
     */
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

                // Records the current time in AdClock.lastClosedMillis and clears
                // LoadedAds.interstitial before navigating; kind 1 and StartActivityTask repeat
                // the same step.
                com.bumptech.glide.AdClock.lastClosedMillis = System.currentTimeMillis();
                com.bumptech.glide.LoadedAds.interstitial = null;

                LandingActivity landingActivity = (LandingActivity) this.target;
                new Settings(
                        landingActivity
                );

                // Kind 0 leaves navigation to the landing activity's openPinScreen, while kind 1
                // starts Background_Activity itself.
                landingActivity.openPinScreen();

                break;

            case 1:

                com.bumptech.glide.AdClock.lastClosedMillis = System.currentTimeMillis();
                com.bumptech.glide.LoadedAds.interstitial = null;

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

                // The splash activity is read from the wrapped ActivityRunnable's activity field,
                // so that field must hold a SplashActivity or the cast fails.
                SplashActivity splashActivity = (SplashActivity) ((ActivityRunnable) this.target).activity;
                // getClass() throws NullPointerException here if the activity is null, before any
                // navigation is attempted.
                splashActivity.getClass();
                splashActivity.startActivity(
                        new Intent(
                                splashActivity,
                                LanguageActivity.class
                        )
                );
                // Finishing after startActivity takes the splash screen off the back stack, so
                // Back from the language screen does not return to it.
                splashActivity.finish();

                break;

            default:

                MediationListenerAdapter adapter = (MediationListenerAdapter) this.target;
                adapter.getClass();
                // The relay refuses to run off the main thread, so execute must be called on the
                // UI thread for kind 3.
                Preconditions.checkMainThread(
                        "#008 Must be called on the main UI thread."
                );

                AdsLog.debug(
                        "Adapter called onAdClosed."
                );

                // A RemoteException from the remote listener is logged as a warning and swallowed,
                // so the close event is dropped rather than thrown to the caller.
                try {

                    adapter.remoteListener.onAdClosed();

                } catch (
                        RemoteException ex
                ) {
                    AdsLog.warn(
                            "#007 Could not call remote method.",
                            ex
                    );
                }
        }
    }

    @Override // adsupport.Task
    public void onAdOpened() {

        // Only kind 3 reacts to an open event; every other kind ignores it. The steps mirror the
        // close relay: main-thread check, debug log, remote onAdOpened, and a logged warning on
        // RemoteException.
        switch (this.kind) {

            case 3:

                MediationListenerAdapter adapter = (MediationListenerAdapter) this.target;
                adapter.getClass();
                Preconditions.checkMainThread(
                        "#008 Must be called on the main UI thread."
                );

                AdsLog.debug(
                        "Adapter called onAdOpened."
                );

                try {

                    adapter.remoteListener.onAdOpened();

                } catch (
                        RemoteException ex
                ) {
                    AdsLog.warn(
                            "#007 Could not call remote method.",
                            ex
                    );
                }

        }
    }
}
