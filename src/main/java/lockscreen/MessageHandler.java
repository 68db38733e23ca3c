/*
 * Wraps an Android Handler with a fixed mode number chosen at construction. dispatchMessage routes
 * mode 4 through handleDispatch and every other mode straight to the standard dispatch, and both
 * routes end in the base class's dispatchMessage.
 */
package lockscreen;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends Handler {
    public final int mode;

    public MessageHandler() {
        this.mode = 0;
    }

    public MessageHandler(Looper looper, int i) {
        super(looper);
        this.mode = i;
    }

    public MessageHandler(Looper looper, Callback callback, int i) {
        super(looper, callback);
        this.mode = i;
    }

    public void handleDispatch(Message message) {
        super.dispatchMessage(message);
    }

    @Override // android.os.Handler
    public void dispatchMessage(Message msg) {
        switch (this.mode) {
            case 4:
                handleDispatch(msg);
                return;
            default:
                super.dispatchMessage(msg);
                return;
        }
    }

    public MessageHandler(Looper looper, int i, boolean z) {
        super(looper);
        this.mode = i;
    }
}
