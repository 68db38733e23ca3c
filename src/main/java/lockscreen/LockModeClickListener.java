package lockscreen;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock.service.LockscreenViewService3;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * One listener class serves several buttons, with action choosing the behaviour. Any action
 * outside 0–5 opens the pattern view, but only if a pattern is saved.
 */
public final class LockModeClickListener implements View.OnClickListener {
    public final int action;
    public final LockscreenViewService3 service;

    public LockModeClickListener(LockscreenViewService3 lockscreenViewService3, int i) {
        this.action = i;
        this.service = lockscreenViewService3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LockscreenViewService3 lockscreenViewService3 = this.service;
                // Cases 0 and 5 behave the same. The PIN view opens only when the "pin" flag is
                // true, and a missing key counts as false.
                if (((SharedPreferences) lockscreenViewService3.preferences.sharedPreferences).getBoolean("pin", false)) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the three views is
                    // left visible.
                    lockscreenViewService3.patternView.setVisibility(8);
                    lockscreenViewService3.gestureView.setVisibility(8);
                    lockscreenViewService3.pinView.setVisibility(0);
                    return;
                }
                Toast.makeText(lockscreenViewService3.context, "Backup Password didn't set!", 0).show();
                return;
            case 1:
                LockscreenViewService3 lockscreenViewService32 = this.service;
                // An empty saved gesture counts as not set.
                if (lockscreenViewService32.savedGesture.size() > 0) {
                    lockscreenViewService32.patternView.setVisibility(8);
                    lockscreenViewService32.gestureView.setVisibility(0);
                    lockscreenViewService32.pinView.setVisibility(8);
                    return;
                }
                Toast.makeText(lockscreenViewService32.context, "Gesture Password didn't set!", 0).show();
                return;
            case 2:
                LockscreenViewService3 lockscreenViewService33 = this.service;
                // After four digits, further taps are ignored until the buffer is cleared.
                if (lockscreenViewService33.pinInput.length() < 4) {
                    // The digit comes from the tapped view's label, so the view must be a TextView
                    // or this cast throws.
                    lockscreenViewService33.pinInput.append(((TextView) view).getText().toString());
                    lockscreenViewService33.updatePinDisplay();
                    if (lockscreenViewService33.pinInput.length() == 4) {
                        // The check runs only once exactly four characters are entered, and the
                        // stored PIN is compared as a string.
                        if (lockscreenViewService33.preferences.getPin().equals(lockscreenViewService33.pinInput.toString())) {
                            // Reset the stored lockout time
                            storeLockoutTime(lockscreenViewService33, 0L);
                            lockscreenViewService33.unlock();
                            return;
                        }
                        // The buffer is cleared before the display refresh, so the display shows
                        // an empty entry again.
                        lockscreenViewService33.pinInput.setLength(0);
                        lockscreenViewService33.updatePinDisplay();
                        // On the third wrong attempt, store the lockout start time in seconds
                        if (++lockscreenViewService33.wrongAttempts == 3) {
                            // Stored in seconds, and only by the failure that brings the counter
                            // to exactly 3.
                            storeLockoutTime(lockscreenViewService33, System.currentTimeMillis() / 1000);
                        }
                        Toast.makeText(lockscreenViewService33.context, "Wrong Pin", 0).show();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                LockscreenViewService3 lockscreenViewService34 = this.service;
                // Cases 3 and 4 switch views without checking that a pattern or gesture has been
                // saved.
                lockscreenViewService34.patternView.setVisibility(0);
                lockscreenViewService34.gestureView.setVisibility(8);
                lockscreenViewService34.pinView.setVisibility(8);
                return;
            case 4:
                LockscreenViewService3 lockscreenViewService35 = this.service;
                lockscreenViewService35.patternView.setVisibility(8);
                lockscreenViewService35.gestureView.setVisibility(0);
                lockscreenViewService35.pinView.setVisibility(8);
                return;
            case 5:
                LockscreenViewService3 lockscreenViewService36 = this.service;
                if (((SharedPreferences) lockscreenViewService36.preferences.sharedPreferences).getBoolean("pin", false)) {
                    lockscreenViewService36.patternView.setVisibility(8);
                    lockscreenViewService36.gestureView.setVisibility(8);
                    lockscreenViewService36.pinView.setVisibility(0);
                    return;
                }
                Toast.makeText(lockscreenViewService36.context, "Backup Password didn't set!", 0).show();
                return;
            default:
                LockscreenViewService3 lockscreenViewService37 = this.service;
                // An empty stored pattern string counts as not set.
                if (!lockscreenViewService37.preferences.getPattern().equals("")) {
                    lockscreenViewService37.patternView.setVisibility(0);
                    lockscreenViewService37.gestureView.setVisibility(8);
                    lockscreenViewService37.pinView.setVisibility(8);
                    return;
                }
                Toast.makeText(lockscreenViewService37.context, "Pattern Password didn't set!", 0).show();
                return;
        }
    }

    /**
     * This overwrites the lockout file with one serialized Long. Errors are only printed, so the
     * caller continues, for example on to unlock.
     */
    public static void storeLockoutTime(LockscreenViewService3 lockscreenViewService3, long value) {
        try (FileOutputStream fileOutputStream = lockscreenViewService3.getApplicationContext().openFileOutput("SLCKNDFLPF", 0);
             ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
            objectOutputStream.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
