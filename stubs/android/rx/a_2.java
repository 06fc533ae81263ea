package rx;

import timber.log.Timber;

/**
 * Stands for timber.log.Timber (machine-renamed): a is Timber.Forest, seen through b_2.
 */
public final class a_2 {
    /** Timber.Forest. */
    public static final b_2 a = new b_2(Timber.Forest);

    private a_2() {
    }

    /** Timber.Forest under its renamed member names; each hands on to the real tree. */
    public static final class b_2 {
        private final Timber.Forest tree;

        b_2(Timber.Forest tree) {
            this.tree = tree;
        }

        /** Tree.tag: the tag of the next log call. */
        public b_2 n(String tag) {
            tree.tag(tag);
            return this;
        }

        /** Tree.d: a debug line. */
        public void a(String message, Object... args) {
            tree.d(message, args);
        }

        /** Tree.w: a warning line. */
        public void k(String message, Object... args) {
            tree.w(message, args);
        }

        /** Tree.e: an error line. */
        public void c(String message, Object... args) {
            tree.e(message, args);
        }
    }
}
