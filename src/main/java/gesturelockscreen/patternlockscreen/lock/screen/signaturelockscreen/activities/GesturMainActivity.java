/*
 * Records the unlock gesture on a DrawingView. Each touch event goes to handleTouch, and each lift
 * that completes a gesture schedules its own ActivityTimerTask on the daemon timer. Cancelling the
 * timer in onDestroy drops any task still waiting.
 */
package gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities;

import android.app.Activity;
import android.os.Bundle;

import app.ui.listeners.ActivityTimerTask;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.DrawingView;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.R;

import java.util.Timer;

/** Records the unlock gesture: half a second after the finger lifts, the drawing is saved. */
public final class GesturMainActivity extends Activity {
    public DrawingView drawingView;
    public final Timer timer = new Timer(true);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture);
        drawingView = findViewById(R.id.gestureDrawing);
        drawingView.setOnTouchListener((view, event) -> {
            drawingView.handleTouch(event);
            if (drawingView.gestureComplete) {
                timer.schedule(new ActivityTimerTask(this), 500);
            }
            // Returning false passes the event on to DrawingView.onTouchEvent. That claims the
            // stream, so the later moves and the lift reach this listener too.
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
