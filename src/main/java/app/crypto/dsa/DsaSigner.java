/*
 * Computes and checks DSA signatures over a prime-order subgroup. init stores the key and picks a
 * SecureRandom. sign and verify then read the key's domain (modulus, order, generator) and share
 * messageToInteger to turn the message bytes into an integer no wider than the order. The nonce
 * comes from the NonceSource in kCalculator, which is seeded either deterministically from the
 * order, secret and message or from the stored random. init must run before sign or verify,
 * because both cast keyParams to a key type.
 */
package app.crypto.dsa;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;

import bigint.BigIntegerMath;

import core.RandomSources;
import core.SignatureScheme;
import core.SignerParams;

import keys.DsaDomain;
import keys.DsaKey;
import keys.DsaPrivateKey;
import keys.DsaPublicKey;
import keys.RandomizedKeyParams;

import nonces.NonceSource;
import nonces.RandomNonceSource;

import reflection.ClassLookup;

import sensors.SensorListener;

public final class DsaSigner implements SignatureScheme {
    /**
     * Set by init to the private key when signing or to the public key when verifying; sign and
     * verify read the domain through it.
     */
    public Object keyParams;
    /**
     * The SecureRandom chosen by init. It is null when verifying or when the nonce source is
     * deterministic, and sign then falls back to RandomSources.orDefault for the blinding factor.
     */
    public Object random;
    public final Object kCalculator;

    public DsaSigner(DeserializedDescriptorResolver resolver, ClassLookup config) {
        this.keyParams = resolver;
        this.random = config;
        this.kCalculator = new ConcurrentHashMap();
    }

    public DsaSigner(NonceSource kCalculator) {
        this.kCalculator = kCalculator;
    }

    /**
     * Keeps the whole message when it has no more bits than the order. Otherwise it keeps only the
     * leading bitLength/8 bytes, read as an unsigned big-endian number. Example: a 160-bit order
     * and a 32-byte message keep the first 20 bytes.
     */
    public final BigInteger messageToInteger(BigInteger order, byte[] message) {
        if (order.bitLength() >= message.length * 8) {
            return new BigInteger(1, message);
        }
        byte[] truncated = new byte[order.bitLength() / 8];
        System.arraycopy(message, 0, truncated, 0, truncated.length);
        return new BigInteger(1, truncated);
    }

    @Override
    public final BigInteger getOrder() {
        return ((DsaKey) this.keyParams).domain.order;
    }

    /**
     * keyParams and random stay null until init replaces them.
     */
    public DsaSigner() {
        this.kCalculator = new RandomNonceSource();
    }

    public DsaSigner(ViewPager2 viewPager, androidx.viewpager2.widget.c_2 scrollAdapter, RecyclerView recyclerView) {
        this.kCalculator = viewPager;
        this.keyParams = scrollAdapter;
        this.random = recyclerView;
    }

    public DsaSigner(SensorListener classifierDescriptor, List arguments, DsaSigner parent) {
        Intrinsics.checkNotNullParameter(classifierDescriptor, "classifierDescriptor");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        this.kCalculator = classifierDescriptor;
        this.keyParams = arguments;
        this.random = parent;
    }

    @Override
    public final void init(boolean forSigning, SignerParams params) {
        SecureRandom providedRandom;
        SecureRandom secureRandom;
        if (forSigning) {
            if (params instanceof RandomizedKeyParams) {
                RandomizedKeyParams withRandom = (RandomizedKeyParams) params;
                this.keyParams = (DsaPrivateKey) withRandom.keyParams;
                providedRandom = withRandom.random;
            } else {
                DsaPrivateKey privateKey = (DsaPrivateKey) params;
                this.keyParams = privateKey;
                providedRandom = null;
            }
        } else {
            this.keyParams = (DsaPublicKey) params;
            providedRandom = null;
        }
        // A random source is only needed to seed a non-deterministic nonce source; a null provided
        // random is replaced by the default source.
        if (forSigning && !((NonceSource) this.kCalculator).isDeterministic()) {
            secureRandom = RandomSources.orDefault(providedRandom);
        } else {
            secureRandom = null;
        }
        this.random = secureRandom;
    }

    @Override
    public final BigInteger[] sign(byte[] message) {
        DsaDomain domain = ((DsaKey) this.keyParams).domain;
        BigInteger order = domain.order;
        BigInteger digest = messageToInteger(order, message);
        BigInteger secret = ((DsaPrivateKey) ((DsaKey) this.keyParams)).secret;
        // A deterministic source derives the nonce from the order, the secret and the raw message,
        // so the same key and message give the same nonce.
        if (((NonceSource) this.kCalculator).isDeterministic()) {
            ((NonceSource) this.kCalculator).initDeterministic(order, secret, message);
        } else {
            ((NonceSource) this.kCalculator).initRandom(order, (SecureRandom) this.random);
        }
        BigInteger nonce = ((NonceSource) this.kCalculator).next();
        BigInteger generator = domain.generator;
        // the exponent is blinded with a random multiple of the order
        BigInteger r = generator.modPow(nonce.add(BigIntegerMath.randomBits(7, RandomSources.orDefault((SecureRandom) this.random)).add(BigInteger.valueOf(128L)).multiply(order)), domain.modulus).mod(order);
        // s = k⁻¹·(digest + x·r) mod q, with the inverse of the nonce taken modulo the order.
        return new BigInteger[]{r, BigIntegerMath.modInverse(order, nonce).multiply(digest.add(secret.multiply(r))).mod(order)};
    }

    @Override
    public final boolean verify(byte[] message, BigInteger r, BigInteger s) {
        DsaDomain domain = ((DsaKey) this.keyParams).domain;
        BigInteger order = domain.order;
        BigInteger digest = messageToInteger(order, message);
        BigInteger zero = BigInteger.valueOf(0L);
        // Rejects any r or s outside 1..q-1 before any inversion, so s = 0 never reaches
        // modInverseVarTime.
        if (zero.compareTo(r) >= 0 || order.compareTo(r) <= 0 || zero.compareTo(s) >= 0 || order.compareTo(s) <= 0) {
            return false;
        }
        BigInteger inverseS = BigIntegerMath.modInverseVarTime(order, s);
        // With w = s⁻¹, u1 = digest·w mod q and u2 = r·w mod q, the signature holds when
        // (g^u1·y^u2 mod p) mod q equals r.
        return domain.generator.modPow(digest.multiply(inverseS).mod(order), domain.modulus).multiply(((DsaPublicKey) ((DsaKey) this.keyParams)).publicValue.modPow(inverseS.multiply(r).mod(order), domain.modulus)).mod(domain.modulus).mod(order).equals(r);
    }
}
