/*
 * Supplies the splash flow with the market app setting and onboarding use cases plus a
 * MarketConfigHolder. Nothing here calls them: the class only carries the three references and
 * derives equals, hashCode and toString from them in declaration order.
 */
package interactors;

import com.dravirel.module.domain.configuration.GetMarketAppSettingUseCase;
import com.dravirel.module.domain.onboarding.GetOnBoardingUseCase;

import kotlin.jvm.internal.Intrinsics;
import app.config.MarketConfigHolder;

public final class SplashInteractor {
    public final GetMarketAppSettingUseCase getMarketAppSettingUseCase;

    public final GetOnBoardingUseCase getOnBoardingUseCase;

    /**
     * Its type is MarketConfigHolder, so callers reading getLanguagesUseCase get that holder.
     */
    public final MarketConfigHolder getLanguagesUseCase;

    public SplashInteractor(GetMarketAppSettingUseCase getMarketAppSettingUseCase, GetOnBoardingUseCase getOnBoardingUseCase, MarketConfigHolder getLanguagesUseCase) {
        this.getMarketAppSettingUseCase = getMarketAppSettingUseCase;
        this.getOnBoardingUseCase = getOnBoardingUseCase;
        this.getLanguagesUseCase = getLanguagesUseCase;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SplashInteractor)) {
            return false;
        }
        SplashInteractor other = (SplashInteractor) o;
        if (!Intrinsics.areEqual(getMarketAppSettingUseCase, other.getMarketAppSettingUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(getOnBoardingUseCase, other.getOnBoardingUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(getLanguagesUseCase, other.getLanguagesUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example with hashes 1, 1, 1: (1*31+1)*31+1 = 993. A null field throws here, although
        // equals accepts it.
        return getLanguagesUseCase.hashCode() + ((getOnBoardingUseCase.hashCode() + (getMarketAppSettingUseCase.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SplashInteractor(getMarketAppSettingUseCase=" + getMarketAppSettingUseCase + ", getOnBoardingUseCase=" + getOnBoardingUseCase + ", getLanguagesUseCase=" + getLanguagesUseCase + ")";
    }
}
