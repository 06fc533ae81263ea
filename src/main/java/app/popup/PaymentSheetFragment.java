/*
 * Shows a list of payment options in a rounded bottom sheet and passes the tapped option to a
 * function the caller supplies. The list-taking constructor builds the ListItemAdapter up front.
 * onCreateView inflates the sheet binding, and onViewCreated binds the ServicesModel instance and
 * this fragment as callback, then attaches the adapter with a vertical LinearLayoutManager.
 * setOnPaymentOptionSelectedListener works on that same adapter, so it can be called before or
 * after the view exists.
 */
package app.popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.DataBindingInflater;
import app.search.ClickableItemHandler;
import app.ui2.ListItemAdapter;
import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment;
import com.dravirel.module.databinding.SheetPaymentLayoutBinding;
import com.dravirel.module.pojos.PaymentOption;
import com.dravirel.module.ui.model.ServicesModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class PaymentSheetFragment extends RoundedBottomSheetDialogFragment {
    /**
     * View cache, emptied in onDestroyView so cached views are dropped along with the view
     * hierarchy.
     */
    public Map<Integer, View> _$_findViewCache;
    private int layout;
    private ListItemAdapter adapter;
    private SheetPaymentLayoutBinding binding;

    public PaymentSheetFragment(FragmentActivity activity, List<PaymentOption> paymentOptionsList) {
        super();
        this._$_findViewCache = new LinkedHashMap<>();
        this.layout = R.layout.list_popup_item;
        Intrinsics.checkNotNullParameter(paymentOptionsList, "paymentOptionsList");
        // The list is cast to ArrayList, so callers must pass an ArrayList or a subclass; any
        // other List implementation fails here with ClassCastException.
        this.adapter = new ListItemAdapter(activity, (ArrayList) paymentOptionsList, R.layout.list_popup_item);
    }

    /**
     * The framework uses this no-argument constructor when it recreates a fragment; it sets up
     * only the view cache and leaves adapter null.
     */
    public PaymentSheetFragment() {
        this._$_findViewCache = new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after a recreation without the callback and data it was built with, so it closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public void clearViewCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with a null parent and without attaching; the returned root becomes the
        // fragment's view.
        this.binding = (SheetPaymentLayoutBinding) DataBindingInflater.inflate(inflater, "inflater", inflater, R.layout.sheet_payment_layout,
                null, false, null, "inflate(inflater, R.layo\u2026ment_layout, null, false)");
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared only after the superclass has torn down the view.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each step re-reads binding and checks it; a null binding or adapter at any step throws
        // Kotlin's uninitialized-property error naming that field instead of going on.
        SheetPaymentLayoutBinding sheetPaymentLayoutBinding = this.binding;
        if (sheetPaymentLayoutBinding != null) {
            // Model and callback are set before executePendingBindings, so the layout's
            // expressions see both when they are first evaluated.
            sheetPaymentLayoutBinding.setModel(ServicesModel.Companion.instance());
            SheetPaymentLayoutBinding sheetPaymentLayoutBinding2 = this.binding;
            if (sheetPaymentLayoutBinding2 != null) {
                sheetPaymentLayoutBinding2.setCallback(this);
                ViewDataBinding viewDataBinding = this.binding;
                if (viewDataBinding != null) {
                    viewDataBinding.executePendingBindings();
                    SheetPaymentLayoutBinding sheetPaymentLayoutBinding3 = this.binding;
                    if (sheetPaymentLayoutBinding3 != null) {
                        RecyclerView recyclerView = sheetPaymentLayoutBinding3.list;
                        ListItemAdapter listItemAdapter = this.adapter;
                        if (listItemAdapter != null) {
                            // The list lays out items only once it has both the adapter and the
                            // layout manager.
                            recyclerView.setAdapter(listItemAdapter);
                            SheetPaymentLayoutBinding sheetPaymentLayoutBinding4 = this.binding;
                            if (sheetPaymentLayoutBinding4 != null) {
                                sheetPaymentLayoutBinding4.list.setLayoutManager(new LinearLayoutManager(getContext()));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Wraps listener in a ClickableItemHandler built around the adapter and stores it as the
     * adapter's onItemClickListener, replacing any earlier one. listener is invoked without a null
     * check, so it must be non-null.
     */
    public final void setOnPaymentOptionSelectedListener(final Function1<? super PaymentOption, Unit> listener) {
        ListItemAdapter listItemAdapter = this.adapter;
        listItemAdapter.onItemClickListener = new ClickableItemHandler<PaymentOption>(listItemAdapter) {

            @Override
            public void onItemClicked(Object item) {
                // Items arrive as Object and are cast to PaymentOption, matching the payment
                // option list the adapter was built from.
                final PaymentOption paymentOption = (PaymentOption) item;
                Intrinsics.checkNotNullParameter(paymentOption, "item");
                Function1<? super PaymentOption, Unit> function1 = listener;
                function1.invoke(paymentOption);
            }
        };
    }
}
