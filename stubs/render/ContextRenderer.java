package render;

import android.content.Context;

/** Stand-in for the renderer of a context: kind picks which of the library's renderers it is. */
public final class ContextRenderer implements Renderer {
    public final Context context;
    public final int kind;

    public ContextRenderer(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
