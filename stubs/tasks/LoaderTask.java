package tasks;

import app.lockscreen.LockscreenController;
import config.Configuration;

import android.content.Intent;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Stand-in for the AndroidX emoji font loader. Kind 1 looks for the device's emoji font provider;
 * fetching a font from one is not rebuilt here, so the callback always hears of a failure, and the
 * executor ends.
 */
public final class LoaderTask implements Runnable {
    public final LockscreenController controller;
    public final Configuration callback;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public LoaderTask(LockscreenController controller, Configuration callback, ThreadPoolExecutor executor, int kind) {
        this.controller = controller;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            boolean found = !controller.context.getPackageManager()
                    .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).isEmpty();
            callback.onFailed(new RuntimeException(found ? "Font fetching is not available here." : "No emoji font provider on this device."));
        } catch (RuntimeException e) {
            callback.onFailed(e);
        } finally {
            executor.shutdown();
        }
    }
}
