package app.image;

/** Color spaces for decoding bitmaps. */
public enum ColorSpace {
    /**
     * DISPLAY_P3 covers a wider gamut than SRGB.
     */
    SRGB,
    DISPLAY_P3;
}
