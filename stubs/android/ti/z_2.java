package ti;

import io.reactivex.functions.Consumer;

/** Stand-in for an in-app messaging SDK lambda (not served here): kind 0 puts a fetched response into the store. */
public final class z_2 implements Consumer<Object> {
    private final b_2 store;
    private final int kind;

    public z_2(b_2 store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            store.a((rj.e_2) value);
        }
    }
}
