/*
 * On each global layout, subtracts the watched view's height from its root view's height and, when
 * the difference exceeds 100 pixels, sets the shared flag.
 */
package app.lockscreen;

import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    /**
     * A one-element array lets the creator read the result written here.
     */
    public final boolean[] keyboardVisible;

    public KeyboardLayoutListener(View view, boolean[] keyboardVisible) {
        this.view = view;
        this.keyboardVisible = keyboardVisible;
    }

    @Override
    public void onGlobalLayout() {
        View rootView = view.getRootView();
        int heightDiff = rootView.getHeight() - view.getHeight();
        if (heightDiff > 100) { // If more than 100 pixels, it's probably a keyboard...
            // Only true is ever written; nothing here sets the flag back to false.
            keyboardVisible[0] = true;
        }

    }
}
