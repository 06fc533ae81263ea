/*
 * Holds the search and update use cases for locally stored products so they travel together as one
 * dependency. Value semantics come from the two fields: equal use cases make equal holders with
 * equal hashes.
 */
package interactors;

import com.dravirel.module.domain.product.SearchProductsUseCase;
import com.dravirel.module.domain.product.UpdateProductsUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class ProductsLocalSourceInteractor {
    public final SearchProductsUseCase searchProductsUseCase;

    public final UpdateProductsUseCase updateProductsUseCase;

    public ProductsLocalSourceInteractor(SearchProductsUseCase searchProductsUseCase, UpdateProductsUseCase updateProductsUseCase) {
        this.searchProductsUseCase = searchProductsUseCase;
        this.updateProductsUseCase = updateProductsUseCase;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductsLocalSourceInteractor)) {
            return false;
        }
        ProductsLocalSourceInteractor other = (ProductsLocalSourceInteractor) o;
        // Search is checked before update; areEqual is null-safe, so equals does not throw on null
        // fields.
        if (!Intrinsics.areEqual(searchProductsUseCase, other.searchProductsUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(updateProductsUseCase, other.updateProductsUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences both fields and throws NullPointerException if either
        // is null. Example: search 4, update 7 gives 7 + 4*31 = 131.
        return updateProductsUseCase.hashCode() + (searchProductsUseCase.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ProductsLocalSourceInteractor(searchProductsUseCase=" + searchProductsUseCase + ", updateProductsUseCase=" + updateProductsUseCase + ")";
    }
}
