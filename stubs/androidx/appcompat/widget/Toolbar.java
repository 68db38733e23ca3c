package androidx.appcompat.widget;

import menuview.ExpandedItemPresenter;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the AppCompat Toolbar: expandedMenuPresenter presents the menu item expanded in it,
 * if any.
 */
public final class Toolbar extends FrameLayout {
    public ExpandedItemPresenter expandedMenuPresenter;

    public Toolbar(Context context) {
        super(context);
    }
}
