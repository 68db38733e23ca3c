/*
 * Tests the first screens: the splash timer and its optional ad, the language list and how its
 * choice survives a restart, and the start screen's dialogs. The default locale and
 * StartActivity.languagePosition are shared by the whole process, so each test begins from
 * Phone.reset.
 */
package gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.listeners.AdLoadCallback;

import com.google.android.gms.internal.ads.FullScreenAd;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.*;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public final class StartTest {
    @Before
    public void setUp() {
        Phone.reset();
    }

    @Test
    public void splashLeavesForTheLanguagesWhenNoAdLoads() {
        SplashActivity splash = Phone.open(SplashActivity.class);
        // The splash waits 3000 ms of looper time: at 2900 nothing has started, and the last 100
        // ms brings up the language screen and finishes the splash.
        Phone.later(2900);
        assertNull(Phone.next());
        Phone.later(100);
        assertTrue(Phone.next() instanceof LanguageActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashShowsALoadedAdBeforeLeaving() {
        SplashActivity splash = Phone.open(SplashActivity.class);
        FullScreenAd ad = new FullScreenAd();
        // A loaded ad is fed through the app's own load callback instead of a real load; after the
        // 3 s the ad must have its full-screen callback set and the language screen must still
        // follow.
        new AdLoadCallback(splash).onAdLoaded(ad);
        Phone.later(3000);
        assertTrue(ad.callbacks.fullScreenCallback != null);
        assertTrue(Phone.next() instanceof LanguageActivity);
    }

    @Test
    public void chosenLanguageIsMarkedAppliedAndKept() {
        LanguageActivity languages = Phone.open(LanguageActivity.class);
        ((View) ((View) languages.flagsByPosition.get(1)).getParent()).performClick();
        // Six languages; position 1, clicked through its flag's parent row, alone shows the
        // selected mark.
        for (int i = 0; i < 6; i++) {
            int shown = shadowOf(((ImageView) languages.flagsByPosition.get(i)).getDrawable()).getCreatedFromResId();
            assertEquals(i == 1 ? R.drawable.language_selected : R.drawable.language_unselected, shown);
        }
        languages.findViewById(R.id.btnContinue).performClick();
        Activity landing = Phone.next();
        assertTrue(landing instanceof LandingActivity);
        // The landing screen comes up in Portuguese at once, and pt is kept under language in the
        // LOCKSCREEN preferences.
        assertEquals("Definir PIN", ((TextView) landing.findViewById(R.id.btnPin)).getText().toString());
        assertEquals("pt", Phone.app().getSharedPreferences("LOCKSCREEN", 0).getString("language", null));

        // The locale is moved away before a fresh splash opens, so the splash itself must restore
        // the stored language and position 1.
        Locale.setDefault(Locale.ENGLISH);
        Phone.open(SplashActivity.class);
        assertEquals("pt", Locale.getDefault().getLanguage());
        assertEquals(1, StartActivity.languagePosition);
    }

    @Test
    public void startScreenDialogsChangeTheLanguageAndOpenTheAppSettings() {
        StartActivity start = Phone.open(StartActivity.class);
        start.findViewById(R.id.btnLanguage).performClick();
        AlertDialog languages = (AlertDialog) ShadowDialog.getLatestDialog();
        // The start screen's list also holds six entries; item 5 switches the locale to bn and
        // stores position 5.
        assertEquals(6, languages.getListView().getCount());
        shadowOf(languages).clickOnItem(5);
        Phone.idle();
        assertEquals("bn", Locale.getDefault().getLanguage());
        assertEquals(5, StartActivity.languagePosition);

        start.findViewById(R.id.btnSettings).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle();
        // Confirming opens this app's details page in the system settings, addressed by a package:
        // URI.
        Intent settings = shadowOf(start).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + start.getPackageName(), settings.getDataString());
    }
}
