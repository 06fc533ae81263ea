package core;

import java.security.SecureRandom;

/** Sources of randomness. */
public final class RandomSources {
    private RandomSources() {
    }

    /** {@code random}, or a new SecureRandom when it is null. */
    public static SecureRandom orDefault(SecureRandom random) {
        return random != null ? random : new SecureRandom();
    }
}
