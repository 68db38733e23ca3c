package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for the Glide image loader: context is the application context, and
 * requestManagerRetriever gives the request manager of a context.
 */
public final class Glide {
    public final Context context;
    public final RequestManager requestManagerRetriever;

    public Glide(Context applicationContext) {
        this.context = applicationContext;
        this.requestManagerRetriever = new RequestManager(this, applicationContext);
    }

    public static Glide get(Context context) {
        return new Glide(context.getApplicationContext());
    }
}
