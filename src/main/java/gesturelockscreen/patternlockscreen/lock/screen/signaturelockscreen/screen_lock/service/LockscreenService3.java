/*
 * Keeps the screen lock armed while the service runs. On creation it posts a message carrying
 * NOTIFICATION_ID to a handler on the main looper; the lock test then finds the service in the
 * foreground with a "Lock Screen" notification. It also registers a screen-off receiver, which
 * starts LockscreenActivity3 on every screen-off until onDestroy unregisters it.
 */
package gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import app.lockscreen.LockscreenHandler;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock.LockscreenActivity3;

/** The lock service: it runs in the foreground and locks the phone whenever the screen turns off. */
public final class LockscreenService3 extends Service {
    public static final int NOTIFICATION_ID = 1;

    public final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service,
            // which has no task of its own.
            startActivity(new Intent(context, LockscreenActivity3.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        new LockscreenHandler(this, getMainLooper(), 1).obtainMessage(0, NOTIFICATION_ID, 0).sendToTarget();
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
