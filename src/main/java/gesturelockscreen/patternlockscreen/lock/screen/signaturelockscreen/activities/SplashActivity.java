package gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.ui.listeners.AdLoadCallback;

import com.google.android.gms.internal.ads.FullScreenAd;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.R;

import runnables.ActivityRunnable;

/**
 * The launcher. It asks for the app-open ad, and after three seconds leaves for the language list,
 * through the ad when one has loaded by then.
 */
public final class SplashActivity extends Activity {
    public boolean started;
    public FullScreenAd adLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String language = getSharedPreferences("LOCKSCREEN", MODE_PRIVATE).getString("language", null);
        if (language != null) {
            StartActivity.applyLanguage(this, language);
        }
        setContentView(R.layout.activity_splash);
        FullScreenAd.load(this, new AdLoadCallback(this));
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(this, 0), 3000);
    }
}
