package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the ads video player's asynchronous codec input queue: the codec, the first pending
 * failure, the condition a flushing thread waits on, the shared pool of used buffer params and the
 * lock around secure queueing.
 */
public final class CodecInputQueue {
    public static final ArrayDeque paramsPool = new ArrayDeque();
    public static final Object secureQueueLock = new Object();

    public final MediaCodec codec;
    public final AtomicReference pendingException = new AtomicReference();
    public final OpenableCondition flushCondition = new OpenableCondition();

    public CodecInputQueue(MediaCodec codec) {
        this.codec = codec;
    }
}
