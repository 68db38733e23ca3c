package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

/** Stand-in for the ads SDK's queued input buffer: index, size, crypto info, time in µs, flags. */
public final class HF {
    public int a;
    public int b;
    public MediaCodec.CryptoInfo c = new MediaCodec.CryptoInfo();
    public long d;
    public int e;
}
