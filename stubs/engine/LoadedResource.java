package engine;

/** Stand-in for Glide's loaded resource; only the type is used here. */
public interface LoadedResource {
}
