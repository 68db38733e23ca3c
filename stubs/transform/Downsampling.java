package transform;

/** Stand-in for Glide's downsample strategies. */
public enum Downsampling {
    CENTER_CROP,
    CENTER_INSIDE,
    FIT_CENTER
}
