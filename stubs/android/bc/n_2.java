package bc;

/**
 * Stands for DataTransport's TransportContext (machine-renamed): the backend events are sent to.
 */
public final class n_2 {
    public final String backendName;

    public n_2(String backendName) {
        this.backendName = backendName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof n_2 && ((n_2) other).backendName.equals(backendName);
    }

    @Override
    public int hashCode() {
        return backendName.hashCode();
    }
}
