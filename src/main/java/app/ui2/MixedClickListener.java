/*
 * Routes a click to one of three handlers by kind, with target and extra both cast to the types
 * that kind expects. Kind 1 clears a questionnaire rating, kind 2 hands an undo callback and
 * snackbar to ViewRouter, and any other value handles a grid item tap. The handlers find the row
 * under the click from the holder's binding position at click time.
 */
package app.ui2;

import android.view.View;

import androidx.annotation.NonNull;

import com.dravirel.module.pojos.Questionnaire;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.ui.model.ViewRouter;
import com.dravirel.module.ui.utils.ItemsGridViewAdapter;
import com.google.android.material.snackbar.Snackbar;

import app.feedback.ui.QuestionnaireAdapter;
import app.feedback.ui.QuestionnaireRatingListener;
import app.product.RemoveProductSheet;

import app.callbacks.Callback0;

import java.util.List;

import app.grid.GridMode;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class MixedClickListener implements View.OnClickListener
{
    @NonNull public final Object target;
    @NonNull public final Object extra;
    public final int kind;

    @Override public void onClick(@NonNull View view) {
        switch (kind) {
            case 1 -> onClearRatingClick((QuestionnaireAdapter) target, (QuestionnaireAdapter.QuestionnaireViewHolder) extra, view);
            case 2 -> ViewRouter.showUndo((Callback0) target, (Snackbar) extra, view);
            default -> onItemClick((ItemsGridViewAdapter) target, (ItemsGridViewAdapter.ItemViewHolder) extra, view);
        }
    }

    public MixedClickListener(@NonNull Object target, @NonNull Object extra, int kind){
        this.kind = kind; this.target = target; this.extra = extra;
    }

    private static void onClearRatingClick (QuestionnaireAdapter adapter,
                                           QuestionnaireAdapter.QuestionnaireViewHolder holder,
                                           android.view.View v) {
        // Clearing unselects the thumb and sets the rating to the string "0.0". The adapter's
        // listener, if one is set, is then told about the changed questionnaire.
        Questionnaire questionnaire = adapter.items.get(holder.getBindingAdapterPosition());
        holder.setThumbSelected(false);
        questionnaire.setRating("0.0");
        QuestionnaireRatingListener listener = adapter.listener;
        if (listener != null) {
            listener.onRatingChanged(questionnaire);
        }
    }

    private static void onItemClick (ItemsGridViewAdapter adapter,
                                     ItemsGridViewAdapter.ItemViewHolder holder,
                                     android.view.View v) {
		MenuItemObject item = (MenuItemObject) adapter.getItemAt(holder.getBindingAdapterPosition());
        MenuItemObject basketItem = ServicesModel.Companion.instance().findInBasket(item);
        List<MenuItemObject> basketItems = ServicesModel.Companion.instance().getBasketItemsById(item.id);
        // The repeat sheet shows only when all three hold: the showProductRepeatSheet resource is
        // true, the basket has more than one entry for this item id, and the grid is not in Repeat
        // mode. For example, two basket entries with the same id in a non-Repeat grid open the
        // sheet listing both.
        if (adapter.context.getResources().getBoolean(R.bool.showProductRepeatSheet) && basketItems.size() > 1 && !Intrinsics.areEqual(adapter.gridMode, GridMode.Repeat.INSTANCE)) {
            new RemoveProductSheet(basketItems).show(adapter.servicesModel.getCurrentActivity().getSupportFragmentManager(), holder.getClass().getName());

        } else {
            if (adapter.secondaryItemListener != null) {
                adapter.secondaryItemListener.lastClickTime = 0L;
            }
            if (adapter.secondaryItemListener != null) {
                // The basket copy is passed when findInBasket found one, so the action works on
                // the item as it sits in the basket; otherwise the grid item is passed.
                adapter.secondaryItemListener.onItemAction((basketItem != null) ? basketItem : item, holder.getAdapterPosition());
            }
        }
    }
}
