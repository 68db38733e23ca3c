package app.image;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * An object that contributes a unique identifier of itself to a cache key digest.
 * Every object that contributes to the calculation of the key
 * needs to implement equals and hashCode.
 */
public interface Key {

    /** Charset used to encode string keys. */
     Charset CHARSET = Charset.forName("UTF-8");

    /** Part of the contract outlined by {@link Object#equals(Object)}. */
     @Override
     boolean equals(Object o);

    /** Part of the contract outlined by {@link Object#hashCode()}. */
     @Override
     int hashCode();

    /**
     * Update messageDigest with the bytes of a unique identifier representing this object. The given bytes must uniquely represent
     * this object class and state for the life of the program.
     */
     void updateDiskCacheKey(MessageDigest messageDigest);
}
