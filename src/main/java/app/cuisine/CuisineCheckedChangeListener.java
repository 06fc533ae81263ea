/*
 * Reacts to a vertical row's checkbox changing state. Only when the change comes from a press does
 * it copy the new checked value into the Cuisine, refresh that row and notify the adapter's
 * selectionListener, if one is set.
 */
package app.cuisine;

import android.widget.CompoundButton;

import com.dravirel.module.pojos.Cuisine;

import kotlin.jvm.internal.Intrinsics;

public final class CuisineCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Cuisine cuisine;
    public final CuisineAdapter adapter;
    public final int position;

    public CuisineCheckedChangeListener(Cuisine cuisine, CuisineAdapter adapter, int position) {
        this.cuisine = cuisine;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Cuisine currentCuisine = cuisine;
        CuisineAdapter cuisineAdapter = adapter;
        int itemPosition = position;
        Intrinsics.checkNotNullParameter(currentCuisine, "$cuisine");
        Intrinsics.checkNotNullParameter(cuisineAdapter, "this$0");
        // isPressed filters out changes made in code, such as setChecked during binding, so
        // rebinding a row does not loop back into another notifyItemChanged.
        if (buttonView.isPressed()) {
            currentCuisine.setSelected(isChecked);
            cuisineAdapter.notifyItemChanged(itemPosition);
            if (cuisineAdapter.selectionListener != null) {
                CuisineAdapter.SelectionListener selectionListener = cuisineAdapter.selectionListener;
                Intrinsics.checkNotNull(selectionListener);
                selectionListener.onSelectionChanged();
            }
        }
    }
}
