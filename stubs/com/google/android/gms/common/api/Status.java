package com.google.android.gms.common.api;

import android.app.PendingIntent;

/** Stand-in for the Play services status: the code, the message, and a resolution or null. */
public final class Status {
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent resolution;

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }
}
