package app.threading;

import com.google.android.gms.internal.ads.HandlerPoster;

public interface MainThreadPoster {

    /**
     * Works only when this is a HandlerPoster; any other implementor throws ClassCastException.
     */
    default void post(
            Runnable runnable
    ) {
        ((HandlerPoster) this).executor.execute(runnable);
    }
}
