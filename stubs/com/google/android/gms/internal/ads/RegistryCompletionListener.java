package com.google.android.gms.internal.ads;

import app.signin.TaskRegistry;

import tasks.TaskCompletion;

/**
 * Stand-in for the Play services completion listener. Kind 2 removes its completion from the
 * registry's pending tasks once the task completes.
 */
public final class RegistryCompletionListener implements Runnable {
    public final TaskRegistry registry;
    public final TaskCompletion completion;
    public final int kind;

    public RegistryCompletionListener(TaskRegistry registry, TaskCompletion completion, int kind, boolean unused) {
        this.registry = registry;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            registry.pendingTasks.remove(completion);
        }
    }
}
