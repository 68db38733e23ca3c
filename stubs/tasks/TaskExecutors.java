package tasks;

import app.threading.ThreadExecutor;

/** Stand-in for the Play services executors: the default one runs on the main thread. */
public final class TaskExecutors {
    public static final ThreadExecutor DEFAULT_EXECUTOR = new ThreadExecutor();
}
