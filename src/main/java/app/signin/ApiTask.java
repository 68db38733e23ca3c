package app.signin;

import android.os.DeadObjectException;
import android.os.RemoteException;

import api.Feature;

import com.google.android.gms.common.api.Status;

/** A queued API call: run against a connected client, it completes or fails its own task. */
public abstract class ApiTask {
    public final int callType;

    public ApiTask(int callType) {
        this.callType = callType;
    }

    public abstract boolean isFeatureCheckRequired(ClientConnection clientConnection);

    public abstract Feature[] getRequiredFeatures(ClientConnection clientConnection);

    public abstract void onStatusFailure(Status status);

    public abstract void onRuntimeFailure(RuntimeException exception);

    public abstract void runTask(ClientConnection clientConnection) throws DeadObjectException;

    public abstract void setCompletionState(TaskRegistry registry, boolean completed);

    /** A remote failure becomes status 19, with the exception's name and message. */
    public static Status statusFromException(RemoteException exception) {
        return new Status(19, exception.getClass().getSimpleName() + ": " + exception.getLocalizedMessage(), null);
    }
}
