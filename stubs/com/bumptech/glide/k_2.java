package com.bumptech.glide;

import requestoptions.BaseOptions;
import target.ImageTarget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for Glide's request builder. The model is a drawable resource id; t loads it as H (a
 * Bitmap or a Drawable) and hands it to the target. The ImageView scales it by its own scale type.
 */
public final class k_2 extends BaseOptions {
    public final b_2 I;
    public final l_2 requestManager;
    public final Class H;
    public final Context F;
    public Object model;

    public k_2(b_2 loader, l_2 requestManager, Class transcodeClass, Context context) {
        this.I = loader;
        this.requestManager = requestManager;
        this.H = transcodeClass;
        this.F = context;
    }

    public k_2 u(Object model) {
        this.model = model;
        return this;
    }

    public k_2 a(BaseOptions options) {
        apply(options);
        return this;
    }

    public void t(ImageTarget target, BaseOptions options) {
        int resourceId = (Integer) model;
        target.onResourceReady(Bitmap.class.equals(H) ? BitmapFactory.decodeResource(F.getResources(), resourceId) : F.getDrawable(resourceId));
    }
}
