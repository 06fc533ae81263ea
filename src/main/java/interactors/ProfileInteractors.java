/*
 * Combines the profile-fetching use case with the promo-code validation use case into one
 * immutable holder for callers that need both. equals and hashCode depend only on the two final
 * references, so they stay consistent for the object's whole lifetime.
 */
package interactors;

import com.dravirel.module.domain.profile.GetProfileUseCase;
import com.dravirel.module.domain.promo_code.ValidatePromoCodeUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileInteractors {
    public final GetProfileUseCase getProfileUseCase;

    public final ValidatePromoCodeUseCase validatePromoCodeUseCase;

    public ProfileInteractors(GetProfileUseCase getProfileUseCase, ValidatePromoCodeUseCase validatePromoCodeUseCase) {
        this.getProfileUseCase = getProfileUseCase;
        this.validatePromoCodeUseCase = validatePromoCodeUseCase;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProfileInteractors)) {
            return false;
        }
        ProfileInteractors other = (ProfileInteractors) o;
        // Null-safe comparison through areEqual; the profile use case is compared first.
        if (!Intrinsics.areEqual(getProfileUseCase, other.getProfileUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(validatePromoCodeUseCase, other.validatePromoCodeUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: profile hash 0, promo hash 9 gives 9 + 0*31 = 9.
        return validatePromoCodeUseCase.hashCode() + (getProfileUseCase.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ProfileInteractors(getProfileUseCase=" + getProfileUseCase + ", validatePromoCodeUseCase=" + validatePromoCodeUseCase + ")";
    }
}
