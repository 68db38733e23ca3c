package app.status;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

    public final Status status;

    public StatusException(
            Status status
    ) {
        // The message reads as g, a colon, then h, with an empty string when h is null.
        super(
                status.g + ": " + (status.h == null ? "" : status.h)
        );
        this.status = status;
    }
}
