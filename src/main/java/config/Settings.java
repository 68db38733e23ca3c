package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The lock settings, kept in the "LOCKSCREEN" preferences: the pattern and its confirmation, the
 * PIN with its "pin" flag, the pattern and gesture flags. The drawn gesture is kept under
 * "setGesture".
 */
public final class Settings {
    public final SharedPreferences sharedPreferences;

    /** Without a context there are no preferences, and only the holder's type is used. */
    public Settings() {
        this.sharedPreferences = null;
    }

    public Settings(Context context) {
        this.sharedPreferences = context.getSharedPreferences("LOCKSCREEN", Context.MODE_PRIVATE);
    }

    public String getPattern() {
        return sharedPreferences.getString("pattern", "");
    }

    public String getConfirmedPattern() {
        return sharedPreferences.getString("confirmedPattern", "");
    }

    /** Saves the pattern with the confirmation that matched it. */
    public void setPattern(String pattern, String confirmedPattern) {
        sharedPreferences.edit().putString("pattern", pattern).putString("confirmedPattern", confirmedPattern).apply();
    }

    /** "" while no PIN is set. */
    public String getPin() {
        return sharedPreferences.getString("pinCode", "");
    }

    /** Saves the PIN and sets the "pin" flag that lets the lock screen offer it. */
    public void setPin(String pin) {
        sharedPreferences.edit().putString("pinCode", pin).putBoolean("pin", true).apply();
    }

    public boolean isPatternEnabled() {
        return sharedPreferences.getBoolean("patternEnabled", false);
    }

    public void setPatternEnabled(boolean enabled) {
        sharedPreferences.edit().putBoolean("patternEnabled", enabled).apply();
    }

    public boolean isGestureEnabled() {
        return sharedPreferences.getBoolean("gestureEnabled", false);
    }

    public void setGestureEnabled(boolean enabled) {
        sharedPreferences.edit().putBoolean("gestureEnabled", enabled).apply();
    }
}
