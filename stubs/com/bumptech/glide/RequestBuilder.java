package com.bumptech.glide;

import requestoptions.BaseOptions;
import target.ImageTarget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for Glide's request builder. The model is a drawable resource id; into loads it as the
 * transcode class (a Bitmap or a Drawable) and hands it to the target. The ImageView scales it by
 * its own scale type.
 */
public final class RequestBuilder extends BaseOptions {
    public final Glide glide;
    public final RequestManager requestManager;
    public final Class transcodeClass;
    public final Context context;
    public Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    @Override
    public RequestBuilder apply(BaseOptions options) {
        super.apply(options);
        return this;
    }

    public void into(ImageTarget target, BaseOptions options) {
        int resourceId = (Integer) model;
        target.onResourceReady(Bitmap.class.equals(transcodeClass) ? BitmapFactory.decodeResource(context.getResources(), resourceId) : context.getDrawable(resourceId));
    }
}
