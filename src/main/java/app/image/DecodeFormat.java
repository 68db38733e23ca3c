package app.image;

/** Options for decoding bitmaps. */
public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    /**
     * ARGB_8888 is the default, using 4 bytes per pixel against 2 for RGB_565.
     */
    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
