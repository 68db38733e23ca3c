/*
 * Handles the start screen's dialogs by action. Action 0 opens this app's details page in system
 * settings and closes the dialog. Any other action reads the clicked list position as a language
 * choice, applies that language code and recreates the activity so the screen is rebuilt.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.StartActivity;

public final class StartDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final StartActivity activity;

    public StartDialogClickListener(
            StartActivity activity,
            int action
    ) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(
            DialogInterface dialog,
            int which
    ) {

        StartActivity activity = this.activity;

        switch (action) {

            case 0:

                Intent intent = new Intent();
                // The page is addressed by a package URI built from this app's own package name,
                // so it opens this app's entry rather than a general list.
                intent.setAction(
                        "android.settings.APPLICATION_DETAILS_SETTINGS"
                );
                intent.addFlags(
                        268435456
                );
                intent.setData(
                        Uri.fromParts(
                                "package",
                                activity.getPackageName(),
                                null
                        )
                );
                activity.startActivity(
                        intent
                );
                // The dialog is dismissed only after the settings screen has been requested.
                dialog.dismiss();

                break;

            default:

                String language;
                // List positions map to codes: 0 en, 1 pt, 2 hi, 3 ur, 4 ar, 5 bn. Any other
                // value, such as a negative button id, returns without changes.
                if (
                        which == 0
                ) {
                    int i = StartActivity.languagePosition;
                    language = "en";
                } else if (
                        which == 1
                ) {
                    int i = StartActivity.languagePosition;
                    language = "pt";
                } else if (
                        which == 2
                ) {
                    int i = StartActivity.languagePosition;
                    language = "hi";
                } else if (
                        which == 3
                ) {
                    int i = StartActivity.languagePosition;
                    language = "ur";
                } else if (
                        which == 4
                ) {
                    int i = StartActivity.languagePosition;
                    language = "ar";
                } else if (
                        which != 5
                ) {
                    // Unknown positions leave both the language and the activity untouched.
                    return;
                } else {
                    int i = StartActivity.languagePosition;
                    language = "bn";
                }

                activity.applyLanguage(
                        language
                );
                // recreate comes after applyLanguage so the rebuilt activity starts with the new
                // setting. Example: which 3 applies ur, then the screen is recreated.
                activity.recreate();
        }
    }
}
