/*
 * Bundles a save-address use case and a delete-address use case into one immutable value that
 * callers pass around as a unit. Equality, hashing and text form are derived from the two fields
 * alone, so two instances holding equal use cases compare equal.
 */
package interactors;

import com.dravirel.module.domain.address.delete.DeleteAddressUseCase;
import com.dravirel.module.domain.address.save.SaveAddressUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class AddressInteractor {
    public final SaveAddressUseCase saveAddressUseCase;

    public final DeleteAddressUseCase deleteAddressUseCase;

    public AddressInteractor(SaveAddressUseCase saveAddressUseCase, DeleteAddressUseCase deleteAddressUseCase) {
        this.saveAddressUseCase = saveAddressUseCase;
        this.deleteAddressUseCase = deleteAddressUseCase;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddressInteractor)) {
            return false;
        }
        AddressInteractor other = (AddressInteractor) o;
        // Intrinsics.areEqual is null-safe: two null fields count as equal, otherwise the field's
        // own equals decides.
        if (!Intrinsics.areEqual(saveAddressUseCase, other.saveAddressUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(deleteAddressUseCase, other.deleteAddressUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Assumes both fields are non-null, since each is dereferenced. Example: save hash 2,
        // delete hash 5 gives 5 + 2*31 = 67.
        return deleteAddressUseCase.hashCode() + (saveAddressUseCase.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AddressInteractor(saveAddressUseCase=" + saveAddressUseCase + ", deleteAddressUseCase=" + deleteAddressUseCase + ")";
    }
}
