/*
 * Keeps the ConfigurationRepository given at construction in a public final field for callers to
 * use.
 */
package app.config;

import com.dravirel.module.core.domain.NetworkExceptionHandling;
import com.dravirel.module.ui.model.ServicesModel;

import kotlin.jvm.internal.Intrinsics;

public final class MarketConfigHolder {
    public final ConfigurationRepository repository;

    public MarketConfigHolder(ConfigurationRepository configurationRepo, ServicesModel servicesModel, NetworkExceptionHandling networkExceptionHandling) {
        // A null repository throws here, so the field is never null.
        Intrinsics.checkNotNullParameter(configurationRepo, "configurationRepo");
        this.repository = configurationRepo;
    }
}
