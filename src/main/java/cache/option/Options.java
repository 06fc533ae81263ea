/*
 * Stores option values keyed by Option and exposes them with typed lookups. get falls back to the
 * option's default when no entry exists, and update passes every stored entry to its option's
 * updater, so the digest reflects the stored values. Equality and hashing delegate to the
 * underlying map.
 */
package cache.option;

import java.security.MessageDigest;

import util.KeyValueArrayMap;

public final class Options implements Digestible {
    public final KeyValueArrayMap<Option<?>, Object> values = new KeyValueArrayMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // Presence decides, not the value: a key stored with null returns null rather than the
        // option's default.
        return values.containsKey(option)
                ? (T) values.getOrDefault(option, null) : option.value;
    }

    public void putAll(Options options) {
        values.putAll(options.values);
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void update(MessageDigest messageDigest) {
        for (int i = 0; i < values.size; i++) {
            Option<?> key = values.keyAt(i);

            Object value = values.valueAt(i);

            Option.Updater updater = key.updater;
            // The key string is encoded once and cached on the Option, so later digests reuse the
            // same bytes.
            if (key.keyBytes == null) {
                key.keyBytes = key.key.getBytes(Digestible.CHARSET);
            }
            updater.update(key.keyBytes, value, messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
