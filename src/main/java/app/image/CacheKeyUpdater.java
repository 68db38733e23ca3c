package app.image;

import java.security.MessageDigest;

/**
 * An interface for updating a cache key digest with an option's encoded key and its value. See
 * {@link Options#updateDiskCacheKey(MessageDigest)}.
 */
public interface CacheKeyUpdater {

    /**
     * keyBytes are the option key's UTF-8 bytes, cached on the Option.
     */
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
