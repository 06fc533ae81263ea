/*
 * Pairs the use case that adds a product to favorites with the one that registers a product for
 * notification, so product screens receive both through a single object. The class is an immutable
 * holder whose equals, hashCode and toString depend only on those two references.
 */
package interactors;

import com.dravirel.module.domain.favorite.AddProductToFavoritesUseCase;
import com.dravirel.module.domain.notify_me.AddToNotifyProductUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class ProductInteractor {
    public final AddProductToFavoritesUseCase addProductToFavoritesUseCase;

    public final AddToNotifyProductUseCase addToNotifyProductUseCase;

    public ProductInteractor(AddProductToFavoritesUseCase addProductToFavoritesUseCase, AddToNotifyProductUseCase addToNotifyProductUseCase) {
        this.addProductToFavoritesUseCase = addProductToFavoritesUseCase;
        this.addToNotifyProductUseCase = addToNotifyProductUseCase;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and because the class is final no subclass can make
        // equality asymmetric.
        if (!(o instanceof ProductInteractor)) {
            return false;
        }
        ProductInteractor other = (ProductInteractor) o;
        if (!Intrinsics.areEqual(addProductToFavoritesUseCase, other.addProductToFavoritesUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(addToNotifyProductUseCase, other.addToNotifyProductUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: favorites hash 10, notify hash 3 gives 3 + 10*31 = 313.
        return addToNotifyProductUseCase.hashCode() + (addProductToFavoritesUseCase.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ProductInteractor(addProductToFavoritesUseCase=" + addProductToFavoritesUseCase + ", addToNotifyProductUseCase=" + addToNotifyProductUseCase + ")";
    }
}
