/*
 * A timer task that, each time the Timer fires it on the timer's own thread, posts an
 * ActivityRunnable built from itself and 1 to the activity's UI thread.
 */
package app.ui.listeners;

import runnables.ActivityRunnable;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.GesturMainActivity;

import java.util.TimerTask;

public final class ActivityTimerTask extends TimerTask {

    public final GesturMainActivity activity;

    public ActivityTimerTask(
            GesturMainActivity activity
    ) {
        this.activity = activity;
    }

    @Override // java.util.TimerTask
    public final void run() {

        activity.runOnUiThread(
                new ActivityRunnable(
                        this,
                        1
                )
        );
    }
}
