package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The wallpaper settings, in the "LOCKSCREEN" preferences: "wallpaper" is the chosen drawable and
 * "enablewall_" + position marks a locked wallpaper as unlocked.
 */
public final class PrefsStore {
    public final SharedPreferences preferences;

    public PrefsStore(Context context) {
        this.preferences = context.getSharedPreferences("LOCKSCREEN", Context.MODE_PRIVATE);
    }
}
