package com.google.android.gms.common.api;

import android.app.PendingIntent;

/** Stand-in for the Play services status: g the code, h the message, i a resolution or null. */
public final class Status {
    public final int g;
    public final String h;
    public final PendingIntent i;

    public Status(int code, String message, PendingIntent resolution) {
        this.g = code;
        this.h = message;
        this.i = resolution;
    }
}
