package api;

/** Stand-in for the Play services options of an API that takes none. */
public final class DefaultOptions implements ApiOptions {
}
