package app.pool;

/**
 * Catches use of a pooled object after it went back to its pool.
 */
public abstract class StateVerifier {
    /** Throws if the object has been recycled. */
    public abstract void throwIfRecycled();

    /** Records whether the object is in its pool. */
    public abstract void setRecycled(boolean isRecycled);

    /** Keeps the recycled flag in a field. */
    public static final class DefaultStateVerifier extends StateVerifier {
        private volatile boolean isReleased;

        @Override
        public void throwIfRecycled() {
            if (isReleased) throw new IllegalStateException("Already released");
        }

        @Override
        public void setRecycled(boolean isRecycled) {
            this.isReleased = isRecycled;
        }
    }
}
