/*
 * Bottom sheet that lists replacement customization items and reports the outcome through two
 * callbacks: onSelectItem with the tapped item, or onNoneSelected when the sheet closes without a
 * choice. The noneSelected flag starts true. A click clears it before dismiss is called, and
 * onDismiss reads it to decide whether onNoneSelected fires. Views are inflated in onCreateView
 * and wired up in onViewCreated, which needs the binding to exist already.
 */
package app.product;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.databinding.SheetProductReplaceBinding;
import com.dravirel.module.pojos.services.ProductCustomizationItem;
import com.dravirel.module.utils.NonScrollingManager;

import app.search.ItemClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

import util.DataBindingInflater;

public final class ProductReplaceSheet extends RoundedBottomSheetDialogFragment {
    private final ArrayList<ProductCustomizationItem> items;
    private final Function1<ProductCustomizationItem, Unit> onSelectItem;
    private final Function0<Unit> onNoneSelected;
    private boolean noneSelected;
    private SheetProductReplaceBinding binding;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public ProductReplaceSheet(ArrayList<ProductCustomizationItem> items, Function1<? super ProductCustomizationItem, Unit> onSelectItem,
            Function0<Unit> onNoneSelected) {
        this.items = items;
        this.onSelectItem = (Function1<ProductCustomizationItem, Unit>) onSelectItem;
        this.onNoneSelected = onNoneSelected;
        this.noneSelected = true;
    }

    public ProductReplaceSheet() {
        // FragmentManager recreates fragments through this no-argument constructor, so a restored
        // sheet has no items and null callbacks.
        this(new ArrayList<>(), null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after a recreation without the callback and data it was built with, so it closes.
        if (savedInstanceState != null) dismiss();
    }

    /**
     * The anonymous click listener in onViewCreated uses this accessor to reach the selection
     * callback.
     */
    public final Function1<ProductCustomizationItem, Unit> getOnSelectItem() {
        return this.onSelectItem;
    }

    public final void markItemSelected() {
        this.noneSelected = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the replace layout and keeps the binding in a field that onViewCreated reads;
        // the Intrinsics call only asserts that the root is non-null.
        View root = (this.binding = (SheetProductReplaceBinding)DataBindingInflater.inflate(inflater, "inflater", inflater, R.layout.product_customization_replace_sheet, container, false, null, "inflate(inflater, R.layo…_sheet, container, false)")).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // onDismiss runs for every way the sheet closes, including back press and swipe, so a
        // sheet closed without a tap reports onNoneSelected; a tap clears the flag first.
        if (this.noneSelected) {
            this.onNoneSelected.invoke();
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ArrayList<ProductCustomizationItem> items = this.items;
        ProductReplaceAdapter adapter = new ProductReplaceAdapter(activity, items);
        adapter.listener = new ItemClickListener() {
            @Override
            public void click(Object clicked) {
                ProductCustomizationItem item = (ProductCustomizationItem) clicked;
                // The flag is cleared before the callback and dismiss, so the onDismiss that
                // dismiss leads to does not also report onNoneSelected.
                markItemSelected();
                // A null item still counts as a selection: the flag is cleared and the sheet
                // closes, but onSelectItem is not called.
                if (item != null) {
                    getOnSelectItem().invoke(item);
                }

                ProductReplaceSheet.this.dismiss();
            }
        };
        SheetProductReplaceBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Exposes the sheet to the layout as its callback variable.
        binding.setCallback(this);
        binding.recyclerView.setAdapter((RecyclerView.Adapter)adapter);
        RecyclerView recyclerView = binding.recyclerView;
        Context context = this.getContext();
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new NonScrollingManager(context)));
    }

    @Override
    public void clearViewCache() {
        // Clears the cached views; onDestroyView does the same after the view is torn down.
        this._$_findViewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_findViewCache.clear();
    }
}
