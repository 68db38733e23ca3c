package tasks;

/** Stand-in for the Play services task completion source: the first outcome wins. */
public final class TaskCompletion {
    public final TaskState task = new TaskState();

    public void setException(Exception exception) {
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.exception = exception;
        }
        task.listeners.flush(task);
    }
}
