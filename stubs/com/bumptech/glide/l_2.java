package com.bumptech.glide;

import android.content.Context;

/** Stand-in for Glide's request manager: f the loader, g the context loads start from. */
public final class l_2 {
    public final b_2 f;
    public final Context g;

    public l_2(b_2 loader, Context context) {
        this.f = loader;
        this.g = context;
    }

    /** The request manager of the given context. */
    public l_2 b(Context context) {
        return new l_2(f, context);
    }
}
