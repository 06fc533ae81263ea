package zm;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Stands for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories (machine-renamed).
 * Its entry points keep the component's renamed member a() and hand it on under the real name.
 */
public final class a_2 {
    private a_2() {
    }

    /** DefaultViewModelFactories.getActivityFactory. */
    public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
    }

    /** DefaultViewModelFactories.getFragmentFactory. */
    public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }

    /** DefaultViewModelFactories.ActivityEntryPoint. */
    public interface a_3 extends DefaultViewModelFactories.ActivityEntryPoint {
        DefaultViewModelFactories.InternalFactoryFactory a();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return a();
        }
    }

    /** DefaultViewModelFactories.FragmentEntryPoint. */
    public interface b_2 extends DefaultViewModelFactories.FragmentEntryPoint {
        DefaultViewModelFactories.InternalFactoryFactory a();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return a();
        }
    }
}
