/*
 * Cache key whose digest takes the version key's bytes, then nightMode as four big-endian bytes.
 */
package signature;

import app.image.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/** Stand-in for Glide's resource signature: the night-mode bits on top of the app's version key. */
public final class ResourceKey implements Key {
    public final int nightMode;
    public final Key applicationVersion;

    public ResourceKey(int nightMode, Key applicationVersion) {
        this.nightMode = nightMode;
        this.applicationVersion = applicationVersion;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        applicationVersion.updateDiskCacheKey(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(nightMode).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceKey && nightMode == ((ResourceKey) o).nightMode && applicationVersion.equals(((ResourceKey) o).applicationVersion);
    }

    @Override
    public int hashCode() {
        return 31 * applicationVersion.hashCode() + nightMode;
    }
}
