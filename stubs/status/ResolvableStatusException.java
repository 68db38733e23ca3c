package status;

import app.status.StatusException;

import com.google.android.gms.common.api.Status;

/** Stand-in for the Play services exception of a status that carries a resolution. */
public final class ResolvableStatusException extends StatusException {
    public ResolvableStatusException(Status status) {
        super(status);
    }
}
