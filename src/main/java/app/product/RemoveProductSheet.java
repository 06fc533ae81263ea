/*
 * Lists in a bottom sheet the basket variants of one product, as taken at construction. It
 * refreshes them from the basket on each cart update event received while the sheet is started.
 * The first item supplies both the title and the id used for later basket lookups. EventBus
 * registration follows onStart and onStop, so events posted while the sheet is stopped are not
 * seen. A static reference to the newest sheet backs getInstance and is cleared in onDestroy only
 * if it still points to the sheet being destroyed.
 */
package app.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.databinding.ProductListLayoutBinding;
import com.dravirel.module.databinding.SheetProductRemoveBinding;
import com.dravirel.module.pojos.CollectionData;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.ui.components.ProductListView;
import com.dravirel.module.ui.model.EventManager;
import com.dravirel.module.ui.model.IListItem;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.ui.utils.ItemsGridViewAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.dranora.R;

import util.DataBindingInflater;

/**
 * Bottom sheet showing the basket variants of one product to remove. It stays in sync with the cart
 * through EventBus and closes itself when none of them is left.
 */
public final class RemoveProductSheet extends RoundedBottomSheetDialogFragment {
    @NonNull
    private final List<MenuItemObject> items;
    @Nullable
    private final ItemsGridViewAdapter<IListItem> adapter;
    @Nullable
    private final Integer position;
    /**
     * Holds the most recently constructed sheet. It is set in the constructor and cleared when
     * that sheet is destroyed.
     */
    private static RemoveProductSheet instance;
    public static final RemoveSheetCompanion Companion = new RemoveSheetCompanion();
    private SheetProductRemoveBinding binding;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public RemoveProductSheet(@NonNull List<MenuItemObject> items) {
        this.items = items;
        this.adapter = null;
        this.position = null;
        // Every construction, including restoration through the no-argument form, replaces the
        // static instance, so getInstance returns the newest sheet even before it is shown.
        instance = this;
    }

    public RemoveProductSheet() {
        // FragmentManager recreates the sheet through this no-argument form, which leaves it with
        // an empty list.
        this(new java.util.ArrayList<>());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after a recreation without the callback and data it was built with, so it closes.
        if (savedInstanceState != null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = (this.binding = (SheetProductRemoveBinding)DataBindingInflater.inflate(inflater, "inflater", inflater, R.layout.sheet_product_remove_layout, container, false, null, "inflate(\n            inf…          false\n        )")).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here pairs with unregistering in onStop, so updateCart runs only while the
        // sheet is started; EventBus requires a @Subscribe method on the class, and updateCart
        // provides it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SheetProductRemoveBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The binding is read back and checked before each use, and each check throws if
        // onCreateView has not set it.
        current.setCallback(this);
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Needs at least one item, because both the title here and the basket lookup in updateCart
        // read items.get(0).
        current.titleText.setText(this.items.get(0).label);
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ProductListView productListView = current.productListView;
        Intrinsics.checkNotNullExpressionValue(productListView, "binding.productListView");
        List<MenuItemObject> items = this.items;
        // The list is tagged with a fixed basket collection key and name rather than a collection
        // of its own.
        CollectionData data = new CollectionData("my_basket", "My basket", CollectionData.Type.BASKET);
        int mode = ProductListView.DEFAULT_MODE;
        // The variants are listed in Repeat mode, so − on one takes from that variant instead of
        // opening another remove sheet (MixedClickListener).
        productListView.setLayoutType(app.grid.GridMode.Repeat.INSTANCE);
        // The layout type is set first, so the items are bound under Repeat mode.
        productListView.bindItems("", items, data, false);
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ProductListView listView = current.productListView;
        ProductListLayoutBinding listBinding = listView.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The list view's own subtitle and title are hidden, which leaves titleText as the only
        // heading.
        listBinding.subTitle.setVisibility(View.GONE);
        listBinding = listView.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        listBinding.title.setVisibility(View.GONE);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void updateCart(@NonNull EventManager.UpdateItemEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Lists the basket variants of this sheet's product again, as the constructor's items were.
        List<MenuItemObject> items = ServicesModel.Companion.instance().getBasketItemsById(this.items.get(0).id);
        SheetProductRemoveBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Replaces the rows with the fresh basket query, then forces a full redraw through
        // whatever adapter the list view holds.
        current.productListView.replaceItems(items);
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        RecyclerView.Adapter listAdapter = current.productListView.getAdapter();
        // If no adapter is set on the list, only replaceItems takes effect.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }

        // The sheet closes itself once none of the product's variants is left.
        if (items.isEmpty()) {
            // ThreadMode.MAIN delivers this handler on the main thread, where dismiss and the view
            // updates above are made.
            this.dismiss();
        }

    }

    @Nullable
    public static final RemoveProductSheet getInstance() {
        // Returns null before any sheet is built and again once the newest sheet is destroyed.
        return instance;
    }

    @Override
    public void clearViewCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_findViewCache.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops an older sheet's destruction from clearing the reference to a
        // newer one: if sheet A is built, then sheet B, and then A is destroyed, instance stays at
        // B.
        if (instance == this) {
            instance = null;
        }
    }

    public static final class RemoveSheetCompanion {
        public RemoveSheetCompanion() {
        }
    }
}
