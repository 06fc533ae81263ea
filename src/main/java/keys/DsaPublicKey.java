package keys;

import java.math.BigInteger;

/** A DSA public key: y = g^x mod p. */
public final class DsaPublicKey extends DsaKey {
    public final BigInteger publicValue;

    public DsaPublicKey(BigInteger publicValue, DsaDomain domain) {
        super(domain);
        this.publicValue = publicValue;
    }
}
