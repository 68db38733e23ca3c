/*
 * Handles three landing-screen switches, chosen by action: 0 turns the lock screen service on or
 * off, 1 toggles the pattern flag, and any other value toggles the gesture flag. Each branch first
 * checks that the needed secret is saved in prefs and otherwise opens a setup screen. Turning off
 * the pattern or gesture flag while the other is off clears both and stops the service. Turning
 * either flag on never starts the service, which only action 0 does.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.lockscreen.LockscreenController;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.R;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.GesturMainActivity;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.LandingActivity;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.PatternActivity;

public final class LandingClickListener implements View.OnClickListener {

    public final int action;
    public final LandingActivity activity;

    public LandingClickListener(
            LandingActivity activity,
            int action
    ) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(
            View v
    ) {
        switch (action) {

            case 0:

                LandingActivity activity = this.activity;
                // Any one saved secret allows toggling the service: a pattern, a confirmed pattern
                // or a non-empty setGesture string. With all three empty, PatternActivity opens so
                // one can be created.
                if (
                        !activity.prefs.getPattern().equals("") ||
                        !activity.prefs.getConfirmedPattern().equals("") ||
                        !activity.prefs.sharedPreferences.getString(
                                "setGesture",
                                ""
                        )
                        .equals("")
                ) {

                    // The switch follows the live service state from LockscreenController, not a
                    // stored flag, so a press flips whatever state it reports and the icon is set
                    // to match.
                    if (
                            !LockscreenController.getInstance(activity).isLockscreenServiceRunning()
                    ) {
                        LockscreenController.getInstance(activity).startLockscreenService();
                        // switch_on is shown after starting the service and switch_off after
                        // stopping it, here and in the cases below.
                        activity.backupIcon.setImageResource(
                                R.drawable.switch_on
                        );
                    } else {
                        LockscreenController.getInstance(activity).stopLockscreenServices();
                        activity.backupIcon.setImageResource(
                                R.drawable.switch_off
                        );
                    }

                } else {
                    activity.startActivity(
                            new Intent(
                                    activity,
                                    PatternActivity.class
                            )
                    );
                }

                break;

            case 1:

                activity = this.activity;

                // Only the saved pattern gates this branch; unlike action 0, the confirmed pattern
                // and the gesture string are not consulted.
                if (
                        !activity.prefs.getPattern().equals("")
                ) {

                    if (
                            activity.prefs.isPatternEnabled()
                    ) {

                        // Gestures stay on, so only the pattern flag drops, shown through
                        // gesturesIcon, and the service keeps running.
                        if (
                                activity.prefs.isGestureEnabled()
                        ) {

                            activity.gesturesIcon.setImageResource(
                                    R.drawable.switch_off
                            );
                            activity.prefs.setPatternEnabled(
                                    false
                            );

                        } else {

                            // The pattern was the only lock enabled. Example: pattern true and
                            // gesture false; a press sets both false, turns both icons off, stops
                            // the service and shows the backup switch off.
                            activity.gesturesIcon.setImageResource(
                                    R.drawable.switch_off
                            );
                            activity.prefs.setPatternEnabled(
                                    false
                            );

                            activity.patternIcon.setImageResource(
                                    R.drawable.switch_off
                            );
                            activity.prefs.setGestureEnabled(
                                    false
                            );

                            LockscreenController.getInstance(activity).stopLockscreenServices();
                            activity.backupIcon.setImageResource(
                                    R.drawable.switch_off
                            );

                            // Returning here skips the break; nothing follows the switch, so
                            // control ends the same way.
                            return;
                        }

                    } else {
                        // Enabling sets only the pattern flag and gesturesIcon; the service is
                        // left as it is.
                        activity.gesturesIcon.setImageResource(
                                R.drawable.switch_on
                        );
                        activity.prefs.setPatternEnabled(
                                true
                        );
                    }

                } else {
                    // With no saved pattern the press opens PatternActivity and changes no flag.
                    activity.startActivity(
                            new Intent(
                                    activity,
                                    PatternActivity.class
                            )
                    );
                }

                break;

            default:

                activity = this.activity;

                // Same shape as action 1 but for gestures, gated only on the stored setGesture
                // string; with none saved, GesturMainActivity opens to record one.
                if (
                        !activity.prefs.sharedPreferences.getString(
                                "setGesture",
                                ""
                        )
                        .equals("")
                ) {

                    if (
                            activity.prefs.isGestureEnabled()
                    ) {

                        // The pattern is still on, so only the gesture flag drops, shown through
                        // patternIcon.
                        if (
                                activity.prefs.isPatternEnabled()
                        ) {

                            activity.patternIcon.setImageResource(
                                    R.drawable.switch_off
                            );
                            activity.prefs.setGestureEnabled(
                                    false
                            );

                        } else {

                            // The gesture was the last lock enabled. Example: gesture true and
                            // pattern false; a press clears both flags and both icons, then stops
                            // the service.
                            activity.gesturesIcon.setImageResource(
                                    R.drawable.switch_off
                            );
                            activity.prefs.setPatternEnabled(
                                    false
                            );

                            activity.patternIcon.setImageResource(
                                    R.drawable.switch_off
                            );
                            activity.prefs.setGestureEnabled(
                                    false
                            );

                            LockscreenController.getInstance(activity).stopLockscreenServices();
                            activity.backupIcon.setImageResource(
                                    R.drawable.switch_off
                            );

                            return;
                        }

                    } else {
                        // Enabling sets only the gesture flag and patternIcon; starting the
                        // service stays with action 0.
                        activity.patternIcon.setImageResource(
                                R.drawable.switch_on
                        );
                        activity.prefs.setGestureEnabled(
                                true
                        );
                    }

                } else
                    activity.startActivity(
                            new Intent(
                                    activity,
                                    GesturMainActivity.class
                            )
                    );
        }
    }
}
