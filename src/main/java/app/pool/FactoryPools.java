package app.pool;

import android.util.Log;

import s0.e_2;
import s0.f_2;

/**
 * Helpers that build pools whose objects are created by a factory and reset when returned.
 */
public final class FactoryPools {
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

    /**
     * Wraps a backing pool and falls back to the factory when the pool yields nothing.
     */
    public static final class ManagedPool<T> implements e_2<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final e_2<T> pool;

        public ManagedPool(e_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T b() {
            T result = pool.b();
            // When the backing pool gives null, the factory builds a fresh instance.
            if (result == null) {
                result = factory.create();

                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    result.getClass().toString();
                }
            }
            // For Poolable objects, flag a on the pool state is cleared when handed out and set
            // again when returned.
            if (result instanceof Poolable) {
                ((n4.d_2.a_2) ((Poolable) result).getPoolState()).a = false;
            }
            return result;
        }

        @Override
        public boolean a(T instance) {
            if (instance instanceof Poolable) {
                ((n4.d_2.a_2) ((Poolable) instance).getPoolState()).a = true;
            }
            // The reset runs before the instance goes back to the pool, so the next taker gets a
            // reset object.
            resetter.reset(instance);
            return pool.a(instance);
        }
    }

    public interface Poolable {
        n4.d_2 getPoolState();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> e_2<T> createPool(int size, Factory<T> factory) {
        f_2<T> pool = new f_2<>(size);
        // The cast is sound only because the no-op resetter never touches its argument.
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) NO_OP_RESETTER;
        return new ManagedPool<>(pool, factory, resetter);
    }

    public interface Factory<T> {
        T create();
    }
}
