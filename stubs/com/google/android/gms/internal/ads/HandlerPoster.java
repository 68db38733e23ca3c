package com.google.android.gms.internal.ads;

import app.threading.MainThreadPoster;
import executors.TaskExecutor;

import android.os.Handler;

/** Stand-in for the ads SDK's main-thread poster: executor posts through handler. */
public final class HandlerPoster implements MainThreadPoster {
    public final Handler handler;
    public final TaskExecutor executor;

    public HandlerPoster(Handler handler) {
        this.handler = handler;
        this.executor = new TaskExecutor(handler);
    }
}
