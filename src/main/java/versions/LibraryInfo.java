package versions;

/** Version of this library build. */
public final class LibraryInfo {
    public static final int code = 1;

    private LibraryInfo() {
    }
}
