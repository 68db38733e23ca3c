package calls;

/**
 * Stand-in for the Play services call description: data is the required Feature array or the
 * RemoteCall itself, and source the descriptor that carries the call.
 */
public final class CallDescriptor {
    public final Object data;
    public final boolean autoResolve;
    public final CallDescriptor source;

    public CallDescriptor(Object data, boolean autoResolve, CallDescriptor source) {
        this.data = data;
        this.autoResolve = autoResolve;
        this.source = source;
    }
}
