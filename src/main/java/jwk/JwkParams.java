package jwk;

import com.nimbusds.jose.Algorithm;
import com.nimbusds.jose.jwk.KeyOperation;
import com.nimbusds.jose.jwk.KeyType;
import com.nimbusds.jose.jwk.KeyUse;
import com.nimbusds.jose.util.Base64;

import java.text.ParseException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.CertChains;
import util.JsonMaps;

/**
 * Parsers for the standard parameters of a JSON Web Key (JWK).
 */
public final class JwkParams {


    /**
     * Parses an optional algorithm from the specified JWK JSON object.
     *
     * @param jsonObject The JWK JSON object.
     *
     * @return The algorithm, {@code null} if not defined.
     *
     * @throws ParseException If parsing failed.
     */
    public static Algorithm parseAlgorithm(final Map<String, Object> jsonObject)
            throws ParseException {

        // Any "alg" string is accepted, even one that is not a listed algorithm. It is wrapped
        // with no requirement level.
        String alg = JsonMaps.getValue(jsonObject, "alg", String.class);
        Algorithm none = Algorithm.NONE;
        return alg != null ? new Algorithm(alg, null) : null;
    }


    /**
     * Parses the key type from the specified JWK JSON object.
     *
     * @param jsonObject The JWK JSON object.
     *
     * @return The key type.
     *
     * @throws ParseException If parsing failed.
     */
    public static KeyType parseKeyType(final Map<String, Object> jsonObject)
            throws ParseException {

        String value;

        try {
            // An IllegalArgumentException from reading or parsing "kty" becomes a ParseException
            // at offset 0. Callers then only handle ParseException, with no position information.
            value = JsonMaps.getValue(jsonObject, "kty", String.class);
            return KeyType.parse(value);

        } catch (IllegalArgumentException e) {
            throw new ParseException(e.getMessage(), 0);
        }
    }


    /**
     * Parses the key use from the specified JWK JSON object.
     *
     * @param jsonObject The JWK JSON object.
     *
     * @return The key use.
     *
     * @throws ParseException If parsing failed.
     */
    public static KeyUse parseKeyUse(final Map<String, Object> jsonObject)
            throws ParseException {

        // The raw "use" string goes to KeyUse.parse unchanged. That method alone decides what an
        // absent value yields.
        return KeyUse.parse(JsonMaps.getValue(jsonObject, "use", String.class));
    }


    /**
     * Parses an optional X.509 certificate chain from the specified JWK JSON
     * object.
     *
     * @param jsonObject The JWK JSON object.
     *
     * @return The X.509 certificate chain, {@code null} if it parsed to an
     * empty list.
     *
     * @throws ParseException If parsing failed.
     */
    public static List<Base64> parseX5cChain(final Map<String, Object> jsonObject)
            throws ParseException {

        List<Base64> list = CertChains.toBase64List(JsonMaps.getList(jsonObject, "x5c"));

        // An empty "x5c" array is reported as null, the same as a chain that is not there.
        if (list != null && list.isEmpty()) {
            return null;
        }

        return list;
    }


    /**
     * Parses an optional key ID from the specified JWK JSON object.
     *
     * @param jsonObject The JWK JSON object.
     *
     * @return The key ID.
     *
     * @throws ParseException If parsing failed.
     */
    public static String parseKeyId(final Map<String, Object> jsonObject)
            throws ParseException {

        return JsonMaps.getValue(jsonObject, "kid", String.class);
    }


    /**
     * Parses optional key operations from the specified JWK JSON object.
     *
     * @param jsonObject The JWK JSON object.
     *
     * @return The key operations.
     *
     * @throws ParseException If parsing failed.
     */
    public static Set<KeyOperation> parseKeyOperations(final Map<String, Object> jsonObject)
            throws ParseException {

        // The result is a Set, so a repeated entry in "key_ops" collapses to one operation.
        return KeyOperation.parse(JsonMaps.getStringList(jsonObject, "key_ops"));
    }
}
