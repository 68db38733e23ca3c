package tasks;

/**
 * Stand-in for the Play services task: complete, result and exception are guarded by lock, and
 * listeners run once the task is complete.
 */
public final class TaskState {
    public final Object lock = new Object();
    public boolean complete;
    public Object result;
    public Exception exception;
    public final ListenerQueue listeners = new ListenerQueue();

    public void flushIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listeners.flush(this);
    }
}
