package do_;

import io.reactivex.functions.Predicate;

/**
 * Stands for io.reactivex.functions.Predicate (machine-renamed): b() is its test(), which RxJava
 * calls under the real name.
 */
public interface d_2 extends Predicate<Object> {
    boolean b(Object value);

    @Override
    default boolean test(Object value) {
        return b(value);
    }
}
