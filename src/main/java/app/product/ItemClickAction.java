/*
 * Shared click handler whose kind selects the behaviour. Kind 0 decrements the quantity of a
 * product customization item and reports the item to the adapter's listener. Any other kind
 * forwards the clicked block position to a ClickableItemHandler. Target and holder must match the
 * kind, because onClick casts them without checking.
 */
package app.product;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.pojos.services.ProductCustomizationItem;

import app.search.BlockListAdapter;
import app.search.ClickableItemHandler;
import app.search.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickAction implements View.OnClickListener {
    @NonNull
    public final Object target;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public ItemClickAction(@NonNull Object target, RecyclerView.ViewHolder holder, int kindValue) {
        this.kind = kindValue;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ProductCustomizationAdapter adapter = (ProductCustomizationAdapter) target;
                ProductCustomizationAdapter.ItemViewHolder itemViewHolder = (ProductCustomizationAdapter.ItemViewHolder) holder;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(itemViewHolder, "this$1");
                // The position is read at click time, so the lookup finds the item the holder is
                // bound to now; a null item leaves everything unchanged.
                ProductCustomizationItem model = (ProductCustomizationItem) adapter.getItem(itemViewHolder.getBindingAdapterPosition());
                if (model != null) {
                    int qty = model.quantity - 1;
                    model.quantity = qty;
                    // An optional quantity item that falls below its minimum drops straight to 0:
                    // with minQuantity 3 and quantity 3, one click gives 2, which is under 3, so
                    // quantity becomes 0.
                    if (model.hasQuantity && model.minQuantity > qty && !model.isMandatory) {
                        model.quantity = 0;
                    }
                    // Any quantity under 1 clears isSelected before the listener sees the item.
                    if (model.quantity < 1) {
                        model.isSelected = false;
                    }
                    ItemClickListener<ProductCustomizationItem> listener = adapter.listener;
                    if (listener != null) {
                        listener.click(model);
                    }
                }
                break;
            default:
                ClickableItemHandler handler = (ClickableItemHandler) target;
                BlockListAdapter.BlockViewHolder blockViewHolder = (BlockListAdapter.BlockViewHolder) holder;
                int i = BlockListAdapter.BlockViewHolder.initialIndex;
                Intrinsics.checkNotNullParameter(handler, "$it");
                Intrinsics.checkNotNullParameter(blockViewHolder, "this$0");
                // The handler receives only the bound adapter position, not the item itself.
                handler.onItemClick(blockViewHolder.getBindingAdapterPosition());
                break;
        }
    }
}
