package components;

/** A library-version component whose value is read from the context. */
public final class VersionComponent {
    private VersionComponent() {
    }

    /** Reads the version value from a context. */
    public interface Extractor {
        String extractValue(Object context);
    }
}
