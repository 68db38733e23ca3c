/*
 * Cache key whose digest, equality and hash all come from the version string alone.
 */
package signature;

import app.image.Key;

import java.security.MessageDigest;

/** Stand-in for Glide's string signature: the app's version. */
public final class VersionKey implements Key {
    public final String version;

    public VersionKey(String version) {
        this.version = version;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(version.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VersionKey && version.equals(((VersionKey) o).version);
    }

    @Override
    public int hashCode() {
        return version.hashCode();
    }
}
