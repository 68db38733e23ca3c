package executors;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's executor that runs each task on its handler's thread. */
public final class TaskExecutor implements Executor {
    public final Handler handler;

    public TaskExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
