package tasks;

import java.util.ArrayDeque;

/** Stand-in for the Play services listener queue: flush hands each listener the task once. */
public final class ListenerQueue {
    public final ArrayDeque<CompleteListener> queue = new ArrayDeque<>();

    public synchronized void add(CompleteListener listener) {
        queue.add(listener);
    }

    public void flush(TaskState task) {
        CompleteListener listener;
        while ((listener = poll()) != null) {
            listener.onComplete(task);
        }
    }

    private synchronized CompleteListener poll() {
        return queue.poll();
    }
}
