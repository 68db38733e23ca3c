/*
 * Holds one wallpaper row's thumbnail and lock icon views, which
 * WallpaperAdapter.onCreateViewHolder fills in after construction.
 */
package app.wallpaper;

import android.view.View;
import android.widget.ImageView;

import recycler.BaseViewHolder;

public final class ImageViewHolder extends BaseViewHolder {
    public ImageView thumbnail;
    public ImageView lockIcon;

    public ImageViewHolder(View view) {
        super(view);
    }
}
