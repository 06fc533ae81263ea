/*
 * Member-injection hook that HiltNavHostFragment's onAttach calls once, passing itself cast to
 * AuthNavHostFragment.
 */
package app.navigation;

import com.dravirel.module.feature_authentication.core.navigation.AuthNavHostFragment;

public interface AuthNavHostInjector {
    void inject(AuthNavHostFragment fragment);
}
