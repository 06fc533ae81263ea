package keys;

import java.math.BigInteger;

/** DSA domain parameters: prime modulus p, subgroup order q and generator g. */
public final class DsaDomain {
    public final BigInteger modulus;
    public final BigInteger order;
    public final BigInteger generator;

    public DsaDomain(BigInteger modulus, BigInteger order, BigInteger generator) {
        this.modulus = modulus;
        this.order = order;
        this.generator = generator;
    }
}
