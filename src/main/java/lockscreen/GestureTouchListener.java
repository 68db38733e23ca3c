/*
 * Checks a gesture drawn on the lock screen. Every touch event goes to the drawing view, and once
 * that view reports a finished gesture it is compared with the service's saved gesture. A match
 * resets the stored lockout time to zero and unlocks through the service. A miss raises the
 * service's wrong-attempt counter, records a lockout start on the third miss and shows a toast.
 * Either way the drawing is cleared for the next try.
 */
package lockscreen;

import gesture.GestureMatcher;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.DrawingView;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock.service.LockscreenViewService3;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public final class GestureTouchListener implements View.OnTouchListener {
    public final LockscreenViewService3 service;
    public final DrawingView touchView;

    public GestureTouchListener(LockscreenViewService3 lockscreenViewService3, DrawingView drawingView) {
        this.service = lockscreenViewService3;
        this.touchView = drawingView;
    }

    /**
     * Returns false for every event, both while drawing and after a finished gesture, so the
     * listener never reports an event as consumed.
     */
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        LockscreenViewService3 lockscreenViewService3 = this.service;
        DrawingView drawingView = this.touchView;
        // Each event is handed to the drawing view before its completion flag is read.
        drawingView.handleTouch(event);
        if (drawingView.gestureComplete) {
            if (GestureMatcher.matches(lockscreenViewService3.savedGesture, drawingView.getGesture())) {
                drawingView.clear();
                // Reset the stored lockout time
                // Each private write replaces the whole file instead of appending to it.
                try (FileOutputStream openFileOutput = lockscreenViewService3.getApplicationContext().openFileOutput("SLCKNDFLPF", Context.MODE_PRIVATE);
                     ObjectOutputStream objectOutputStream = new ObjectOutputStream(openFileOutput)) {
                    // A failed write is only printed and does not stop the unlock that follows.
                    objectOutputStream.writeObject(0L);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                lockscreenViewService3.unlock();
            } else {
                // On the third wrong attempt, store the lockout start time in seconds
                if (++lockscreenViewService3.wrongAttempts == 3) {
                    // Integer division truncates to whole seconds; for example, 5,999 ms becomes
                    // 5.
                    long currentTimeMillis = System.currentTimeMillis() / 1000;
                    try (FileOutputStream openFileOutput2 = lockscreenViewService3.getApplicationContext().openFileOutput("SLCKNDFLPF", Context.MODE_PRIVATE);
                         ObjectOutputStream objectOutputStream2 = new ObjectOutputStream(openFileOutput2)) {
                        objectOutputStream2.writeObject(currentTimeMillis);
                    } catch (FileNotFoundException e3) {
                        e3.printStackTrace();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
                Toast.makeText(lockscreenViewService3.context, "Wrong gesture!", Toast.LENGTH_SHORT).show();
            }
            // This clear covers the failure path; after a match the view was already cleared
            // before unlocking.
            drawingView.clear();
            return false;
        }
        return false;
    }
}
