package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannels {
    /** The lock service's channel; its id is the one the service's notification names. */
    public static NotificationChannel create() {
        return new NotificationChannel("My Notification", "Lock screen service", NotificationManager.IMPORTANCE_LOW);
    }
}
