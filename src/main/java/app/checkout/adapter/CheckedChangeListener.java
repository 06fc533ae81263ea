/*
 * Routes a compound button's on/off change to one of two handlers chosen by a case number fixed at
 * construction: case 0 passes the new state to the checkout fragment's static switch handler, and
 * any other number toggles a dish row's favourites view.
 */
package app.checkout.adapter;

import android.view.View;
import android.widget.CompoundButton;

import app.dishes.DishAdapter;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 means the target is a CheckoutFragment and any other value means a
     * DishAdapter.DishViewHolder; a mismatch fails with ClassCastException on the first change.
     */
    public final int caseId;
    public final Object target;

    public CheckedChangeListener(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.caseId) {
            case 0:
                CheckoutFragment.onSwitchChanged((CheckoutFragment) this.target, z);
                return;
            default:
                {
                    // Shows the favourite dishes only while the switch is on.
                    DishAdapter.DishViewHolder holder = (DishAdapter.DishViewHolder) this.target;
                    if (z) {
                        holder.binding.favoriteDishesView.setVisibility(View.VISIBLE);
                    } else {
                        // GONE rather than INVISIBLE also frees the view's layout space while the
                        // switch is off.
                        holder.binding.favoriteDishesView.setVisibility(View.GONE);
                    }
                    return;
                }
        }
    }
}
