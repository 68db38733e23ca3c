/*
 * Dialog button listener that closes the dialog it was clicked on, whichever button was pressed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(
            DialogInterface dialog,
            int which
    ) {
        dialog.dismiss();
    }
}
