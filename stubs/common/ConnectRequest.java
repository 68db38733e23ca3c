package common;

/** Stand-in for the Play services connection progress callback type. */
public interface ConnectRequest {
}
