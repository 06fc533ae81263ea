package bigint;

import java.math.BigInteger;
import java.security.SecureRandom;

/** BigInteger helpers of the signature code. */
public final class BigIntegerMath {
    private BigIntegerMath() {
    }

    /** A random non-negative integer below 2^bits. */
    public static BigInteger randomBits(int bits, SecureRandom random) {
        return new BigInteger(bits, random);
    }

    /** x⁻¹ mod modulus. */
    public static BigInteger modInverse(BigInteger modulus, BigInteger x) {
        return x.modInverse(modulus);
    }

    /** x⁻¹ mod modulus, for public values (time may depend on x). */
    public static BigInteger modInverseVarTime(BigInteger modulus, BigInteger x) {
        return x.modInverse(modulus);
    }
}
