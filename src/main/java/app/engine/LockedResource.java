/*
 * Wraps a Resource in a pooled, lockable holder whose recycling can be deferred. obtain takes an
 * instance from the shared pool and marks it locked. recycle while locked only records the
 * request, and unlock then carries it out. Once both have happened, the wrapped resource is
 * recycled and the holder goes back to the pool. get, getSize and getResourceClass forward to the
 * wrapped resource.
 */
package app.engine;

import app.pool.FactoryPools;
import app.pool.StateVerifier;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

/**
 * A wrapper resource that prevents recycling of the wrapped {@link Resource} until
 * {@link #unlock()} is called.
 */
public final class LockedResource<Z> implements Resource<Z>, FactoryPools.Poolable {

    public static final Pools.Pool<LockedResource<?>> pool =
            FactoryPools.createPool(20,
            new FactoryPools.Factory<LockedResource<?>>() {
        @Override
        public LockedResource<?> create() {
            return new LockedResource<>();
        }
    });

    public final StateVerifier.DefaultStateVerifier stateVerifier = new StateVerifier.DefaultStateVerifier();
    public boolean isLocked;
    public boolean isRecycled;
    public Resource<Z> resource;

    public static <Z> LockedResource<Z> obtain(Resource<Z> toWrap) {
        LockedResource<Z> result = (LockedResource<Z>) pool.acquire();
        Objects.requireNonNull(result, "Argument must not be null");
        result.isRecycled = false;
        // Every holder handed out starts locked, so a recycle before unlock is deferred.
        result.isLocked = true;
        result.resource = toWrap;
        return result;
    }

    @Override
    public final synchronized void recycle() {
        stateVerifier.throwIfRecycled();
        isRecycled = true;
        if (!isLocked) {
            resource.recycle();
            // Dropping the reference before release keeps a pooled holder from pinning the old
            // resource; the getters would throw NullPointerException after this.
            resource = null;
            pool.release(this);
        }
    }

    public final synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        if (isRecycled) {
            recycle();
        }
    }

    @Override
    public final int getSize() {
        return resource.getSize();
    }

    @Override
    public final Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public final Z get() {
        return resource.get();
    }

    @Override
    public final StateVerifier getVerifier() {
        return stateVerifier;
    }
}
