package keys;

import java.security.SecureRandom;

import core.SignerParams;

/** Key parameters together with the randomness to sign with. */
public final class RandomizedKeyParams implements SignerParams {
    public final SignerParams keyParams;
    public final SecureRandom random;

    public RandomizedKeyParams(SignerParams keyParams, SecureRandom random) {
        this.keyParams = keyParams;
        this.random = random;
    }
}
