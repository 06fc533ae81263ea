package keys;

import java.math.BigInteger;

/** A DSA private key: the secret exponent x. */
public final class DsaPrivateKey extends DsaKey {
    public final BigInteger secret;

    public DsaPrivateKey(BigInteger secret, DsaDomain domain) {
        super(domain);
        this.secret = secret;
    }
}
