package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for the Glide image loader: c is the application context, and k gives the request
 * manager of a context.
 */
public final class b_2 {
    public final Context c;
    public final l_2 k;

    public b_2(Context applicationContext) {
        this.c = applicationContext;
        this.k = new l_2(this, applicationContext);
    }

    public static b_2 b(Context context) {
        return new b_2(context.getApplicationContext());
    }
}
