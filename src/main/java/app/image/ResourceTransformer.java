/*
 * Transforms a loaded resource to a target width and height, and as a Key adds its identity to
 * cache keys.
 */
package app.image;

import engine.LoadedResource;

import android.content.Context;

public interface ResourceTransformer extends Key {

    LoadedResource transform(Context context, LoadedResource resource, int outWidth, int outHeight);
}
