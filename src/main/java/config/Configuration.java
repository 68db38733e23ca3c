package config;

import android.content.SharedPreferences;
import android.util.Log;

/**
 * The lock service's preferences, and the callback that hears how an emoji font load ended.
 */
public class Configuration {
    /** The "LOCKSCREEN" preferences, set before the lock service is started. */
    public static SharedPreferences preferences;

    public void onFailed(Throwable throwable) {
        Log.w("Configuration", "Emoji font not loaded", throwable);
    }
}
