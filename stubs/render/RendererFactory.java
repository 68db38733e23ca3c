package render;

/** Stand-in for the factory interface that gives a renderer for a request. */
public interface RendererFactory {
    Renderer createRenderer(WriteRequest writeRequest);
}
