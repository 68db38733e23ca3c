package common;

import android.os.Looper;

/** Stand-in for the Play services precondition checks. */
public final class Preconditions {
    /** Throws IllegalStateException with the message when called off the main thread. */
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
