package gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.lockscreen.LockscreenHandler;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock.service.LockscreenViewService3;

/**
 * Opened when the screen turns off: it shows over the keyguard and puts up the lock overlay, which
 * finishes it on unlock.
 */
public final class LockscreenActivity3 extends Activity {
    public static LockscreenActivity3 instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A lock activity left from an earlier screen-off is finished as unlocking would.
        if (instance != null) {
            new LockscreenHandler(instance).sendEmptyMessage(0);
        }
        instance = this;
        setShowWhenLocked(true);
        startService(new Intent(this, LockscreenViewService3.class));
    }
}
