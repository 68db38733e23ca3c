package adsupport;

/** Stand-in for the ads SDK's load error: the error code and its message. */
public final class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
