package androidx.emoji2.text;

import java.util.concurrent.ThreadFactory;

/** Stand-in for the AndroidX emoji thread factory: every thread carries the given name. */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
