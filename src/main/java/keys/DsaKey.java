package keys;

import core.SignerParams;

/** A DSA key over its domain. */
public class DsaKey implements SignerParams {
    public final DsaDomain domain;

    public DsaKey(DsaDomain domain) {
        this.domain = domain;
    }
}
