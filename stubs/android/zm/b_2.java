package zm;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

/**
 * Stands for dagger.hilt.android.internal.lifecycle.HiltViewModelFactory (machine-renamed).
 */
public final class b_2 {
    private b_2() {
    }

    /**
     * HiltViewModelFactory.ViewModelFactoriesEntryPoint: a() is the component's map of view model
     * providers, handed on as getHiltViewModelMap().
     */
    public interface b_3 extends dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        Map<String, Provider<ViewModel>> a();

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        default Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return (Map) a();
        }
    }
}
