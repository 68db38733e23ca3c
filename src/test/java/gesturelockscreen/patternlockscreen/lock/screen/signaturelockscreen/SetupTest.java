/*
 * Tests the setup screens: the landing screen's three switches, the overlay permission prompt, the
 * interstitial shown before opening a screen, the PIN dialog, pattern drawing with confirmation,
 * and gesture recording. Each test starts from Phone.reset with overlay permission granted, reads
 * stored choices through a Settings object, and checks switch state by the drawable resource each
 * icon was created from.
 */
package gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import config.Settings;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.AdClock;
import com.bumptech.glide.LoadedAds;
import com.google.android.gms.internal.ads.FullScreenAd;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public final class SetupTest {
    private Settings settings;

    @Before
    public void setUp() {
        Phone.reset();
        // Granted by default so LandingActivity opens without its permission dialog;
        // overlayPermissionIsAskedForWhenMissing turns it off again.
        ShadowSettings.setCanDrawOverlays(true);
        settings = new Settings(Phone.app());
    }

    private static int icon(ImageView view) {
        // Robolectric records the resource a drawable was loaded from, so an icon reads as
        // switch_on or switch_off without comparing pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchesOpenTheSetupUntilALockIsSetThenToggleTheirFlags() {
        LandingActivity landing = Phone.open(LandingActivity.class);
        // With no pattern or gesture stored, no switch turns on; each click only starts a setup
        // screen, which Phone.next consumes and checks.
        landing.backupIcon.performClick();
        assertTrue(Phone.next() instanceof PatternActivity);
        landing.gesturesIcon.performClick();
        assertTrue(Phone.next() instanceof PatternActivity);
        landing.patternIcon.performClick();
        assertTrue(Phone.next() instanceof GesturMainActivity);

        // Once a confirmed pattern and a gesture are stored, the same clicks toggle flags instead
        // of opening screens; the asserts below show gesturesIcon driving the pattern flag and
        // patternIcon the gesture flag.
        settings.setPattern("1235", "1235");
        // The gesture is written straight into preferences as semicolon-ended x,y points instead
        // of being drawn.
        settings.sharedPreferences.edit().putString("setGesture", "0,0;9,9;").apply();
        landing.gesturesIcon.performClick();
        landing.patternIcon.performClick();
        assertTrue(settings.isPatternEnabled() && settings.isGestureEnabled());
        assertEquals(R.drawable.switch_on, icon(landing.gesturesIcon));
        landing.backupIcon.performClick();
        // The backup icon is read only after runServices has started the requested service and
        // refreshed the running list.
        Phone.runServices();
        assertEquals(R.drawable.switch_on, icon(landing.backupIcon));

        // Each lock is turned off in turn; once neither is on, backup shows off and no service is
        // left running.
        landing.gesturesIcon.performClick();
        assertFalse(settings.isPatternEnabled());
        assertEquals(R.drawable.switch_off, icon(landing.gesturesIcon));
        assertEquals(R.drawable.switch_on, icon(landing.patternIcon));
        landing.patternIcon.performClick();
        Phone.runServices();
        assertFalse(settings.isGestureEnabled());
        assertEquals(R.drawable.switch_off, icon(landing.backupIcon));
        assertTrue(Phone.services.isEmpty());

        // A fresh screen must draw its icons from stored flags alone: the gesture flag on and the
        // pattern flag still off from above.
        settings.setGestureEnabled(true);
        LandingActivity reopened = Phone.open(LandingActivity.class);
        assertEquals(R.drawable.switch_on, icon(reopened.patternIcon));
        assertEquals(R.drawable.switch_off, icon(reopened.gesturesIcon));
    }

    @Test
    public void overlayPermissionIsAskedForWhenMissing() {
        ShadowSettings.setCanDrawOverlays(false);
        LandingActivity landing = Phone.open(LandingActivity.class);
        // The permission dialog is shown while the screen opens, so it is the latest dialog right
        // after open.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle();
        // The positive button requests the permission with request code 11, read from the
        // activity's own record of started-for-result intents.
        assertEquals(11, shadowOf(landing).getNextStartedActivityForResult().requestCode);
        // The same dialog is pressed again for the negative button; refusing leaves backup off and
        // closes the landing screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Phone.idle();
        assertEquals(R.drawable.switch_off, icon(landing.backupIcon));
        assertTrue(landing.isFinishing());
    }

    @Test
    public void screensOpenAfterTheInterstitialClosesOrAtOnceWithoutOne() {
        LandingActivity landing = Phone.open(LandingActivity.class);
        // Any ad load posted at start gets to run; with none filled, the slot stays null and the
        // language button opens StartActivity at once.
        Phone.idle();
        assertNull(LoadedAds.interstitial);
        landing.findViewById(R.id.btnLanguage).performClick();
        assertTrue(Phone.next() instanceof StartActivity);

        // With an ad present the click starts nothing itself; the wallpaper screen opens only
        // after the looper runs, once the ad has closed, which also empties the slot and stamps
        // AdClock.lastClosedMillis within the last second.
        LoadedAds.interstitial = new FullScreenAd();
        landing.findViewById(R.id.btnWallpapers).performClick();
        assertNull(Phone.next());
        Phone.idle();
        assertTrue(Phone.next() instanceof Background_Activity);
        assertNull(LoadedAds.interstitial);
        assertTrue(System.currentTimeMillis() - AdClock.lastClosedMillis < 1000);
    }

    @Test
    public void pinOfFourDigitsIsSavedAndAnyOtherRefused() {
        LandingActivity landing = Phone.open(LandingActivity.class);
        // The three-digit PIN goes first and must be refused with a toast and nothing stored; the
        // loop then enters 0907 through the same button.
        for (String pin : new String[] {"123", "0907"}) {
            landing.findViewById(R.id.btnPin).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) shadowOf(dialog).getView()).setText(pin);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Phone.idle();
            if (!pin.equals("0907")) {
                assertEquals("The PIN must be 4 digits", ShadowToast.getTextOfLatestToast());
                assertEquals("", settings.getPin());
            }
        }
        // The leading zero survives, so the PIN is kept as text, and the pin flag is set beside
        // it.
        assertEquals("0907", settings.getPin());
        assertTrue(settings.sharedPreferences.getBoolean("pin", false));
    }

    @Test
    public void patternIsSavedOnceConfirmedThenWallpapersOpen() {
        PatternActivity screen = Phone.open(PatternActivity.class);
        DrawingView drawing = screen.patternDrawing;
        // Cell centres of a 3x3 grid sized from the width alone, so the grid is taken as square: a
        // width of 300 gives cell 100 and a, b, c of 50, 150, 250; the stroke through (a,a) (b,a)
        // (c,a) (c,b) crosses cells 1, 2, 3 and 6 numbered row by row, hence 1236.
        float cell = drawing.getWidth() / 3f, a = cell / 2, b = cell * 1.5f, c = cell * 2.5f;
        Phone.swipe(drawing, a, a, b, a, c, a, c, b);
        // This drawing ends at (b,b), cell 5, so it differs from the first and nothing is saved.
        Phone.swipe(drawing, a, a, b, a, c, a, b, b);
        assertEquals("The patterns differ, draw a new one", ShadowToast.getTextOfLatestToast());
        assertEquals("", settings.getPattern());
        // A matching pair stores the pattern and its confirmation and moves on to the wallpaper
        // screen.
        Phone.swipe(drawing, a, a, b, a, c, a, c, b);
        Phone.swipe(drawing, a, a, b, a, c, a, c, b);
        assertEquals("1236", settings.getPattern());
        assertEquals("1236", settings.getConfirmedPattern());
        assertTrue(Phone.next() instanceof Background_Activity);
    }

    @Test
    public void gestureIsSavedAfterTheFingerLiftsButNotASpot() throws Exception {
        GesturMainActivity screen = Phone.open(GesturMainActivity.class);
        // Down and up at one spot with no move makes a dot, which must not be saved.
        Phone.swipe(screen.drawingView, 40, 40, 40, 40);
        // The wait runs on the real clock for 1.5 s before idling runs what the screen posted.
        Thread.sleep(1500);
        Phone.idle();
        assertEquals("", settings.sharedPreferences.getString("setGesture", ""));
        // A three-point L-shaped stroke is saved, and the screen finishes afterwards.
        Phone.swipe(screen.drawingView, 40, 40, 140, 40, 140, 140);
        Thread.sleep(1500);
        Phone.idle();
        assertNotEquals("", settings.sharedPreferences.getString("setGesture", ""));
        assertTrue(screen.isFinishing());
    }
}
