package pool;

/** Stand-in for Glide's byte array pool; only the type is used here. */
public interface BufferPool {
}
