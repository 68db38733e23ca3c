/*
 * Button handler for the landing screen's overlay permission dialog: action 0 opens the system
 * screen for granting draw-over-other-apps permission, and any other action gives up on it.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.R;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.LandingActivity;

public final class OverlayPermissionClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final LandingActivity activity;

    public OverlayPermissionClickListener(
            LandingActivity activity,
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

        switch (action) {

            case 0:

                // Started for a result, so the outcome comes back to the landing activity's
                // onActivityResult with request code 11, which that handler must match.
                activity.startActivityForResult(
                        new Intent(
                                "android.settings.action.MANAGE_OVERLAY_PERMISSION"
                        ),
                        11
                );

                break;

            default:

                // Any other action resets the backup icon to switch_off and closes the landing
                // screen.
                LandingActivity landingActivity = activity;
                // The icon is reset before finish so the switch reads off up to the moment the
                // screen closes.
                landingActivity.backupIcon.setImageResource(
                        R.drawable.switch_off
                );
                landingActivity.finish();
        }
    }
}
