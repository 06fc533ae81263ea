package core;

import java.math.BigInteger;

/** A signature scheme whose signature is a pair of integers (r, s). */
public interface SignatureScheme {
    void init(boolean forSigning, SignerParams params);

    BigInteger getOrder();

    BigInteger[] sign(byte[] message);

    boolean verify(byte[] message, BigInteger r, BigInteger s);
}
