package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide's request manager: the loader, and the context loads start from. */
public final class RequestManager {
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /** The request manager of the given context. */
    public RequestManager get(Context context) {
        return new RequestManager(glide, context);
    }
}
