/*
 * Drives the lock flow on a Robolectric phone. The landing screen's backup icon starts and stops
 * LockscreenService3, and screen-off broadcasts open LockscreenActivity3 and the overlay service.
 * Taps and swipes on the overlay then exercise pattern, PIN and gesture unlocking, the mode
 * buttons and the three-try lockout. Helpers start the overlay, type PINs on the pad, read or age
 * the lockout file and build point lists for gestures.
 */
package gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import config.Settings;
import gesture.GestureMatcher;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import app.lockscreen.LockscreenController;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.LandingActivity;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock.LockscreenActivity3;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock.service.LockscreenService3;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock.service.LockscreenViewService3;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public final class LockScreenTest {
    private Settings settings;

    @Before
    public void setUp() {
        Phone.reset();
        settings = new Settings(Phone.app());
    }

    /**
     * The start takes effect at Phone.runServices, after which Phone.service returns the running
     * instance.
     */
    private LockscreenViewService3 showOverlay() {
        Phone.app().startService(new Intent(Phone.app(), LockscreenViewService3.class));
        Phone.runServices();
        return Phone.service(LockscreenViewService3.class);
    }

    private static void typePin(LockscreenViewService3 lockScreen, String pin) {
        ViewGroup pinPad = lockScreen.overlay.findViewById(R.id.pinPad);
        for (char digit : pin.toCharArray()) {
            // Pad children hold 1 to 9 in order with 0 at index 9, so "4" taps child 3 and "0"
            // taps child 9.
            Phone.tap(lockScreen.overlay, pinPad.getChildAt(digit == '0' ? 9 : digit - '1'));
        }
    }

    private static long lockoutFile() throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(Phone.app().openFileInput("SLCKNDFLPF"))) {
            return (Long) in.readObject();
        }
    }

    /** Dates the lockout 30 seconds back, so that it has run out. */
    private static void endLockout() throws Exception {
        // Mode 0 is MODE_PRIVATE, which replaces the file; the current second minus 30 leaves 0
        // seconds, so the next press goes through and the counter is reset.
        try (ObjectOutputStream out = new ObjectOutputStream(Phone.app().openFileOutput("SLCKNDFLPF", 0))) {
            out.writeObject(System.currentTimeMillis() / 1000 - 30);
        }
    }

    /**
     * Points come as x, y pairs, so (0, 0, 100, 0) gives two points.
     */
    private static List shape(float... points) {
        List gesture = new ArrayList();
        for (int i = 0; i < points.length; i += 2) {
            gesture.add(new PointF(points[i], points[i + 1]));
        }
        return gesture;
    }

    @Test
    public void serviceLocksWhenTheScreenTurnsOffAndStopsWithItsSwitch() {
        settings.setPattern("1235", "1235");
        LandingActivity landing = Phone.open(LandingActivity.class);
        // The backup icon starts LockscreenService3 here and stops it at the end of the test.
        landing.backupIcon.performClick();
        Phone.runServices();
        assertTrue(LockscreenController.getInstance(landing).isLockscreenServiceRunning());
        Notification notification = shadowOf(Phone.service(LockscreenService3.class)).getLastForegroundNotification();
        assertEquals("Lock Screen", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("My Notification", notification.getChannelId());
        // FOREGROUND_SERVICE_TYPE_MANIFEST means the service runs with the types declared in its
        // manifest entry.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST, Phone.service(LockscreenService3.class).getForegroundServiceType());

        List<Activity> lockActivities = new ArrayList<>();
        // Each of three screen-offs opens a new lock activity. The overlay is unlocked at the
        // second, and the third checks that a new overlay comes up after an unlock.
        for (int screenOff = 0; screenOff < 3; screenOff++) {
            Phone.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            Phone.idle();
            lockActivities.add(Phone.next());
            assertTrue(lockActivities.get(screenOff) instanceof LockscreenActivity3);
            Phone.runServices();
            if (screenOff == 1) {
                LockscreenViewService3 lockScreen = Phone.service(LockscreenViewService3.class);
                assertEquals(View.VISIBLE, lockScreen.patternView.getVisibility());
                assertEquals(View.GONE, lockScreen.pinView.getVisibility());
                DrawingView drawing = lockScreen.overlay.findViewById(R.id.patternDrawing);
                // cell is a third of the width, so each point is the centre of one grid cell.
                float cell = drawing.getWidth() / 3f;
                // Top-left, top-middle, then the centre cell: a wrong stroke, which only toasts
                // and leaves the overlay up.
                Phone.swipe(drawing, cell / 2, cell / 2, cell * 1.5f, cell / 2, cell * 1.5f, cell * 1.5f);
                assertEquals("Wrong pattern!", ShadowToast.getTextOfLatestToast());
                assertTrue(lockScreen.overlay.isAttachedToWindow());
                // The whole top row and then the centre cell, the stroke this test expects to
                // match "1235".
                Phone.swipe(drawing, cell / 2, cell / 2, cell * 1.5f, cell / 2, cell * 2.5f, cell / 2, cell * 1.5f, cell * 1.5f);
                // The first activity was finished when the second one was created, and the unlock
                // finishes the second one.
                assertTrue(lockActivities.get(0).isFinishing() && lockActivities.get(1).isFinishing());
                assertFalse(lockScreen.overlay.isAttachedToWindow());
                // Lets the stopped overlay service go away before the third screen-off starts a
                // new one.
                Phone.runServices();
            }
        }
        LockscreenViewService3 lockScreen = Phone.service(LockscreenViewService3.class);
        assertTrue(lockScreen.overlay.isAttachedToWindow());
        landing.backupIcon.performClick();
        Phone.runServices();
        assertFalse(LockscreenController.getInstance(landing).isLockscreenServiceRunning());
        assertTrue(Phone.services.isEmpty());
        // Stopping the lock service leaves no service running, and the overlay's window is gone
        // too.
        assertFalse(lockScreen.overlay.isAttachedToWindow());
    }

    @Test
    public void modeButtonsSwitchViewsAndSayWhichLockIsNotSet() {
        LockscreenViewService3 lockScreen = showOverlay();
        // Each press targets a lock with nothing saved; the second number picks the expected name,
        // 0 for "Backup", 1 for "Gesture" and 2 for "Pattern".
        for (int[] press : new int[][] {{R.id.patternToPin, 0}, {R.id.gestureToPin, 0}, {R.id.patternToGesture, 1}, {R.id.gestureToPattern, 2}}) {
            lockScreen.overlay.findViewById(press[0]).performClick();
            assertEquals(new String[] {"Backup", "Gesture", "Pattern"}[press[1]] + " Password didn't set!", ShadowToast.getTextOfLatestToast());
        }
        // The PIN view's two buttons switch views with no gesture or pattern saved.
        lockScreen.overlay.findViewById(R.id.pinToGesture).performClick();
        assertEquals(View.VISIBLE, lockScreen.gestureView.getVisibility());
        lockScreen.overlay.findViewById(R.id.pinToPattern).performClick();
        assertEquals(View.VISIBLE, lockScreen.patternView.getVisibility());
        assertEquals(View.GONE, lockScreen.gestureView.getVisibility());
    }

    @Test
    public void rightPinUnlocksAndThreeWrongOnesLockItOut() throws Exception {
        settings.setPin("4321");
        LockscreenViewService3 lockScreen = showOverlay();
        lockScreen.overlay.findViewById(R.id.patternToPin).performClick();
        assertEquals(View.VISIBLE, lockScreen.pinView.getVisibility());
        typePin(lockScreen, "43");
        assertEquals("●●", lockScreen.pinDisplay.getText().toString());
        // "43" and "00" make one four-digit entry, "4300", which is wrong, so the toast shows and
        // the display clears.
        typePin(lockScreen, "00");
        assertEquals("Wrong Pin", ShadowToast.getTextOfLatestToast());
        assertEquals("", lockScreen.pinDisplay.getText().toString());
        // Two more wrong entries make three, and the third writes the lockout time within the last
        // second.
        typePin(lockScreen, "11112222");
        assertEquals(3, lockScreen.wrongAttempts);
        assertTrue(System.currentTimeMillis() / 1000 - lockoutFile() <= 1);

        // During the lockout even the right PIN is refused at touch-down, so the overlay stays.
        typePin(lockScreen, "4321");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Too many wrong tries, try again in "));
        assertTrue(lockScreen.overlay.isAttachedToWindow());

        endLockout();
        // Once the lockout has run out the counter starts from 0 again, so three more wrong
        // entries write a new lockout.
        typePin(lockScreen, "111122223333");
        assertTrue(System.currentTimeMillis() / 1000 - lockoutFile() <= 1);
        endLockout();
        typePin(lockScreen, "4321");
        // The right PIN resets the lockout file to 0 and takes the overlay down.
        assertEquals(0L, lockoutFile());
        assertFalse(lockScreen.overlay.isAttachedToWindow());
        Phone.runServices();
        // The unlock also stopped the overlay service.
        assertNull(Phone.service(LockscreenViewService3.class));
    }

    @Test
    public void gestureUnlocksOnTheSavedShapeOnly() throws Exception {
        // An L-shaped gesture, right and then down, is saved with no pattern set, so the gesture
        // view opens first.
        settings.sharedPreferences.edit().putString("setGesture", GestureMatcher.format(shape(20, 20, 120, 20, 120, 120))).apply();
        LockscreenViewService3 lockScreen = showOverlay();
        assertEquals(View.VISIBLE, lockScreen.gestureView.getVisibility());
        DrawingView drawing = lockScreen.overlay.findViewById(R.id.gestureDrawing);
        // The same corners in the other order, down and then right, are a wrong try: the counter
        // goes to 1 and the drawing is cleared.
        Phone.swipe(drawing, 20, 20, 20, 120, 120, 120);
        assertEquals("Wrong gesture!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, lockScreen.wrongAttempts);
        assertTrue(drawing.getGesture().isEmpty());
        // A bigger, shifted copy, right by 180 and then down by 200 with extra points along the
        // way, matches, unlocks and clears the lockout.
        Phone.swipe(drawing, 50, 200, 110, 200, 170, 200, 230, 200, 230, 400);
        assertFalse(lockScreen.overlay.isAttachedToWindow());
        assertEquals(0L, lockoutFile());
    }

    @Test
    public void gesturesMatchByShapeWhateverTheirSizeAndPlace() {
        List corner = shape(0, 0, 100, 0, 100, 100);
        // Half the size, moved, with an extra point near the start: still a match.
        assertTrue(GestureMatcher.matches(corner, shape(300, 300, 305, 300, 350, 300, 350, 350)));
        // Down-then-right is a different shape, so it fails.
        assertFalse(GestureMatcher.matches(corner, shape(0, 0, 0, 100, 100, 100)));
        // The same path drawn backwards fails, so direction counts.
        assertFalse(GestureMatcher.matches(corner, shape(100, 100, 100, 0, 0, 0)));
        assertFalse(GestureMatcher.matches(corner, new ArrayList()));
        // An empty list and a repeated single point with no size both fail.
        assertFalse(GestureMatcher.matches(corner, shape(5, 5, 5, 5)));
    }
}
