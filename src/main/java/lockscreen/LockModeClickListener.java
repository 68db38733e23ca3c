/*
 * Handles taps on the lock screen's mode switches and PIN keypad, with the behavior chosen by the
 * integer passed at construction. Mode-switch actions show one of the service's pattern, gesture
 * or PIN views and hide the other two, or show a toast when the chosen method has nothing saved.
 * Action 2 appends the tapped key's text to the service's shared PIN buffer and, at four
 * characters, checks the buffer against the saved PIN. A correct PIN resets the stored lockout
 * time and unlocks; a wrong one empties the buffer and counts toward the same three-miss lockout,
 * in the same file, that GestureTouchListener writes.
 */
package lockscreen;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock.service.LockscreenViewService3;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public final class LockModeClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. 0 and 5 both open the PIN view if a PIN is set. 1 and 4 open
     * the gesture view, and only 1 checks that a gesture is saved. 2 is a keypad key. 3 opens the
     * pattern view unchecked, and any other value opens it only if a pattern is saved.
     */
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
                if (service.preferences.sharedPreferences.getBoolean("pin", false)) {
                    // Exactly one of the three views is left visible.
                    service.patternView.setVisibility(View.GONE);
                    service.gestureView.setVisibility(View.GONE);
                    service.pinView.setVisibility(View.VISIBLE);
                    return;
                }
                Toast.makeText(service.context, "Backup Password didn't set!", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                if (service.savedGesture.size() > 0) {
                    service.patternView.setVisibility(View.GONE);
                    service.gestureView.setVisibility(View.VISIBLE);
                    service.pinView.setVisibility(View.GONE);
                    return;
                }
                Toast.makeText(service.context, "Gesture Password didn't set!", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                // Taps are ignored once four or more characters are buffered.
                if (service.pinInput.length() < 4) {
                    service.pinInput.append(((TextView) view).getText().toString());
                    service.updatePinDisplay();
                    // The PIN is checked only at exactly four characters. With "123" buffered,
                    // tapping "4" makes "1234" and triggers the comparison with the saved PIN.
                    if (service.pinInput.length() == 4) {
                        if (service.preferences.getPin().equals(service.pinInput.toString())) {
                            // Reset the stored lockout time
                            storeLockoutTime(service, 0L);
                            service.unlock();
                            return;
                        }
                        // Emptying the buffer before refreshing the display lets the next attempt
                        // start from zero characters.
                        service.pinInput.setLength(0);
                        service.updatePinDisplay();
                        // On the third wrong attempt, store the lockout start time in seconds
                        if (++service.wrongAttempts == 3) {
                            storeLockoutTime(service, System.currentTimeMillis() / 1000);
                        }
                        Toast.makeText(service.context, "Wrong Pin", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                service.patternView.setVisibility(View.VISIBLE);
                service.gestureView.setVisibility(View.GONE);
                service.pinView.setVisibility(View.GONE);
                return;
            case 4:
                service.patternView.setVisibility(View.GONE);
                service.gestureView.setVisibility(View.VISIBLE);
                service.pinView.setVisibility(View.GONE);
                return;
            case 5:
                if (service.preferences.sharedPreferences.getBoolean("pin", false)) {
                    service.patternView.setVisibility(View.GONE);
                    service.gestureView.setVisibility(View.GONE);
                    service.pinView.setVisibility(View.VISIBLE);
                    return;
                }
                Toast.makeText(service.context, "Backup Password didn't set!", Toast.LENGTH_SHORT).show();
                return;
            default:
                // An empty stored pattern string means no pattern is saved; only a non-empty one
                // lets the pattern view be shown.
                if (!service.preferences.getPattern().equals("")) {
                    service.patternView.setVisibility(View.VISIBLE);
                    service.gestureView.setVisibility(View.GONE);
                    service.pinView.setVisibility(View.GONE);
                    return;
                }
                Toast.makeText(service.context, "Pattern Password didn't set!", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    /**
     * Overwrites the lockout file in private mode with a single serialized Long. Any IOException,
     * including FileNotFoundException, is only printed and the caller goes on.
     */
    public static void storeLockoutTime(LockscreenViewService3 lockscreenViewService3, long value) {
        try (FileOutputStream fileOutputStream = lockscreenViewService3.getApplicationContext().openFileOutput("SLCKNDFLPF", Context.MODE_PRIVATE);
             ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
            objectOutputStream.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
