package render;

/** Stand-in for the renderer type that RendererFactory gives. */
public interface Renderer {
}
