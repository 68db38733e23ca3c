/*
 * Task of call type 4 that, when run on a client connection, completes its TaskCompletion with
 * false. It needs no feature check and no features. Before finishing, it removes the connection's
 * listener stored under the null key. Remote errors fail the completer with a StatusException, and
 * runtime errors are set directly.
 */
package app.signin;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import api.Feature;
import app.status.StatusException;
import tasks.TaskCompletion;
import tasks.TaskState;
import util.Checks;

public final class SignOutTask extends ApiTask {
    public final TaskCompletion completer;

    public SignOutTask(TaskCompletion completion) {
        super(4);
        this.completer = completion;
    }

    @Override // signin.ApiTask
    public final boolean isFeatureCheckRequired(ClientConnection clientConnection) {
        Checks.checkCast(clientConnection.registeredListeners.get(null));
        return false;
    }

    @Override // signin.ApiTask
    public final Feature[] getRequiredFeatures(ClientConnection clientConnection) {
        Checks.checkCast(clientConnection.registeredListeners.get(null));
        return null;
    }

    @Override // signin.ApiTask
    public final void onStatusFailure(Status status) {
        this.completer.setException(new StatusException(status));
    }

    @Override // signin.ApiTask
    public final void onRuntimeFailure(RuntimeException exception) {
        this.completer.setException(exception);
    }

    @Override // signin.ApiTask
    public final void runTask(ClientConnection clientConnection) throws DeadObjectException {
        try {
            finishSignOut(clientConnection);
        } catch (DeadObjectException exception) {
            // A dead connection first fails the task with a status and is then rethrown, so both
            // the task and the caller learn that the binder died.
            onStatusFailure(ApiTask.statusFromException(exception));
            throw exception;
        } catch (RemoteException exception) {
            onStatusFailure(ApiTask.statusFromException(exception));
        } catch (RuntimeException exception) {
            this.completer.setException(exception);
        }
    }

    @Override // signin.ApiTask
    public final void setCompletionState(TaskRegistry registry, boolean completed) {
    }

    public final void finishSignOut(ClientConnection clientConnection) throws RemoteException {
        Checks.checkCast(clientConnection.registeredListeners.remove(null));
        TaskState task = this.completer.task;
        // Completion is decided under the task lock, so a task already finished elsewhere keeps
        // its earlier result and is not overwritten.
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.result = Boolean.FALSE;
        }
        // Listeners are flushed after the lock is released, so their callbacks do not run while
        // the lock is held.
        task.listeners.flush(task);
    }
}
