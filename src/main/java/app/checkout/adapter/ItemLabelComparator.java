package app.checkout.adapter;

import com.dravirel.module.ui.model.IProductItem;

import java.util.Comparator;

/**
 * Orders product items by their item label. Any element that is not an IProductItem fails the
 * cast.
 */
public final class ItemLabelComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        // Kotlin's compareValues sorts a null label before any non-null one, and two nulls compare
        // equal.
        return kotlin.comparisons.ComparisonsKt.compareValues(((IProductItem) t).getItemLabel(), ((IProductItem) t2).getItemLabel());
    }
}
