package dagger.hilt.android.internal.managers;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Stands for ActivityRetainedComponentManager (machine-renamed): only its entry points are named
 * under this name.
 */
public final class c_2 {
    private c_2() {
    }

    /**
     * ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint: b() is the
     * component's retainedComponentBuilder().
     */
    public interface a_2 extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
        ActivityRetainedComponentBuilder b();

        @Override
        default ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return b();
        }
    }

    /**
     * An entry-point interface of the generated fragment component whose members R8 removed; it
     * declares nothing and only keeps the component's list of interfaces as it was.
     */
    public interface c_3 {
    }
}
