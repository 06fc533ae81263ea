/*
 * Bottom sheet that shows a menu item's label and, for each customization group, the labels of its
 * chosen options, and offers two actions. addToBasket asks ServicesModel to increment a basket
 * entry matched by the item's hashCode; on success it refreshes the grid row, the cart and an
 * optional snack bar, then closes. addNewAndDismiss runs the caller's addNew function and closes
 * both this sheet and any RemoveProductSheet. The item, adapter, position and callback come only
 * from the four-argument constructor, and a sheet restored from saved state dismisses itself in
 * onCreate.
 */
package app.product;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import util.DataBindingInflater;

import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.databinding.SheetProductRepeatBinding;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.pojos.services.ProductCustomizationGroup;
import com.dravirel.module.pojos.services.ProductCustomizationItem;
import com.dravirel.module.presentation.cart.BasketFragment;
import com.dravirel.module.ui.model.EventManager;
import com.dravirel.module.ui.model.IListItem;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.ui.model.ViewRouter;
import com.dravirel.module.ui.utils.ItemsGridViewAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import uk.co.dranora.R;

public final class RepeatProductSheet extends RoundedBottomSheetDialogFragment {
    private SheetProductRepeatBinding binding;
    private final ItemsGridViewAdapter<IListItem> adapter;
    private final kotlin.jvm.functions.Function0<kotlin.Unit> addNew;
    private final MenuItemObject item;
    /**
     * Adapter row to refresh after an increment; when null, the grid item is refreshed by item id
     * through EventManager instead.
     */
    private final Integer position;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public RepeatProductSheet(MenuItemObject item, ItemsGridViewAdapter<IListItem> itemsGridViewAdapter, Integer num, kotlin.jvm.functions.Function0<kotlin.Unit> addNew) {
        this.item = item;
        this.adapter = itemsGridViewAdapter;
        this.position = num;
        this.addNew = addNew;
    }

    public RepeatProductSheet() {
        // Used when the framework recreates the sheet; every field stays null, which is why
        // onCreate closes a restored sheet.
        this(null, null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after a recreation without the callback and data it was built with, so it closes.
        if (savedInstanceState != null) dismiss();
    }

    /**
     * Runs the caller's callback before closing, then also closes the RemoveProductSheet returned
     * by getInstance, if there is one.
     */
    public final void addNewAndDismiss() {
        this.addNew.invoke();
        dismiss();
        com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet = RemoveProductSheet.getInstance();
        if (sheet != null) {
            sheet.dismiss();
        }
    }

    public final void addToBasket() {
        // If the service finds no basket entry matching the item's hashCode, nothing else happens
        // and the sheet stays open.
        if (ServicesModel.Companion.instance().foundAndIncremented(this.item.hashCode(), requireContext())) {
            if (this.position != null) {
                ItemsGridViewAdapter<IListItem> itemsGridViewAdapter = this.adapter;
                if (itemsGridViewAdapter != null) {
                    itemsGridViewAdapter.notifyItemChanged(this.position.intValue());
                }
            } else {
                EventManager.Companion.getInstance().updateGridItem(this.item.id);
            }
            List<Fragment> fragments = requireActivity().getSupportFragmentManager().getFragments();
            // the snack bar is not shown while the basket is the top fragment
            if (!(CollectionsKt.lastOrNull(fragments) instanceof BasketFragment) && requireActivity().getResources().getBoolean(R.bool.showProductAddedSnackBar)) {
                ViewRouter viewRouter = ViewRouter.Companion.getInstance();
                FragmentActivity activity = requireActivity();
                String string = requireActivity().getResources().getString(R.string.product_added);
                viewRouter.showSnack(activity, string, -1, null);
            }
            // The cart and the grid item by id are refreshed even when the row was already updated
            // through the adapter above; then the sheet closes.
            EventManager.Companion companion = EventManager.Companion;
            companion.getInstance().updateCart();
            companion.getInstance().updateGridItem(this.item.id);
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is kept in a field because onViewCreated fills its label and customizations
        // container, so that method must run after this one.
        SheetProductRepeatBinding sheetProductRepeatBinding = (SheetProductRepeatBinding) DataBindingInflater.inflate(layoutInflater, "inflater", layoutInflater, R.layout.sheet_product_repeat_layout, viewGroup, false, null, "inflate(inflater, R.layo…layout, container, false)");
        this.binding = sheetProductRepeatBinding;
        View root = sheetProductRepeatBinding.getRoot();
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.setCallback(this);
        this.binding.label.setText(this.item.label);
        // Adds one TextView per customization group; a group whose items list is null gets no row,
        // and a null list of groups adds nothing.
        ArrayList<ProductCustomizationGroup> customizationItems = this.item.customizationItems;
        if (customizationItems != null) {
            for (ProductCustomizationGroup group : customizationItems) {
                CharSequence charSequence = "";
                if (group.items != null) {
                    int size = group.items.size();
                    // isFirst turns false once the text is non-empty, so only the first chosen
                    // label goes in without a separator, and items with quantity 0 are skipped.
                    // Example: A (1), B (0), C (2) gives "A, C".
                    boolean isFirst = true;
                    int index = 0;
                    boolean isEmpty = true;
                    // joins the labels of the chosen items with ", "
                    while (index < size) {
                        int nextIndex = index + 1;
                        if (group.items.get(index).quantity != 0) {
                            if (charSequence.length() != 0) {
                                isFirst = false;
                            }
                            if (isFirst) {
                                ArrayList<ProductCustomizationItem> items = group.items;
                                charSequence = charSequence + items.get(index).label;
                            } else {
                                StringBuilder builder = new StringBuilder();
                                builder.append(", ");
                                ArrayList<ProductCustomizationItem> items = group.items;
                                builder.append(items.get(index).label);
                                charSequence = charSequence + builder.toString();
                            }
                        }
                        index = nextIndex;
                    }
                    if (charSequence.length() != 0) {
                        isEmpty = false;
                    }
                    // A group with no chosen items shows its label, ": " and then the localized
                    // none string.
                    if (isEmpty) {
                        charSequence = getString(R.string.none);
                    }
                    ViewGroup viewGroup = this.binding.customizations;
                    TextView textView = new TextView(getContext());
                    textView.setText(group.label + ": " + charSequence);
                    // setTextAppearance(int) exists only from API 23; older versions need the
                    // overload that takes a Context.
                    if (Build.VERSION.SDK_INT >= 23) {
                        textView.setTextAppearance(R.style.Font);
                    } else {
                        textView.setTextAppearance(getActivity(), R.style.Font);
                    }
                    viewGroup.addView(textView);
                }
            }
        }
    }

    @Override
    public final void clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Cached views belong to the destroyed hierarchy, so the cache is emptied along with it.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }
}
