/*
 * Gathers four use cases needed together for settings: reading the market app setting, reading
 * onboarding, getting the profile and updating user details. It uses the same use case types as
 * ProfileInteractors and SplashInteractor for the overlapping fields, but stores its own
 * references to them. Equality, hashing and printing walk all four fields in declaration order.
 */
package interactors;

import com.dravirel.module.domain.configuration.GetMarketAppSettingUseCase;
import com.dravirel.module.domain.onboarding.GetOnBoardingUseCase;
import com.dravirel.module.domain.profile.GetProfileUseCase;
import com.dravirel.module.domain.profile.UpdateUserDetailUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsInteractor {
    public final GetMarketAppSettingUseCase getMarketAppSettingUseCase;

    public final GetOnBoardingUseCase getOnBoardingUseCase;

    public final GetProfileUseCase getProfileUseCase;

    public final UpdateUserDetailUseCase updateUserDetailUseCase;

    public SettingsInteractor(GetMarketAppSettingUseCase getMarketAppSettingUseCase, GetOnBoardingUseCase getOnBoardingUseCase, GetProfileUseCase getProfileUseCase, UpdateUserDetailUseCase updateUserDetailUseCase) {
        this.getMarketAppSettingUseCase = getMarketAppSettingUseCase;
        this.getOnBoardingUseCase = getOnBoardingUseCase;
        this.getProfileUseCase = getProfileUseCase;
        this.updateUserDetailUseCase = updateUserDetailUseCase;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SettingsInteractor)) {
            return false;
        }
        SettingsInteractor other = (SettingsInteractor) o;
        // Returns false at the first unequal field; areEqual counts two nulls as equal, so equals
        // accepts nulls that hashCode does not.
        if (!Intrinsics.areEqual(getMarketAppSettingUseCase, other.getMarketAppSettingUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(getOnBoardingUseCase, other.getOnBoardingUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(getProfileUseCase, other.getProfileUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(updateUserDetailUseCase, other.updateUserDetailUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31. Example with hashes 2, 0, 1, 5:
        // ((2*31+0)*31+1)*31+5 = 59618.
        return updateUserDetailUseCase.hashCode() + ((getProfileUseCase.hashCode() + ((getOnBoardingUseCase.hashCode() + (getMarketAppSettingUseCase.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SettingsInteractor(getMarketAppSettingUseCase=" + getMarketAppSettingUseCase + ", getOnBoardingUseCase=" + getOnBoardingUseCase + ", getProfileUseCase=" + getProfileUseCase + ", updateUserDetailUseCase=" + updateUserDetailUseCase + ")";
    }
}
