/*
 * Wires the main screen. The three switch images get LandingClickListener kinds 0, 1 and 2. Each
 * of the five buttons hands its next step to LoadedAds.showInterstitial, which runs it after the
 * ad or at once when none is held. onCreate also starts loading the shared interstitial and asks
 * for the overlay permission when it is missing. onResume redraws the switches from the service
 * state and the Settings flags, so a change made on another screen shows on return.
 */
package gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities;

import config.Settings;

import adloading.LoadCallback;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.lockscreen.KeyboardLayoutListener;
import app.lockscreen.LockscreenController;
import app.ui.listeners.AdEventTask;
import app.ui.listeners.DismissClickListener;
import app.ui.listeners.LandingClickListener;
import app.ui.listeners.OverlayPermissionClickListener;
import app.ui.listeners.StartActivityTask;

import com.bumptech.glide.LoadedAds;
import com.google.android.gms.internal.ads.FullScreenAd;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.R;

/**
 * The main screen: the switches of the lock service, the pattern and the gesture, and the way to
 * the PIN, pattern, gesture, wallpaper and language screens, each after the interstitial when one
 * is loaded.
 */
public final class LandingActivity extends Activity {
    public Settings prefs;
    public ImageView backupIcon;
    public ImageView gesturesIcon;
    public ImageView patternIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        prefs = new Settings(this);
        backupIcon = findViewById(R.id.serviceSwitch);
        // LandingClickListener shows the pattern flag on gesturesIcon and the gesture flag on
        // patternIcon, so each field holds the switch whose flag it shows.
        gesturesIcon = findViewById(R.id.patternSwitch);
        patternIcon = findViewById(R.id.gestureSwitch);
        backupIcon.setOnClickListener(new LandingClickListener(this, 0));
        gesturesIcon.setOnClickListener(new LandingClickListener(this, 1));
        patternIcon.setOnClickListener(new LandingClickListener(this, 2));
        findViewById(R.id.btnPin).setOnClickListener(view -> LoadedAds.showInterstitial(this, new AdEventTask(this, 0)));
        findViewById(R.id.btnPattern).setOnClickListener(view -> LoadedAds.showInterstitial(this, new StartActivityTask(this, PatternActivity.class)));
        findViewById(R.id.btnGesture).setOnClickListener(view -> LoadedAds.showInterstitial(this, new StartActivityTask(this, GesturMainActivity.class)));
        findViewById(R.id.btnWallpapers).setOnClickListener(view -> LoadedAds.showInterstitial(this, new StartActivityTask(this, Background_Activity.class)));
        findViewById(R.id.btnLanguage).setOnClickListener(view -> LoadedAds.showInterstitial(this, new StartActivityTask(this, StartActivity.class)));
        // LoadedAds.interstitial is static and outlives this activity, so coming back here with an
        // ad held does not load a second one. With no fill the field stays null, and every button
        // then runs its task straight away.
        if (LoadedAds.interstitial == null) {
            FullScreenAd.load(this, new LoadCallback() {
                @Override
                public void onAdLoaded(Object ad) {
                    LoadedAds.interstitial = (FullScreenAd) ad;
                }
            });
        }
        // The lock screen is drawn over other apps, which needs the user's permission.
        if (!android.provider.Settings.canDrawOverlays(this)) {
            // Because the dialog is not cancelable, Back and outside taps do not close it; only
            // its two buttons do, each an OverlayPermissionClickListener with its own kind.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.overlay_message)
                    .setPositiveButton(R.string.allow, new OverlayPermissionClickListener(this, 0))
                    .setNegativeButton(android.R.string.cancel, new OverlayPermissionClickListener(this, 1))
                    .setCancelable(false)
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This switch follows whether LockscreenController reports the service running, not a
        // stored flag.
        backupIcon.setImageResource(LockscreenController.getInstance(this).isLockscreenServiceRunning() ? R.drawable.switch_on : R.drawable.switch_off);
        gesturesIcon.setImageResource(prefs.isPatternEnabled() ? R.drawable.switch_on : R.drawable.switch_off);
        patternIcon.setImageResource(prefs.isGestureEnabled() ? R.drawable.switch_on : R.drawable.switch_off);
    }

    /** Asks for a 4-digit PIN and saves it; any other entry is refused. */
    public void openPinScreen() {
        EditText pinField = new EditText(this);
        // The number class with the password variation gives a digit keyboard and masks what is
        // typed.
        pinField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The listener gets the field and a fresh one-element flag array; nothing else here reads
        // that array.
        pinField.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(pinField, new boolean[1]));
        new AlertDialog.Builder(this)
                .setTitle(R.string.set_pin)
                .setView(pinField)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String pin = pinField.getText().toString();
                    // Only exactly four digits pass. For example, "0123" is saved, while "123" or
                    // "12345" show the toast and leave the stored PIN as it was. setPin also sets
                    // the "pin" flag.
                    if (pin.matches("[0-9]{4}")) {
                        prefs.setPin(pin);
                    } else {
                        Toast.makeText(this, "The PIN must be 4 digits", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DismissClickListener())
                .show();
    }
}
