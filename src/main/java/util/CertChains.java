package util;

import com.nimbusds.jose.util.Base64;
import com.nimbusds.jose.util.X509CertChainUtils;

import java.text.ParseException;
import java.util.List;

/** X.509 certificate chain helpers. */
public final class CertChains {
    private CertChains() {
    }

    /** The chain's entries as Base64 values; null stays null. */
    public static List<Base64> toBase64List(List<Object> chain) throws ParseException {
        return X509CertChainUtils.toBase64List(chain);
    }
}
