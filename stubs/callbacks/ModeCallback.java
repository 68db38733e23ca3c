package callbacks;

import app.image.CacheKeyUpdater;

import java.security.MessageDigest;

/**
 * Stand-in for Glide's cache key updaters. Mode 4 is Option.memory's: a memory-only option adds
 * nothing to the disk cache key.
 */
public final class ModeCallback implements CacheKeyUpdater {
    public final int mode;

    public ModeCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }
}
