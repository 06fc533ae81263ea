package fo;

import identity.IdentityRecord;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Stands for RxJava's internal.functions.Functions (machine-renamed): d is the consumer that does
 * nothing, a_3 zips an installation id and token.
 */
public final class a_2 {
    private a_2() {
    }

    /** The consumer that ignores its value. */
    public static final c_2 d = new c_2();

    /** Functions.EmptyConsumer. */
    public static final class c_2 implements Consumer<Object> {
        @Override
        public void accept(Object value) {
        }
    }

    /**
     * Functions.Array2Func over the installation result's constructor: an installation id and its
     * auth token zipped into one IdentityRecord.
     */
    public static final class a_3<T> implements Function<Object[], IdentityRecord> {
        @Override
        public IdentityRecord apply(Object[] values) {
            if (values.length != 2) {
                throw new IllegalArgumentException("Array of size 2 expected but got " + values.length);
            }
            return new IdentityRecord((String) values[0], (IdentityRecord.AuthToken) values[1]);
        }
    }
}
