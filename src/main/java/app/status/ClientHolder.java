/*
 * Holds a single shared instance, created when the class loads from a new Settings and the main
 * thread's looper, and exposes its settings.
 */
package app.status;

import config.Settings;

import android.os.Looper;

public final class ClientHolder {

    public static final ClientHolder instance;

    static {

        instance = new ClientHolder(
                new Settings(),
                Looper.getMainLooper()
        );
    }

    public final Settings settings;

    public ClientHolder(
            Settings settings,
            Looper looper
    ) {

        this.settings = settings;
    }
}
