package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the ads SDK's atomic helpers. */
public final class PendingExceptions {
    /** Keeps the first exception only: later ones leave the holder as it is. */
    public static void keepFirst(AtomicReference holder, RuntimeException exception) {
        holder.compareAndSet(null, exception);
    }
}
