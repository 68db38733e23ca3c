package actionmode;

/** Stand-in for the AppCompat action mode: finish ends it. */
public final class ActionModeHandle {
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
