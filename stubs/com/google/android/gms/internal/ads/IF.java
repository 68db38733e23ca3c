package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the ads video player's asynchronous codec input queue: a is the codec, d holds the
 * first pending failure, e is the condition a flushing thread waits on, g the shared pool of used
 * buffer params and h the lock around secure queueing.
 */
public final class IF {
    public static final ArrayDeque g = new ArrayDeque();
    public static final Object h = new Object();

    public final MediaCodec a;
    public final AtomicReference d = new AtomicReference();
    public final OpenableCondition e = new OpenableCondition();

    public IF(MediaCodec codec) {
        this.a = codec;
    }
}
