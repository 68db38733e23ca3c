package cache;

import maps.IndexedArrayMap;

/** Stand-in for Glide's array map that keeps its hash code until the map changes. */
public final class HashCachingArrayMap extends IndexedArrayMap {
    public int cachedHashCode;

    @Override
    public Object put(Object key, Object value) {
        cachedHashCode = 0;
        return super.put(key, value);
    }

    @Override
    public int hashCode() {
        if (cachedHashCode == 0) {
            cachedHashCode = super.hashCode();
        }
        return cachedHashCode;
    }
}
