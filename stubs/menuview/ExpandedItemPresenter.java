package menuview;

import menu.MenuEntry;

/** Stand-in for the AppCompat presenter of a toolbar's expanded action view. */
public final class ExpandedItemPresenter {
    public MenuEntry expandedItem;
}
