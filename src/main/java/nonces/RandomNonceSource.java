/*
 * Random nonce source; initRandom must run before next, which reads order and random, and
 * initDeterministic always throws.
 */
package nonces;

import java.math.BigInteger;
import java.security.SecureRandom;

/** Draws each nonce uniformly at random from [1, order - 1]. */
public final class RandomNonceSource implements NonceSource {
    private BigInteger order;
    private SecureRandom random;

    @Override
    public boolean isDeterministic() {
        return false;
    }

    @Override
    public void initRandom(BigInteger order, SecureRandom random) {
        this.order = order;
        this.random = random;
    }

    @Override
    public void initDeterministic(BigInteger order, BigInteger secret, byte[] message) {
        throw new IllegalStateException("Operation not supported");
    }

    @Override
    public BigInteger next() {
        // Rejection sampling: draw bitLength random bits and retry until the value is in [1, order
        // - 1]. With order 11 (4 bits), draws cover 0..15 and only 1..10 are kept.
        int bits = order.bitLength();
        BigInteger k;
        do {
            k = new BigInteger(bits, random);
        } while (k.signum() <= 0 || k.compareTo(order) >= 0);
        return k;
    }
}
