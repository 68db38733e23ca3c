/*
 * Names one decoding option by a non-empty string key, with a default value and a CacheKeyUpdater
 * that writes it into a disk cache key. Equality and hashing use only the key, so two options with
 * the same key but different defaults count as the same map key.
 */
package app.image;

import callbacks.ModeCallback;
import text.StringBuilders;

import android.text.TextUtils;

public final class Option {
    public static final ModeCallback DEFAULT_UPDATER = new ModeCallback(4);
    public final String key;
    public final Object value;
    public final CacheKeyUpdater updater;
    /**
     * Filled lazily by Options with the key's UTF-8 bytes; volatile so other threads see the array
     * once set, and a repeated fill yields identical bytes.
     */
    public volatile byte[] encodedKey;

    public Option(String key, Object value, CacheKeyUpdater updater) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so both are rejected.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    public static Option memory(Object value, String key) {
        return new Option(key, value, DEFAULT_UPDATER);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            Option other = (Option) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAll(new StringBuilder("Option{key='"), key, "'}");
    }
}
