/*
 * Click listener whose action depends on an int type, with the target cast to that type's object.
 * Type 0 is a wallpaper grid item: it resolves the holder's adapter position, then either opens an
 * unlock dialog for a locked wallpaper or selects it on the host Background_Activity. Type 1
 * toggles a MaterialCalendar selector, and type 2 sends message 1 with the dialog to a
 * DialogController's handler. Type 3 finishes an action mode, and any other type collapses the
 * Toolbar's expanded action view if one exists. A target that does not match its type throws
 * ClassCastException.
 */
package app.wallpaper;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import actionmode.ActionModeHandle;
import alert.DialogController;
import dialogs.DialogActionListener;
import app.ui.listeners.BackgroundDialogClickListener;
import prefs.PrefsStore;

import com.google.android.material.datepicker.MaterialCalendar;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.R;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.Background_Activity;

import java.util.ArrayList;

import menu.MenuEntry;

import menuview.ExpandedItemPresenter;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; target must be of the class that branch casts to.
     */
    public final int moduleType;
    public final Object target;

    public ItemClickListener(Object target, int type) {
        this.moduleType = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.moduleType) {
            case 0:
                // Without the static host there is no activity to act on, so the click is ignored.
                if (WallpaperAdapter.host == null) {
                    return;
                }
                ImageViewHolder imageViewHolder = (ImageViewHolder) this.target;
                RecyclerView recyclerView = imageViewHolder.recyclerView;
                // A holder detached from its RecyclerView yields -1, the same as having no adapter
                // position, and nothing happens.
                int position = recyclerView == null ? -1 : recyclerView.getAdapterPositionInRecyclerView(imageViewHolder);
                if (position != -1) {
                    Background_Activity background_Activity = (Background_Activity) WallpaperAdapter.host.owner;
                    // Items after index 18 stay locked until their enablewall_ flag is set
                    if (position > 18) {
                        PrefsStore prefsStore = background_Activity.prefs;
                        // The key is the prefix plus the position, e.g. position 25 reads
                        // enablewall_25; a missing key reads as false, meaning locked.
                        StringBuilder sb = new StringBuilder("enablewall_");
                        sb.append(position);
                        if (!prefsStore.preferences.getBoolean(sb.toString(), false)) {
                            ArrayList arrayList = background_Activity.wallpapers;
                            View inflate = LayoutInflater.from(background_Activity).inflate(R.layout.dialog_unlock_wallpaper, null);
                            AlertDialog create = new AlertDialog.Builder(background_Activity).setView(inflate).create();
                            // A transparent background and a width and height that match the parent
                            // let the inflated layout fill the window.
                            if (create.getWindow() != null) {
                                create.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                                layoutParams.copyFrom(create.getWindow().getAttributes());
                                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                                create.getWindow().setAttributes(layoutParams);
                            }
                            ((TextView) inflate.findViewById(R.id.messageText)).setText(background_Activity.getString(R.string.Use_wallpaper));
                            // OK hands the dialog, the wallpaper list and the position to
                            // BackgroundDialogClickListener; cancel uses DialogActionListener with
                            // mode 3.
                            inflate.findViewById(R.id.btnok).setOnClickListener(new BackgroundDialogClickListener(background_Activity, create, arrayList, position));
                            inflate.findViewById(R.id.btncancle).setOnClickListener(new DialogActionListener(create, 3));
                            create.show();
                            // Returning here keeps a locked wallpaper from being selected on this
                            // click.
                            return;
                        }
                    }
                    // Positions 0 to 18 are selected directly, as is a later position whose flag
                    // is true, e.g. position 25 once enablewall_25 is set.
                    Background_Activity.selectWallpaper(background_Activity, background_Activity.wallpapers, position);
                    return;
                }
                return;
            case 1:
                // Selects 1 when the selector is 2 and 2 when it is 1. Any other value is left
                // alone.
                MaterialCalendar calendar = (MaterialCalendar) this.target;
                int i = calendar.calendarSelector;
                if (i == 2) {
                    calendar.setSelector(1);
                    return;
                } else {
                    if (i == 1) {
                        calendar.setSelector(2);
                        return;
                    }
                    return;
                }
            case 2:
                DialogController dialogController = (DialogController) this.target;
                // obtainMessage attaches the dialog as the message object, and sendToTarget queues
                // it on the handler's thread instead of handling it now.
                dialogController.handler.obtainMessage(1, dialogController.dialog).sendToTarget();
                return;
            case 3:
                ((ActionModeHandle) this.target).finish();
                return;
            default:
                // With no presenter or no expanded item there is nothing to collapse, and the
                // click does nothing.
                ExpandedItemPresenter presenter = ((Toolbar) this.target).expandedMenuPresenter;
                MenuEntry menuEntry = presenter == null ? null : presenter.expandedItem;
                if (menuEntry != null) {
                    menuEntry.collapseActionView();
                    return;
                }
                return;
        }
    }
}
