package cn;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Stands for dagger.internal.DoubleCheck (machine-renamed): a() is DoubleCheck.provider.
 */
public final class a_2 {
    private a_2() {
    }

    /** DoubleCheck.provider: the wrapped provider's value is made once and then kept. */
    public static <T> Provider<T> a(Provider<T> delegate) {
        Provider<T> cached = DoubleCheck.provider(delegate);
        return cached::get;
    }
}
