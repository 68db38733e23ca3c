package connection;

/** Stand-in for the Play services connection result: a code and its message. */
public final class ConnectionOutcome {
    public final int code;
    public final String message;

    public ConnectionOutcome(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
