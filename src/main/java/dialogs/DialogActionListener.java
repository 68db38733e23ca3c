package dialogs;

import android.app.AlertDialog;
import android.view.View;

/** A dialog button's click. Kind 3, the Cancel of the wallpaper unlock dialog, dismisses it. */
public final class DialogActionListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public DialogActionListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
