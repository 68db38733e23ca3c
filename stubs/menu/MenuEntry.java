package menu;

/** Stand-in for the AppCompat menu item: collapsing an expanded action view. */
public final class MenuEntry {
    public boolean actionViewExpanded;

    /** Returns whether there was an expanded action view to collapse. */
    public boolean collapseActionView() {
        boolean wasExpanded = actionViewExpanded;
        actionViewExpanded = false;
        return wasExpanded;
    }
}
