/*
 * Holds the language codes and the position of the one in use, which LanguageActivity and the
 * language dialog start from. It offers a single-choice language dialog and a settings dialog
 * whose positive button is StartDialogClickListener kind 0. applyLanguage stores the code and
 * switches the locale.
 */
package gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import app.ui.listeners.DismissClickListener;
import app.ui.listeners.StartDialogClickListener;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.R;

import java.util.Arrays;
import java.util.Locale;

/** The app's settings: its language, and this app's page in the system settings. */
public final class StartActivity extends Activity {
    /** The language codes, in the order of the language_names list. */
    public static final String[] LANGUAGES = {"en", "pt", "hi", "ur", "ar", "bn"};
    /** The position of the language in use. */
    public static int languagePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.btnLanguage).setOnClickListener(view -> new AlertDialog.Builder(this)
                .setTitle(R.string.language)
                .setSingleChoiceItems(R.array.language_names, languagePosition, new StartDialogClickListener(this, 1))
                .show());
        findViewById(R.id.btnSettings).setOnClickListener(view -> new AlertDialog.Builder(this)
                .setMessage(R.string.settings_message)
                .setPositiveButton(R.string.open_settings, new StartDialogClickListener(this, 0))
                .setNegativeButton(android.R.string.cancel, new DismissClickListener())
                .show());
    }

    /**
     * Instance form of the static method below, with this activity as the context.
     */
    public void applyLanguage(String code) {
        applyLanguage(this, code);
    }

    /** Sets the app's locale, and keeps it under "language" for the next start. */
    public static void applyLanguage(Context context, String code) {
        // indexOf gives -1 for a code not in LANGUAGES. As the dialog's checked item, -1 leaves
        // nothing checked.
        languagePosition = Arrays.asList(LANGUAGES).indexOf(code);
        // Stored under "language" in the "LOCKSCREEN" preferences, which SplashActivity reads to
        // apply the language again at the next launch.
        context.getSharedPreferences("LOCKSCREEN", Context.MODE_PRIVATE).edit().putString("language", code).apply();
        Locale locale = new Locale(code);
        // Locale.setDefault changes the process default locale, and the configuration update below
        // swaps the application resources' locale. Views inflated afterwards load the new strings,
        // while screens already shown keep their text.
        Locale.setDefault(locale);
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
