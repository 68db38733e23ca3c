package versions;

import android.os.Build;

/** Stand-in for the Play services platform version checks. */
public final class VersionCheck {
    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
