/*
 * Names one cache option: a non-empty key, a default value and an updater that feeds the key bytes
 * and a value into a message digest. Equality, hashing and toString use only the key, so two
 * options with the same key but different defaults count as the same map key.
 */
package cache.option;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Ignores every input, so options built with of() add nothing to a digest.
     */
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(byte[] messageDigest, Object object,
                    MessageDigest md) {
            // Do nothing
        }
    };
    public final T value;
    public final String key;
    public final Updater<T> updater;

    /**
     * Filled lazily by Options.update with the key's encoded bytes; volatile so a value written on
     * one thread is visible on others.
     */
    public volatile byte[] keyBytes;

    @SuppressWarnings("unchecked")
    public static <T> Option<T> of(String key, T value) {
        return new Option<>(key, value, (Updater<T>) EMPTY_UPDATER);
    }

    public Option(String key,
                  T value,
                  Updater<T> updater) {
        // TextUtils.isEmpty is true for both null and a zero-length key, so both are rejected
        // before any field is set.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;

            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    public interface Updater<T> {
        void update(byte[] keyBytes, T value,
                    MessageDigest messageDigest);
    }
}
