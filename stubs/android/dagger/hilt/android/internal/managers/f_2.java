package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Stands for FragmentComponentManager (machine-renamed); t() is its generatedComponent() and b()
 * its findActivity().
 */
public class f_2 extends FragmentComponentManager {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    /** FragmentComponentManager.generatedComponent. */
    public Object t() {
        return generatedComponent();
    }

    /** FragmentComponentManager.findActivity. */
    public static Context b(Context context) {
        return findActivity(context);
    }

    /**
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint: d() is the component's
     * fragmentComponentBuilder().
     */
    public interface a_2 extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        FragmentComponentBuilder d();

        @Override
        default FragmentComponentBuilder fragmentComponentBuilder() {
            return d();
        }
    }
}
