/*
 * Puts up a full-screen opaque overlay window built from the lockscreen layout and the stored
 * wallpaper. Its mode buttons and PIN keys go to LockModeClickListener, and its two drawing views
 * check gestures and patterns. wrongAttempts is shared by those listeners and the overlay's touch
 * gate. The third wrong try stamps the current second into the lockout file, and
 * lockoutSecondsLeft then makes the overlay swallow every press for 30 seconds. unlock removes the
 * window, stops the service and finishes the lock activity.
 */
package gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock.service;

import config.Settings;
import gesture.GestureMatcher;
import lockscreen.GestureTouchListener;
import lockscreen.LockModeClickListener;
import prefs.PrefsStore;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.lockscreen.LockscreenHandler;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.DrawingView;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.R;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.Background_Activity;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock.LockscreenActivity3;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.List;

/**
 * The lock overlay, over the chosen wallpaper, with its pattern, gesture and PIN views; buttons
 * switch between them. Three wrong tries write a lockout time to SLCKNDFLPF, and for 30 seconds
 * from it every touch is refused.
 */
public final class LockscreenViewService3 extends Service {
    public Context context;
    public Settings preferences;
    public List savedGesture;
    public int wrongAttempts;
    public View overlay;
    public View patternView;
    public View gestureView;
    public View pinView;
    public TextView pinDisplay;
    public final StringBuilder pinInput = new StringBuilder();

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        preferences = new Settings(this);
        // The saved gesture is read once per creation; whether it is empty decides below which
        // view opens first.
        savedGesture = GestureMatcher.parse(preferences.sharedPreferences.getString("setGesture", ""));
        overlay = new FrameLayout(this) {
            /** Whether the touch under way began during a lockout; the file is read once a press. */
            boolean refused;

            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                // The lockout is judged only at ACTION_DOWN and kept in refused, so the moves and
                // lift of a press refused at its start are swallowed too, even if the lockout ends
                // mid-press.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // For example, a lockout written at second 1000 and read at 1012 gives 1000 +
                    // 30 - 1012 = 18, which refuses the press and is shown in the toast; read at
                    // 1030 it gives 0 and the press goes through.
                    long secondsLeft = lockoutSecondsLeft();
                    refused = secondsLeft > 0;
                    if (refused) {
                        Toast.makeText(context, "Too many wrong tries, try again in " + secondsLeft + " seconds", Toast.LENGTH_SHORT).show();
                    } else if (wrongAttempts >= 3) {
                        // The lockout has run out: counting starts from 0 again.
                        wrongAttempts = 0;
                    }
                }
                // Returning true consumes the event, so no child view sees it; otherwise the frame
                // dispatches it normally.
                return refused || super.dispatchTouchEvent(event);
            }
        };
        LayoutInflater.from(this).inflate(R.layout.lockscreen_overlay, (ViewGroup) overlay);
        TypedArray wallpapers = getResources().obtainTypedArray(R.array.wallpapers);
        // The stored "wallpaper" id wins. Without one, the drawable at DEFAULT_POSITION in the
        // wallpapers array is used, or 0 if that entry holds no resource. The id is taken before
        // the array is recycled.
        overlay.setBackgroundResource(new PrefsStore(this).preferences.getInt("wallpaper", wallpapers.getResourceId(Background_Activity.DEFAULT_POSITION, 0)));
        wallpapers.recycle();
        patternView = overlay.findViewById(R.id.patternView);
        gestureView = overlay.findViewById(R.id.gestureView);
        pinView = overlay.findViewById(R.id.pinView);
        pinDisplay = overlay.findViewById(R.id.pinDisplay);
        // Actions 0 and 1 leave the pattern view, 3 and 4 the PIN view, 5 and 6 the gesture view.
        int[] modeButtons = {R.id.patternToPin, R.id.patternToGesture, R.id.pinToPattern, R.id.pinToGesture, R.id.gestureToPin, R.id.gestureToPattern};
        for (int i = 0; i < modeButtons.length; i++) {
            // i < 2 ? i : i + 1 skips action 2, which the PIN keys use: i = 2 (pinToPattern)
            // becomes 3 and i = 5 (gestureToPattern) becomes 6.
            overlay.findViewById(modeButtons[i]).setOnClickListener(new LockModeClickListener(this, i < 2 ? i : i + 1));
        }
        ViewGroup pinPad = overlay.findViewById(R.id.pinPad);
        for (int i = 0; i < pinPad.getChildCount(); i++) {
            // Every key of the pad shares action 2; the tests tap child 9 for the digit 0 and
            // child d - 1 for digits 1 to 9.
            pinPad.getChildAt(i).setOnClickListener(new LockModeClickListener(this, 2));
        }
        DrawingView gestureDrawing = overlay.findViewById(R.id.gestureDrawing);
        gestureDrawing.setOnTouchListener(new GestureTouchListener(this, gestureDrawing));
        DrawingView patternDrawing = overlay.findViewById(R.id.patternDrawing);
        patternDrawing.showDots = true;
        patternDrawing.setOnTouchListener((view, event) -> {
            patternDrawing.handleTouch(event);
            // A finished stroke is read and the drawing cleared at once, so each stroke is judged
            // once and the next one starts blank.
            if (patternDrawing.gestureComplete) {
                String pattern = patternDrawing.getPattern();
                patternDrawing.clear();
                // An empty pattern never unlocks, even when the stored pattern is empty too; it
                // counts as a wrong try.
                if (!pattern.isEmpty() && pattern.equals(preferences.getPattern())) {
                    // Writing 0 dates any lockout far in the past, since 0 + 30 minus the current
                    // second is negative.
                    LockModeClickListener.storeLockoutTime(this, 0L);
                    unlock();
                } else {
                    // The pre-increment hits 3 only once per round: later presses are refused
                    // until the lockout runs out, and the touch gate then resets the counter to 0.
                    if (++wrongAttempts == 3) {
                        LockModeClickListener.storeLockoutTime(this, System.currentTimeMillis() / 1000);
                    }
                    Toast.makeText(context, "Wrong pattern!", Toast.LENGTH_SHORT).show();
                }
            }
            // Returning false lets the event go on to the view's own onTouchEvent after
            // handleTouch has seen it.
            return false;
        });
        // The pattern shows first when it is switched on or no gesture is saved.
        new LockModeClickListener(this, preferences.isPatternEnabled() || savedGesture.isEmpty() ? 3 : 4).onClick(null);
        // -1, -1 is MATCH_PARENT for both sides; TYPE_APPLICATION_OVERLAY draws over other apps
        // and needs the draw-over-other-apps permission.
        getSystemService(WindowManager.class).addView(overlay, new WindowManager.LayoutParams(-1, -1,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.OPAQUE));
    }

    /** The seconds left of a lockout, 0 or less when none is running. */
    public long lockoutSecondsLeft() {
        try (FileInputStream file = getApplicationContext().openFileInput("SLCKNDFLPF");
             ObjectInputStream in = new ObjectInputStream(file)) {
            // The file holds one serialized Long of epoch seconds; a lockout written at 1000 and
            // read at 1040 gives -10, which the touch gate treats as no lockout.
            return (Long) in.readObject() + 30 - System.currentTimeMillis() / 1000;
        } catch (Exception e) {
            // No lockout was ever written.
            return 0;
        }
    }

    public void updatePinDisplay() {
        // pinInput must hold 0 to 4 characters; two typed digits give "●●", and an empty entry
        // gives "".
        pinDisplay.setText("●●●●".substring(0, pinInput.length()));
    }

    /** Takes the overlay down and finishes the lock activity. */
    public void unlock() {
        // unlock and onDestroy both remove the window, so the parent check keeps the second
        // removal from acting on a view that is no longer attached.
        if (overlay.getParent() != null) {
            getSystemService(WindowManager.class).removeView(overlay);
        }
        // stopSelf leads to onDestroy, whose own check then finds the overlay already gone.
        stopSelf();
        if (LockscreenActivity3.instance != null) {
            // The empty message to the activity's handler finishes it, as the lock test sees after
            // a right pattern.
            new LockscreenHandler(LockscreenActivity3.instance).sendEmptyMessage(0);
        }
    }

    @Override
    public void onDestroy() {
        if (overlay.getParent() != null) {
            getSystemService(WindowManager.class).removeView(overlay);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
