package streams;

/** A subscription handle of a stream source. */
public interface Handle {
}
