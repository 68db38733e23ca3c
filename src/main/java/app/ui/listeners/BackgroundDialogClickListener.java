package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import callbacks.AdCallback;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.Background_Activity;

import java.util.ArrayList;

/**
 * Wallpaper choice click: closes the chooser dialog, shows loading, then hands off through
 * LoadedAds.rewarded once the rewarded ad is there.
 */
public final class BackgroundDialogClickListener implements View.OnClickListener {

    public final Background_Activity activity;
    public final AlertDialog dialog;
    public final ArrayList items;
    public final int index;

    public BackgroundDialogClickListener(
            Background_Activity activity,
            AlertDialog dialog,
            ArrayList items,
            int index
    ) {
        this.activity = activity;
        this.dialog = dialog;
        this.items = items;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(
            View v
    ) {


        // Dismiss comes first so the check below sees the dialog closed before any loading work
        // starts.
        dialog.dismiss();

        if (
                !dialog.isShowing()
        ) {

            // With no ad loaded yet, the loading dialog asks for one and comes back here with it.
            activity.adChoice = this;
            activity.loadingDialog.show();

            if (
                    com.bumptech.glide.LoadedAds.rewarded != null
            ) {

                activity.loadingDialog.dismiss();

                // The loading dialog is closed before LoadedAds.rewarded.show takes over, with an
                // AdCallback for this index.
                com.bumptech.glide.LoadedAds.rewarded.show(
                        activity,
                        new AdCallback(
                                activity,
                                index
                        )
                );

                // Once show has been called, the runnable stored as its full-screen callback applies
                // the wallpaper at index.
                com.bumptech.glide.LoadedAds.rewarded.callbacks.fullScreenCallback = new BackgroundRunnable(
                        activity,
                        items,
                        index
                );
            }
        }
    }
}
