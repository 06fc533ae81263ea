/*
 * Object pooling built on androidx Pools. ManagedPool wraps an inner pool and creates a new object
 * through its Factory whenever the inner pool is empty. On release it resets the object and hands
 * it back. For Poolable objects, it sets the StateVerifier's recycled flag to false on acquire and
 * true on release. createPool wires a SimplePool of a given size to a no-op resetter.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {
    /**
     * Shared resetter that leaves objects as they are. createPool casts it to each element type,
     * which is harmless because it never touches the object.
     */
    public static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    public interface Resetter<T> {
        void reset(T object);
    }

    public static final class ManagedPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public ManagedPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // Returns null when the pool is empty, which sends acquire to the factory.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();

                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    result.getClass().toString();
                }
            }
            // For Poolable objects, the recycled flag on the state verifier is cleared when handed out and set
            // again when returned.
            if (result instanceof Poolable) {
                ((Poolable) result).getVerifier().setRecycled(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getVerifier().setRecycled(true);
            }
            // The reset happens before the object goes back, so the next acquire gets it already
            // reset.
            resetter.reset(instance);
            // SimplePool returns false when it already holds its maximum number of objects. The
            // recycled flag and reset above have still been applied to that instance.
            return pool.release(instance);
        }
    }

    public interface Poolable {
        StateVerifier getVerifier();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pools.Pool<T> createPool(int size, Factory<T> factory) {
        // size caps how many idle objects are kept, not how many can be created. Acquires beyond
        // it fall through to the factory.
        Pools.SimplePool<T> pool = new Pools.SimplePool<>(size);
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) NO_OP_RESETTER;
        return new ManagedPool<>(pool, factory, resetter);
    }

    public interface Factory<T> {
        T create();
    }
}
