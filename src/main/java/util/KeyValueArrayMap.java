/*
 * An insertion-ordered map held in two parallel lists, where index i of keys pairs with index i of
 * vals. Lookups scan linearly through indexOf. The public size field mirrors the list length, and
 * the index readers walk entries up to it. equals and hashCode ignore entry order.
 */
package util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A small map kept as parallel arrays, read by index ({@link #keyAt}, {@link #valueAt}) up to
 * {@link #size}.
 */
public final class KeyValueArrayMap<K, V> {
    private final List<K> keys = new ArrayList<>();
    private final List<V> vals = new ArrayList<>();
    /**
     * Written only when put adds a new key; callers loop from 0 to size - 1 with keyAt and
     * valueAt.
     */
    public int size;

    public boolean containsKey(Object key) {
        return keys.contains(key);
    }

    public V getOrDefault(Object key, V fallback) {
        int index = keys.indexOf(key);
        return index < 0 ? fallback : vals.get(index);
    }

    public V put(K key, V value) {
        int index = keys.indexOf(key);
        // For a key already present, the value is replaced in place and the old one returned, so
        // size stays the same.
        if (index >= 0) return vals.set(index, value);
        keys.add(key);
        vals.add(value);
        size = keys.size();
        return null;
    }

    public void putAll(KeyValueArrayMap<? extends K, ? extends V> other) {
        for (int i = 0; i < other.size; i++) put(other.keyAt(i), other.valueAt(i));
    }

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return vals.get(index);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof KeyValueArrayMap)) return false;
        KeyValueArrayMap<?, ?> other = (KeyValueArrayMap<?, ?>) o;
        if (other.size != size) return false;
        for (int i = 0; i < size; i++) {
            // containsKey is checked first because getOrDefault returns null both for a missing
            // key and for a key mapped to null.
            if (!other.containsKey(keys.get(i)) || !Objects.equals(other.getOrDefault(keys.get(i), null), vals.get(i))) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Summing key-xor-value hashes gives the same result in any insertion order, which keeps
        // it consistent with equals.
        for (int i = 0; i < size; i++) hash += Objects.hashCode(keys.get(i)) ^ Objects.hashCode(vals.get(i));
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            if (i > 0) sb.append(", ");
            sb.append(keys.get(i)).append('=').append(vals.get(i));
        }
        return sb.append('}').toString();
    }
}
