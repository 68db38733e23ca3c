/*
 * Runs one remote call and reports its outcome through a TaskCompletion. The descriptor controls
 * the feature check: its autoResolve flag decides whether a check is needed, and its data supplies
 * the Feature array. runTask takes a RemoteCall from the descriptor's source and invokes it with
 * the connection's client and the completer. Remote errors become status exceptions, runtime
 * errors are set on the completer directly, and a dead connection is rethrown. setCompletionState
 * records the completer in the registry and attaches a listener for when the task finishes.
 */
package app.signin;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.RegistryCompletionListener;

import calls.CallDescriptor;
import api.Feature;
import exceptions.ExceptionMapper;
import status.ResolvableStatusException;
import app.status.StatusException;
import tasks.CompleteListener;
import tasks.TaskCompletion;
import tasks.TaskExecutors;
import tasks.TaskState;

public final class FeatureCheckedTask extends ApiTask {
    /**
     * Receives the call's result or exception, and serves as the key in the registry's
     * pendingTasks map.
     */
    public final TaskCompletion completer;
    /**
     * Its source descriptor's data must be the RemoteCall that runTask invokes, or the casts there
     * throw ClassCastException.
     */
    public final CallDescriptor featureRequest;
    public final ExceptionMapper clientCallback;

    public FeatureCheckedTask(int callType, CallDescriptor descriptor, TaskCompletion completion, ExceptionMapper mapper) {
        super(callType);
        this.completer = completion;
        this.featureRequest = descriptor;
        this.clientCallback = mapper;
        // Only call type 2 combined with autoResolve is rejected; every other combination
        // constructs normally.
        if (callType != 2 || !descriptor.autoResolve) {
            return;
        }
        throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
    }

    @Override // signin.ApiTask
    public final boolean isFeatureCheckRequired(ClientConnection clientConnection) {
        return this.featureRequest.autoResolve;
    }

    @Override // signin.ApiTask
    public final Feature[] getRequiredFeatures(ClientConnection clientConnection) {
        // The descriptor's data must be a Feature array, or the cast throws
        // ClassCastException.
        return (Feature[]) this.featureRequest.data;
    }

    @Override // signin.ApiTask
    public final void onStatusFailure(Status status) {
        StatusException statusException;
        // getClass() throws NullPointerException when no mapper was passed in.
        this.clientCallback.getClass();
        // A status with a resolution becomes a ResolvableStatusException. Any other status becomes a
        // plain StatusException.
        if (status.resolution != null) {
            statusException = new ResolvableStatusException(status);
        } else {
            statusException = new StatusException(status);
        }
        this.completer.setException(statusException);
    }

    @Override // signin.ApiTask
    public final void onRuntimeFailure(RuntimeException exception) {
        this.completer.setException(exception);
    }

    @Override // signin.ApiTask
    public final void runTask(ClientConnection clientConnection) throws DeadObjectException {
        try {
            ((RemoteCall) ((CallDescriptor) this.featureRequest.source).data).invoke(clientConnection.client, this.completer);
        } catch (DeadObjectException exception) {
            // DeadObjectException is a RemoteException subclass, so it is caught first and
            // rethrown, and the caller sees the dead connection instead of a status failure.
            throw exception;
        } catch (RemoteException exception) {
            // Other remote errors are converted to a Status and sent through onStatusFailure, so a
            // resolvable status still produces ResolvableStatusException.
            onStatusFailure(ApiTask.statusFromException(exception));
        } catch (RuntimeException exception) {
            this.completer.setException(exception);
        }
    }

    @Override // signin.ApiTask
    public final void setCompletionState(TaskRegistry registry, boolean completed) {
        // The entry is stored before the listener is attached, so it already exists when
        // flushIfComplete runs below.
        registry.pendingTasks.put(this.completer, completed);
        TaskState task = this.completer.task;
        RegistryCompletionListener listener = new RegistryCompletionListener(registry, this.completer, 2, false);
        // The listener runs on the default task executor, not on the caller's thread.
        task.listeners.add(new CompleteListener(TaskExecutors.DEFAULT_EXECUTOR, listener));
        task.flushIfComplete();
    }
}
