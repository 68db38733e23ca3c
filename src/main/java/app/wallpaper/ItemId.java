/*
 * Wraps the int index that WallpaperAdapter passes to Glide for one grid item.
 */
package app.wallpaper;

public final class ItemId {
    public final int index;

    public ItemId(int index) {
        this.index = index;
    }
}
