/*
 * Builds a dialog that lists a menu item's additives and allergens as one flat list. Each
 * non-empty group adds a section header with a localized title, followed by one row per entry
 * holding that entry's label. The list goes to an AdditivePopAdapter with square corners, shown
 * through a vertical LinearLayoutManager on the layout's list view.
 */
package app.product;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.pojos.ProductAdditives;
import com.dravirel.module.pojos.ProductAllergens;
import com.dravirel.module.pojos.SectionHeaderItem;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.ui.lists.items.SearchResultItem;

import app.popup.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class ProductInfoPopup extends AlertDialogBuilder {
    /**
     * Field initializers run after super(context, 1) returns and before the constructor body, so
     * the list view must already be findable at that point.
     */
    public RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.list);

    public ProductInfoPopup(FragmentActivity context, MenuItemObject item) {
        super(context, 1);

        List list = new ArrayList();
        int i;
        boolean noAllergens;
        // A null or empty additives list adds nothing, not even a header; i is 0 only when there
        // is at least one additive.
        if (item.getAdditives() != null) {
            Collection additives = (Collection)item.getAdditives();
            if (additives != null && !additives.isEmpty()) {
                i = 0;
            } else {
                i = 1;
            }

            if (i == 0) {
                String additivesTitle = context.getResources().getString(R.string.additives);
                Intrinsics.checkNotNullExpressionValue(additivesTitle, "context.resources.getString(R.string.additives)");
                // The header key Additives is fixed text, while the visible title is the localized
                // string.
                list.add(new SectionHeaderItem("Additives", additivesTitle, null, 4, null));
                Iterable additiveItems = (Iterable)item.getAdditives();
                Intrinsics.checkNotNull(additiveItems);

                // Each additive becomes a row with only its label set, in the list's iteration
                // order.
                for (Object element : additiveItems) {
                    ProductAdditives additive = (ProductAdditives)element;
                    SearchResultItem resultItem = new SearchResultItem();
                    resultItem.label = additive.getLabel();
                    list.add(resultItem);
                }
            }
        }

        // Allergens follow the same rule, so an item with two additives and no allergens yields
        // one header plus two rows, three entries in all.
        if (item.getAllergens() != null) {
            Collection allergens = (Collection)item.getAllergens();
            if (allergens != null && !allergens.isEmpty()) {
                noAllergens = false;
            } else {
                noAllergens = true;
            }

            if (!noAllergens) {
                String allergensTitle = context.getResources().getString(R.string.allergens);
                Intrinsics.checkNotNullExpressionValue(allergensTitle, "context.resources.getString(R.string.allergens)");
                list.add(new SectionHeaderItem("Allergens", allergensTitle, null, 4, null));
                Iterable allergenItems = (Iterable)item.getAllergens();
                Intrinsics.checkNotNull(allergenItems);

                for (Object element : allergenItems) {
                    ProductAllergens allergen = (ProductAllergens)element;
                    SearchResultItem resultItem = new SearchResultItem();
                    resultItem.label = allergen.getLabel();
                    list.add(resultItem);
                }
            }
        }

        // Headers and rows share one list, so the adapter receives them in display order: the
        // additives section first, then allergens.
        AdditivePopAdapter adapter = new AdditivePopAdapter(context, (ArrayList) list);
        adapter.roundedCorners = false;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.recyclerView.setAdapter((RecyclerView.Adapter)adapter);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.additives_popup;
    }
}
