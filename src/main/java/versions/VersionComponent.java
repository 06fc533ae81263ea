package versions;

/** A library-version component naming the app's installer. */
public final class VersionComponent {
    private VersionComponent() {
    }

    /** Reads the installer name from a context. */
    public interface Extractor {
        String getInstallerName(Object context);
    }
}
