package render;

/** Stand-in for the request a renderer is made for; only the type is used here. */
public final class WriteRequest {
}
