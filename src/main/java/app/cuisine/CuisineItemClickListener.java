/*
 * Toggles a cuisine's selection when its whole vertical row is tapped, redraws that row so the
 * checkbox follows the new state, and then notifies the adapter's selectionListener if one is set.
 */
package app.cuisine;

import android.view.View;

import com.dravirel.module.pojos.Cuisine;

import kotlin.jvm.internal.Intrinsics;

public final class CuisineItemClickListener implements View.OnClickListener {
    public final Cuisine cuisine;
    public final CuisineAdapter adapter;
    public final int position;

    public CuisineItemClickListener(Cuisine cuisine, CuisineAdapter adapter, int position) {
        this.cuisine = cuisine;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Cuisine currentCuisine = cuisine;
        CuisineAdapter cuisineAdapter = adapter;
        int itemPosition = position;
        Intrinsics.checkNotNullParameter(currentCuisine, "$cuisine");
        Intrinsics.checkNotNullParameter(cuisineAdapter, "this$0");
        // The flag is flipped rather than set, so tapping a selected item deselects it (true
        // becomes false). The checkbox only shows the new state after the rebind that
        // notifyItemChanged triggers.
        currentCuisine.setSelected(!currentCuisine.isSelected());
        cuisineAdapter.notifyItemChanged(itemPosition);
        if (cuisineAdapter.selectionListener != null) {
            CuisineAdapter.SelectionListener selectionListener = cuisineAdapter.selectionListener;
            Intrinsics.checkNotNull(selectionListener);
            selectionListener.onSelectionChanged();
        }
    }
}
