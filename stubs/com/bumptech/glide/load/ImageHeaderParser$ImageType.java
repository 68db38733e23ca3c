package com.bumptech.glide.load;

/** Stand-in for Glide's image type; only the type is used here. */
public final class ImageHeaderParser$ImageType {
}
