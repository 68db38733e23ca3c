/*
 * Inflates one row per entry in language_names and marks the row at selectedPosition. It keeps
 * each row's flag ImageView by position, and each row's LanguageClickListener gets the same
 * position. Continue applies the chosen code, opens the landing screen and closes this list.
 */
package gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.listeners.LanguageClickListener;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.R;

import java.util.HashMap;

/** The first-run language list: a tap marks a language, and Continue applies it. */
public final class LanguageActivity extends Activity {
    /**
     * Starts from the language already in use, so that row is the one marked when the list first
     * shows.
     */
    public int selectedPosition = StartActivity.languagePosition;
    /** Each row's position with the ImageView that marks it as chosen or not. */
    public final HashMap flagsByPosition = new HashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ViewGroup list = findViewById(R.id.languages);
        String[] names = getResources().getStringArray(R.array.language_names);
        for (int i = 0; i < names.length; i++) {
            View row = getLayoutInflater().inflate(R.layout.item_language, list, false);
            ((TextView) row.findViewById(R.id.languageName)).setText(names[i]);
            ImageView flag = row.findViewById(R.id.languageFlag);
            flag.setImageResource(i == selectedPosition ? R.drawable.language_selected : R.drawable.language_unselected);
            flagsByPosition.put(i, flag);
            row.setOnClickListener(new LanguageClickListener(this, i));
            list.addView(row);
        }
        findViewById(R.id.btnContinue).setOnClickListener(view -> {
            // Row i stands for LANGUAGES[i], so language_names and LANGUAGES must list the same
            // languages in the same order.
            StartActivity.applyLanguage(this, StartActivity.LANGUAGES[selectedPosition]);
            startActivity(new Intent(this, LandingActivity.class));
            // Finishing takes this list off the back stack, so Back from the landing screen does
            // not lead here.
            finish();
        });
    }
}
