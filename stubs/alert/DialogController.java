package alert;

import app.lockscreen.LockscreenHandler;

import android.content.DialogInterface;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the AppCompat alert controller: its handler, in the default mode, holds the dialog
 * weakly and dismisses it or forwards button codes.
 */
public final class DialogController {
    public final DialogInterface dialog;
    public final LockscreenHandler handler;

    public DialogController(DialogInterface dialog) {
        this.dialog = dialog;
        this.handler = new LockscreenHandler(new WeakReference<>(dialog), Looper.getMainLooper(), 3);
    }
}
