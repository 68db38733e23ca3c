/*
 * Holds option-to-value pairs and serves as a cache Key. updateDiskCacheKey walks the entries in
 * map order and hands each option's encoded key, stored value and the digest to that option's
 * updater. getValue falls back to the option's default only when the option is absent.
 */
package app.image;

import cache.HashCachingArrayMap;
import maps.IndexedArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final HashCachingArrayMap values = new HashCachingArrayMap();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size; i++) {
            Option option = (Option) values.keyAt(i);
            Object value = values.valueAt(i);
            CacheKeyUpdater updater = option.updater;
            // The bytes are stored on the Option itself, so every Options instance sharing that
            // option reuses them.
            if (option.encodedKey == null) {
                option.encodedKey = option.key.getBytes(CHARSET);
            }
            updater.update(option.encodedKey, value, messageDigest);
        }
    }

    public final Object getValue(Option option) {
        IndexedArrayMap map = this.values;
        // containsKey is checked first so an option explicitly mapped to null returns null rather
        // than its default.
        return map.containsKey(option) ? map.getOrDefault(option, null) : option.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }


}
