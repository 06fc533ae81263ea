package bn;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Stands for dagger.hilt.internal.GeneratedComponentManager (machine-renamed): t() is its
 * generatedComponent(), which Hilt calls under the real name.
 */
public interface b_2 extends GeneratedComponentManager<Object> {
    Object t();

    @Override
    default Object generatedComponent() {
        return t();
    }
}
