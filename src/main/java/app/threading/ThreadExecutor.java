/*
 * Adapts three kinds of poster into one Executor: execute hands each runnable to target by casting
 * it to the type that kind names. The no-argument constructor sets kind 2, so its MessageHandler,
 * built on the main looper, takes the default branch.
 */
package app.threading;

import lockscreen.MessageHandler;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.HandlerPoster;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {

    // 0: handler held by a HandlerPoster, 1: plain Handler, otherwise: MessageHandler
    public final int kind;
    public final Object target;

    /**
     * kind and target must agree, or the first execute call throws ClassCastException.
     */
    public ThreadExecutor(
            Object target,
            int kind
    ) {
        this.kind = kind;
        this.target = target;
    }

    public ThreadExecutor() {
        kind = 2;
        target = new MessageHandler(
                Looper.getMainLooper(),
                3,
                false
        );
    }

    @Override
    public final void execute(
            Runnable runnable
    ) {
        // Any kind other than 0 or 1 reaches the MessageHandler branch, not only 2.
        switch (kind) {

            case 0:

                ((HandlerPoster) target).handler.post(runnable);

                return;

            case 1:

                ((Handler) target).post(runnable);

                return;

            default:

                ((MessageHandler) target).post(runnable);
        }
    }
}
