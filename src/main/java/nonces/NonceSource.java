package nonces;

import java.math.BigInteger;
import java.security.SecureRandom;

/** Produces the per-signature nonce k in [1, order - 1]. */
public interface NonceSource {
    boolean isDeterministic();

    void initRandom(BigInteger order, SecureRandom random);

    void initDeterministic(BigInteger order, BigInteger secret, byte[] message);

    BigInteger next();
}
