/*
 * Combines two Digestible keys into one cache key: updateDiskCacheKey feeds the source key and
 * then the signature into the same MessageDigest, while equals and hashCode compare and mix both
 * parts so instances also work as map keys.
 */
package app.engine;

import cache.option.Digestible;

import java.security.MessageDigest;

/**
 * Key made of the source key of the original data and a signature.
 */
public final class DataCacheKey implements Digestible {

    public final Digestible sourceKey;
    public final Digestible signature;

    public DataCacheKey(Digestible sourceKey, Digestible signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The order is part of the key: feeding the signature first would produce a different
        // digest for the same pair.
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object o) {
        boolean equals = false;

        if (o instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey) o;
            if (sourceKey.equals(other.sourceKey) && signature.equals(other.signature)) {
                equals = true;
            }
        }

        return equals;
    }

    @Override
    public final int hashCode() {
        int result = sourceKey.hashCode();
        // Example: a source hash of 2 and a signature hash of 5 give 31 * 2 + 5 = 67.
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("DataCacheKey{");
        sb.append("sourceKey=").append(sourceKey);
        sb.append(", signature=").append(signature);
        sb.append('}');
        return sb.toString();
    }
}
