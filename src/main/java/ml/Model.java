package ml;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** An on-device model: its weights by name (names as stored are renamed through mapping). */
public final class Model extends j8.b_2 {
    /** The Model companion. */
    public static final Companion Companion = new Companion();

    /** Stored weight names and the names the model uses. */
    public static final Map<String, String> mapping;

    static {
        Map<String, String> names = new HashMap<>();
        names.put("embedding.weight", "embed.weight");
        names.put("dense1.weight", "fc1.weight");
        names.put("dense2.weight", "fc2.weight");
        names.put("dense3.weight", "fc3.weight");
        names.put("dense1.bias", "fc1.bias");
        names.put("dense2.bias", "fc2.bias");
        names.put("dense3.bias", "fc3.bias");
        mapping = Collections.unmodifiableMap(names);
    }

    private final Map<String, Tensor> weights;

    /** A model of weights; throws when there are none. */
    public Model(Map<String, Tensor> weights, Object unused) {
        if (weights == null || weights.isEmpty()) {
            throw new IllegalArgumentException("A model needs weights");
        }
        this.weights = new HashMap<>(weights);
    }

    /** The weight of name, or null. */
    public Tensor getWeight(String name) {
        return weights.get(name);
    }

    /** The companion (builders of models). */
    public static final class Companion {
        private Companion() {
        }
    }
}
