package nativeload;

/**
 * Holds the one delegate that loads native image decoders; the first registration wins.
 */
public final class DecoderRegistry {
    public static Object delegate;

    private DecoderRegistry() {
    }

    /** Registers {@code loader} unless a delegate is already set. */
    public static synchronized void register(Object loader) {
        if (delegate == null) delegate = loader;
    }
}
