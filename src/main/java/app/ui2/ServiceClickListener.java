/*
 * Routes a click by kind to one of three actions, casting target and extra to the types that kind
 * expects. Kind 0 opens the service group for a tapped market tag, and kind 1 passes a recent
 * order to a reorder callback. Any other value reports a grid item to the adapter's item listener.
 * Each action looks up its data from the holder's binding position at click time.
 */
package app.ui2;

import android.view.View;

import androidx.annotation.NonNull;

import com.dravirel.module.components.AppRecyclerViewAdapter;
import com.dravirel.module.core.base.activity.MyAppCompatActivity;
import com.dravirel.module.pojos.RecentOrdersDto;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.presentation.order.RecentOrdersFragment;
import com.dravirel.module.ui.model.ViewRouter;
import com.dravirel.module.ui.utils.ItemsGridViewAdapter;

import app.search.ItemActionListener;
import app.search.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceClickListener implements View.OnClickListener {
    @NonNull public final Object target;
    @NonNull public final Object extra;
    public final int kind;

    @Override
    public void onClick(@NonNull View view){
        switch (kind){
            case 0 -> { MarketTagAdapter adapter = (MarketTagAdapter) target;
                MarketTagAdapter.MarketTagViewHolder holder = (MarketTagAdapter.MarketTagViewHolder) extra;
                // The adapter's context is cast to MyAppCompatActivity, and the tag name is passed
                // as both of the route's string arguments.
                ViewRouter.Companion.getInstance().goToServiceGroup((MyAppCompatActivity) adapter.context,
                        adapter.tags.get(holder.getBindingAdapterPosition()).getName(),
                        adapter.tags.get(holder.getBindingAdapterPosition()).getName());
            }
            case 1 -> { RecentOrdersFragment.RecentOrdersAdapter.RecentOrdersViewHolder holder = (RecentOrdersFragment.RecentOrdersAdapter.RecentOrdersViewHolder) target;
                ItemClickListener onReorder = (ItemClickListener) extra;
                int index = RecentOrdersFragment.RecentOrdersAdapter.RecentOrdersViewHolder.DEFAULT_INDEX;
                AppRecyclerViewAdapter<RecentOrdersDto> adapter = holder.adapter;
                // An unset adapter throws the uninitialised-property exception, and a null item
                // from getItem skips the reorder callback.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                RecentOrdersDto item = adapter.getItem(holder.getBindingAdapterPosition());
                if (item != null) {
                    onReorder.click(item);
                }
            }
            default -> onItemClick((ItemsGridViewAdapter) target, (ItemsGridViewAdapter.ItemViewHolder) extra, view);
        }
    }

    public ServiceClickListener(@NonNull Object target, @NonNull Object extra, int kind){
        this.kind = kind; this.target = target; this.extra = extra;
    }

    private static void onItemClick (ItemsGridViewAdapter adapter, ItemsGridViewAdapter.ItemViewHolder holder, View v) {
        ItemActionListener listener = adapter.itemListener;
        // With no item listener the tap does nothing. With one, lastClickTime is set to 0, then
        // the item at the holder's position is passed along with that position.
        if (listener != null) {
            listener.lastClickTime = 0L;
            listener.onItemAction((MenuItemObject) adapter.getItemAt(holder.getBindingAdapterPosition()),
                    holder.getBindingAdapterPosition());
        }
    }
}
