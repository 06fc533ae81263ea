package app.checkout.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

/**
 * Converts a tap on an adapter-view row into a checkout item selection, keyed only by the row
 * position.
 */
public final class ItemSelectListener implements AdapterView.OnItemClickListener {
    public final CheckoutFragment fragment;

    public ItemSelectListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Only the position i reaches the fragment; the row view and the row id j are discarded.
        CheckoutFragment.selectItem(this.fragment, i);
    }
}
