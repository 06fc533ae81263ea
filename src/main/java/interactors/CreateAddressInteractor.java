/*
 * Groups the four use cases the address-creation flow relies on: fetching a place, finding
 * autocomplete predictions, saving an address and reading the last location. The holder only
 * stores them, and callers reach each use case through its public final field. equals, hashCode
 * and toString compare, combine and print all four fields in declaration order.
 */
package interactors;

import com.dravirel.module.domain.address.location.LastLocationUseCase;
import com.dravirel.module.domain.address.places.FetchPlaceUseCase;
import com.dravirel.module.domain.address.places.FindAutoCompletePredictionsUseCase;
import com.dravirel.module.domain.address.save.SaveAddressUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class CreateAddressInteractor {
    public final FetchPlaceUseCase fetchPlaceUseCase;

    public final FindAutoCompletePredictionsUseCase findAutoCompletePredictionsUseCase;

    public final SaveAddressUseCase saveAddressUseCase;

    public final LastLocationUseCase lastLocationUseCase;

    public CreateAddressInteractor(FetchPlaceUseCase fetchPlaceUseCase, FindAutoCompletePredictionsUseCase findAutoCompletePredictionsUseCase, SaveAddressUseCase saveAddressUseCase, LastLocationUseCase lastLocationUseCase) {
        this.fetchPlaceUseCase = fetchPlaceUseCase;
        this.findAutoCompletePredictionsUseCase = findAutoCompletePredictionsUseCase;
        this.saveAddressUseCase = saveAddressUseCase;
        this.lastLocationUseCase = lastLocationUseCase;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CreateAddressInteractor)) {
            return false;
        }
        CreateAddressInteractor other = (CreateAddressInteractor) o;
        // Fields are compared in declaration order and the first mismatch returns false; areEqual
        // treats two nulls as equal.
        if (!Intrinsics.areEqual(fetchPlaceUseCase, other.fetchPlaceUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(findAutoCompletePredictionsUseCase, other.findAutoCompletePredictionsUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(saveAddressUseCase, other.saveAddressUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastLocationUseCase, other.lastLocationUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fold with multiplier 31 over the four fields in declaration order, so reordering the
        // fields changes every hash. Example with hashes 1, 2, 3, 4: ((1*31+2)*31+3)*31+4 = 31810.
        // A null field makes this throw NullPointerException.
        return lastLocationUseCase.hashCode() + ((saveAddressUseCase.hashCode() + ((findAutoCompletePredictionsUseCase.hashCode() + (fetchPlaceUseCase.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "CreateAddressInteractor(fetchPlaceUseCase=" + fetchPlaceUseCase + ", findAutoCompletePredictionsUseCase=" + findAutoCompletePredictionsUseCase + ", saveAddressUseCase=" + saveAddressUseCase + ", lastLocationUseCase=" + lastLocationUseCase + ")";
    }
}
