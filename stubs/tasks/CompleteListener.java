package tasks;

import java.util.concurrent.Executor;

/** Stand-in for the Play services completion listener: runs listener on executor. */
public final class CompleteListener {
    public final Executor executor;
    public final Runnable listener;

    public CompleteListener(Executor executor, Runnable listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(TaskState task) {
        executor.execute(listener);
    }
}
