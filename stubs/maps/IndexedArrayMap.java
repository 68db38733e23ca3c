package maps;

import java.util.Arrays;
import java.util.Objects;

/**
 * Stand-in for the AndroidX array map: keys and values in two arrays, ordered by the keys' hash
 * codes (equal hash codes in the order they were first put), so that maps with equal entries hold
 * them in the same order. Two maps are equal when they hold equal values under equal keys.
 */
public class IndexedArrayMap {
    public int size;
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];

    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public Object keyAt(int index) {
        return keys[index];
    }

    public Object valueAt(int index) {
        return values[index];
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? values[index] : defaultValue;
    }

    /** Returns the value the key held before, or null. */
    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        int at = size;
        while (at > 0 && Objects.hashCode(keys[at - 1]) > Objects.hashCode(key)) {
            at--;
        }
        System.arraycopy(keys, at, keys, at + 1, size - at);
        System.arraycopy(values, at, values, at + 1, size - at);
        keys[at] = key;
        values[at] = value;
        size++;
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IndexedArrayMap) || ((IndexedArrayMap) o).size != size) {
            return false;
        }
        IndexedArrayMap other = (IndexedArrayMap) o;
        for (int i = 0; i < size; i++) {
            if (!other.containsKey(keys[i]) || !Objects.equals(values[i], other.getOrDefault(keys[i], null))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < size; i++) {
            hash += Objects.hashCode(keys[i]) ^ Objects.hashCode(values[i]);
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            text.append(i > 0 ? ", " : "").append(keys[i]).append('=').append(values[i]);
        }
        return text.append('}').toString();
    }
}
