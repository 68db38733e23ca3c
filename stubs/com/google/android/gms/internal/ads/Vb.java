package com.google.android.gms.internal.ads;

import app.threading.MainThreadPoster;
import executors.TaskExecutor;

import android.os.Handler;

/** Stand-in for the ads SDK's main-thread poster: f posts through h. */
public final class Vb implements MainThreadPoster {
    public final Handler h;
    public final TaskExecutor f;

    public Vb(Handler handler) {
        this.h = handler;
        this.f = new TaskExecutor(handler);
    }
}
