/*
 * Collects a dot pattern on a DrawingView with the nine dots shown. Each completed stroke's dot
 * string goes to onPatternDrawn, where firstPattern carries the state between the first draw and
 * the confirmation. A matching pair is stored through Settings, then AdEventTask kind 1 runs after
 * the interstitial.
 */
package gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities;

import config.Settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.listeners.AdEventTask;

import com.bumptech.glide.LoadedAds;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.DrawingView;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.R;

/**
 * Sets the pattern: drawn once, then again to confirm. A confirmation that differs starts over;
 * the matching pair is saved and the wallpapers come next.
 */
public final class PatternActivity extends Activity {
    public DrawingView patternDrawing;
    public TextView patternTitle;
    /** The pattern drawn first, null until then. */
    public String firstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern);
        patternTitle = findViewById(R.id.patternTitle);
        patternDrawing = findViewById(R.id.patternDrawing);
        patternDrawing.showDots = true;
        patternDrawing.setOnTouchListener((view, event) -> {
            patternDrawing.handleTouch(event);
            if (patternDrawing.gestureComplete) {
                onPatternDrawn(patternDrawing.getPattern());
                // The dot string has already been read, so clearing here empties the grid for the
                // next draw.
                patternDrawing.clear();
            }
            return false;
        });
    }

    public void onPatternDrawn(String pattern) {
        // For example, a first draw of "1235" followed by "1235" saves, while "1236" resets to the
        // first step. A stroke that misses every dot gives "", which is handled like any other
        // string, so two such strokes also save.
        if (firstPattern == null) {
            firstPattern = pattern;
            patternTitle.setText(R.string.confirm_pattern);
        } else if (!pattern.equals(firstPattern)) {
            firstPattern = null;
            patternTitle.setText(R.string.draw_pattern);
            Toast.makeText(this, "The patterns differ, draw a new one", Toast.LENGTH_SHORT).show();
        } else {
            new Settings(this).setPattern(firstPattern, pattern);
            LoadedAds.showInterstitial(this, new AdEventTask(this, 1));
        }
    }
}
