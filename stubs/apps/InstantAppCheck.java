package apps;

import versions.VersionCheck;

import android.content.Context;

/** Stand-in for the Play services instant-app check: none before Oreo. */
public final class InstantAppCheck {
    public static boolean isInstantApp(Context context) {
        return VersionCheck.isAtLeastOreo() && context.getPackageManager().isInstantApp();
    }
}
