package com.bumptech.glide;

/** When the last full-screen ad closed, in milliseconds. */
public final class c_2 {
    public static long a_3;
}
