package jwk;

import com.nimbusds.jose.jwk.KeyOperation;
import com.nimbusds.jose.jwk.KeyUse;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Map of key uses and their acceptable operations.
 */
public final class KeyUseOperations {


	/** 
	 * Unmodifiable map of key uses and their acceptable key operations.
	 */
	public static final Map<KeyUse,Set<KeyOperation>> OPERATIONS_BY_USE;


	static {

		// A use missing from this map gets null from get, not an empty set.
		Map<KeyUse,Set<KeyOperation>> map = new HashMap<>();

		map.put(KeyUse.SIGNATURE,
			new HashSet<>(Arrays.asList(KeyOperation.SIGN, KeyOperation.VERIFY)));

		map.put(KeyUse.ENCRYPTION,
			new HashSet<>(Arrays.asList(KeyOperation.ENCRYPT, KeyOperation.DECRYPT,
			KeyOperation.WRAP_KEY, KeyOperation.UNWRAP_KEY)));

		// Only the map itself is wrapped. The sets it holds are plain HashSets.
		OPERATIONS_BY_USE = Collections.unmodifiableMap(map);
	}
}
