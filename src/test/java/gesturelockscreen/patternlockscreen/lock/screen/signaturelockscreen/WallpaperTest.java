/*
 * Tests the wallpaper grid: which items are locked, how a free choice reaches the lock-screen
 * overlay, and how a locked one is unlocked by a rewarded ad or stays locked without one. setUp
 * opens the screen fresh for each test and keeps its grid and the LOCKSCREEN preferences, where an
 * unlock is an enablewall_N flag and the choice is stored under wallpaper.
 */
package gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.LoadedAds;
import com.google.android.gms.internal.ads.FullScreenAd;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.Background_Activity;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.screen_lock.service.LockscreenViewService3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public final class WallpaperTest {
    private Background_Activity screen;
    private ViewGroup grid;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        Phone.reset();
        screen = Phone.open(Background_Activity.class);
        grid = screen.findViewById(R.id.wallpapers);
        preferences = Phone.app().getSharedPreferences("LOCKSCREEN", 0);
    }

    /**
     * A locked item must bring up the confirm dialog with the Use_wallpaper message; the dialog is
     * returned so a test can press its ok or cancel view.
     */
    private AlertDialog tapLocked(int position) {
        grid.getChildAt(position).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.Use_wallpaper), ((TextView) dialog.findViewById(R.id.messageText)).getText().toString());
        return dialog;
    }

    @Test
    public void gridShowsEveryWallpaperAndLocksThosePast18() {
        // 24 items, each expected to show wallpaper_N for its position, looked up by name through
        // getIdentifier.
        assertEquals(24, grid.getChildCount());
        for (int position = 0; position < 24; position++) {
            View item = grid.getChildAt(position);
            int shown = shadowOf(((ImageView) item.findViewById(R.id.item)).getDrawable()).getCreatedFromResId();
            assertEquals(screen.getResources().getIdentifier("wallpaper_" + position, "drawable", screen.getPackageName()), shown);
            // Strictly greater than 18: items 0 to 18 are free and 19 to 23 carry the lock.
            assertEquals(position > 18 ? View.VISIBLE : View.GONE, item.findViewById(R.id.lock).getVisibility());
        }
        // The enablewall_20 flag unlocks only item 20, seen after the screen is opened again; 21
        // stays locked.
        preferences.edit().putBoolean("enablewall_20", true).apply();
        screen = Phone.open(Background_Activity.class);
        grid = screen.findViewById(R.id.wallpapers);
        assertEquals(View.GONE, grid.getChildAt(20).findViewById(R.id.lock).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(21).findViewById(R.id.lock).getVisibility());
    }

    @Test
    public void chosenWallpaperIsShownOnTheLockScreen() {
        // Item 18 is the last free one, so one click selects it; the lock service is then started
        // by hand and run so its overlay shows the choice.
        grid.getChildAt(18).performClick();
        Phone.app().startService(new Intent(Phone.app(), LockscreenViewService3.class));
        Phone.runServices();
        View overlay = Phone.service(LockscreenViewService3.class).overlay;
        assertEquals(R.drawable.wallpaper_18, shadowOf(overlay.getBackground()).getCreatedFromResId());
    }

    @Test
    public void lockedWallpaperStaysLockedWhenNoAdLoads() {
        AlertDialog dialog = tapLocked(20);
        // btncancle only dismisses the dialog.
        dialog.findViewById(R.id.btncancle).performClick();
        assertFalse(dialog.isShowing());
        tapLocked(20).findViewById(R.id.btnok).performClick();
        // Confirming shows a loading dialog while an ad is sought; with no rewarded ad, one idle
        // ends in a toast and no change to the flag or the chosen wallpaper.
        assertTrue(screen.loadingDialog.isShowing());
        Phone.idle();
        assertFalse(screen.loadingDialog.isShowing());
        assertEquals("No ad to watch right now, try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(preferences.getBoolean("enablewall_20", false));
        assertFalse(preferences.contains("wallpaper"));
    }

    @Test
    public void watchedRewardedAdUnlocksAndSelectsTheWallpaper() {
        // A rewarded ad is placed in the shared slot before the click; nothing changes until the
        // looper runs, and then item 21 is unlocked and its drawable stored as the wallpaper.
        LoadedAds.rewarded = new FullScreenAd();
        tapLocked(21).findViewById(R.id.btnok).performClick();
        assertFalse(preferences.getBoolean("enablewall_21", false));
        Phone.idle();
        assertTrue(preferences.getBoolean("enablewall_21", false));
        assertEquals(R.drawable.wallpaper_21, preferences.getInt("wallpaper", 0));
        assertFalse(screen.loadingDialog.isShowing());

        // The first unlock used up the slot, so item 22 fails just as with no ad.
        tapLocked(22).findViewById(R.id.btnok).performClick();
        Phone.idle();
        assertEquals("No ad to watch right now, try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(preferences.getBoolean("enablewall_22", false));

        // With FullScreenAd.fill set, the second try on item 22 gets an ad, unlocks it and selects
        // it.
        FullScreenAd.fill = new FullScreenAd();
        tapLocked(22).findViewById(R.id.btnok).performClick();
        Phone.idle();
        assertTrue(preferences.getBoolean("enablewall_22", false));
        assertEquals(R.drawable.wallpaper_22, preferences.getInt("wallpaper", 0));
    }
}
