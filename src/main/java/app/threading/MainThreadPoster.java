package app.threading;

import executors.TaskExecutor;

import com.google.android.gms.internal.ads.Vb;

public interface MainThreadPoster {

    /**
     * Works only when this is a Vb whose f is a TaskExecutor; any other implementor throws
     * ClassCastException.
     */
    default void post(
            Runnable runnable
    ) {
        ((TaskExecutor) ((Vb) this).f).execute(runnable);
    }
}
