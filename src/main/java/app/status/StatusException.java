package app.status;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

    public final Status status;

    public StatusException(
            Status status
    ) {
        // The message reads as the code, a colon, then the message, with an empty string when the
        // message is null.
        super(
                status.statusCode + ": " + (status.statusMessage == null ? "" : status.statusMessage)
        );
        this.status = status;
    }
}
