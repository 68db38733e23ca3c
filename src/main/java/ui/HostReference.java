package ui;

/** Points at the screen that hosts a list, for the list's click listeners. */
public final class HostReference {
    public final Object owner;

    public HostReference(Object owner) {
        this.owner = owner;
    }
}
