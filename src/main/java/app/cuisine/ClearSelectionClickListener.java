/*
 * Clears the selection of one cuisine when the remove icon of a horizontal row is tapped, then has
 * the shared EventManager instance filter stores and update cuisines, in that order.
 */
package app.cuisine;

import android.view.View;

import com.dravirel.module.ui.model.EventManager;

import kotlin.jvm.internal.Intrinsics;

public final class ClearSelectionClickListener implements View.OnClickListener {
    public final CuisineAdapter adapter;
    public final int position;

    public ClearSelectionClickListener(CuisineAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        CuisineAdapter cuisineAdapter = adapter;
        int itemPosition = position;
        Intrinsics.checkNotNullParameter(cuisineAdapter, "this$0");
        // The item is looked up by the position captured when the row was bound, in the list as it
        // stands at click time.
        cuisineAdapter.cuisines.get(itemPosition).setSelected(false);
        EventManager.Companion.getInstance().filterStores(true, true);
        EventManager.Companion.getInstance().updateCuisines();
    }
}
