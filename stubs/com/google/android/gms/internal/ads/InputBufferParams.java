package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

/** Stand-in for the ads SDK's queued input buffer: index, size, crypto info, time in µs, flags. */
public final class InputBufferParams {
    public int index;
    public int size;
    public MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    public long presentationTimeUs;
    public int flags;
}
