/*
 * Click handler for one language row: it records languageIndex as the activity's selectedPosition,
 * then redraws every flag in flagsByPosition so only the chosen one appears selected.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.R;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.LanguageActivity;

import java.util.HashMap;

public final class LanguageClickListener implements View.OnClickListener {

    public final LanguageActivity activity;
    public final int languageIndex;

    public LanguageClickListener(
            LanguageActivity activity,
            int languageIndex
    ) {
        this.activity = activity;
        this.languageIndex = languageIndex;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(
            View v
    ) {
        LanguageActivity activity = this.activity;
        // This is set before the loop because the loop compares each key against selectedPosition.
        // Example: languageIndex 2 with keys 0 to 3 marks key 2 selected and 0, 1 and 3
        // unselected. A repeated click on the same row redraws the same result.
        activity.selectedPosition = languageIndex;

        HashMap flagsMap = activity.flagsByPosition;
        // Every flag is redrawn, so only the key equal to selectedPosition shows language_selected;
        // keys must be Integer or the cast throws.
        for (Object id : flagsMap.keySet()) {
            int index = (Integer) id;
            ImageView button = (ImageView) flagsMap.get(id);
            button.setImageResource(
                    index == activity.selectedPosition ? R.drawable.language_selected : R.drawable.language_unselected
            );
        }
    }
}
