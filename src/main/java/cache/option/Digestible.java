package cache.option;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Something that feeds its identity into a disk-cache digest. Implementers override one of the two
 * methods; each default hands on to the other.
 */
public interface Digestible {
    Charset CHARSET = Charset.forName("UTF-8");

    default void updateDiskCacheKey(MessageDigest messageDigest) {
        update(messageDigest);
    }

    default void update(MessageDigest messageDigest) {
        updateDiskCacheKey(messageDigest);
    }
}
