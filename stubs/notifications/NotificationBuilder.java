package notifications;

import android.app.Notification;
import android.content.Context;

/** Stand-in for the AndroidX notification builder, building on the platform's builder. */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public int smallIcon;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Cuts text to the 5120 characters a notification keeps. */
    public static CharSequence limitText(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /** The app's icon stands as the small icon. */
    public void applyDefaults() {
        smallIcon = context.getApplicationInfo().icon;
    }

    public Notification build() {
        return new Notification.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(smallIcon)
                .setPriority(priority)
                .build();
    }
}
