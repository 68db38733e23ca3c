package runnables;

import config.Settings;
import gesture.GestureMatcher;


import app.ui.listeners.ActivityTimerTask;
import app.ui.listeners.AdEventTask;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.GesturMainActivity;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.SplashActivity;

import java.util.List;

/**
 * The app's UI-thread steps. Kind 1 acts on the GesturMainActivity of the timer task it was given;
 * any other kind leaves the SplashActivity it was given.
 */
public final class ActivityRunnable implements Runnable {
    public final Object activity;
    public final int kind;

    public ActivityRunnable(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            // Saves the drawn gesture and ends the step; a drawing with no size is not saved.
            GesturMainActivity screen = ((ActivityTimerTask) activity).activity;
            List gesture = screen.drawingView.getGesture();
            if (GestureMatcher.normalize(gesture) == null) {
                return;
            }
            new Settings(screen).sharedPreferences.edit().putString("setGesture", GestureMatcher.format(gesture)).apply();
            screen.finish();
            return;
        }
        // The app-open ad, when one was loaded, shows before the splash screen is left.
        SplashActivity splashActivity = (SplashActivity) activity;
        AdEventTask leave = new AdEventTask(this, 2);
        if (splashActivity.started) {
            splashActivity.adLoader.show(splashActivity, leave);
        } else {
            leave.execute();
        }
    }
}
