/*
 * Deferred wallpaper selection: it keeps the activity, list and position given at construction and
 * passes all three unchanged to the static Background_Activity.selectWallpaper when execute runs.
 */
package app.ui.listeners;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.Background_Activity;

import java.util.ArrayList;

import adsupport.Task;

public final class BackgroundRunnable extends Task {

    public final Background_Activity activity;
    public final ArrayList items;
    public final int index;

    public BackgroundRunnable(
            Background_Activity activity,
            ArrayList items,
            int index
    ) {
        this.activity = activity;
        this.items = items;
        this.index = index;
    }

    @Override // adsupport.Task
    public final void execute() {
        Background_Activity.selectWallpaper(
                activity,
                items,
                index
        );
    }
}
