package do_;

/**
 * Stands for io.reactivex.functions.Function (machine-renamed).
 */
public interface c_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
