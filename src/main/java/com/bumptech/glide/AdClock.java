package com.bumptech.glide;

/** When the last full-screen ad closed, in milliseconds. */
public final class AdClock {
    public static long lastClosedMillis;
}
