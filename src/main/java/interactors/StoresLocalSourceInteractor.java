/*
 * Keeps the search and update use cases for locally stored stores together as one dependency. It
 * follows the same shape as ProductsLocalSourceInteractor: two immutable references, with
 * equality, hashing and a text form built from them.
 */
package interactors;

import com.dravirel.module.domain.stores.SearchStoresUseCase;
import com.dravirel.module.domain.stores.UpdateStoresUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class StoresLocalSourceInteractor {
    public final SearchStoresUseCase searchStoresUseCase;

    public final UpdateStoresUseCase updateStoresUseCase;

    public StoresLocalSourceInteractor(SearchStoresUseCase searchStoresUseCase, UpdateStoresUseCase updateStoresUseCase) {
        this.searchStoresUseCase = searchStoresUseCase;
        this.updateStoresUseCase = updateStoresUseCase;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StoresLocalSourceInteractor)) {
            return false;
        }
        StoresLocalSourceInteractor other = (StoresLocalSourceInteractor) o;
        // Search is compared before update; a pair of nulls counts as equal under areEqual.
        if (!Intrinsics.areEqual(searchStoresUseCase, other.searchStoresUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(updateStoresUseCase, other.updateStoresUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: search 3, update 2 gives 2 + 3*31 = 95. A null field throws
        // NullPointerException here.
        return updateStoresUseCase.hashCode() + (searchStoresUseCase.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "StoresLocalSourceInteractor(findInStoresUseCase=" + searchStoresUseCase + ", updateStoresUseCase=" + updateStoresUseCase + ")";
    }
}
