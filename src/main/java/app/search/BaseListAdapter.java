/*
 * Base RecyclerView adapter that maps adapter positions onto a list of items, optionally reserving
 * position 0 for a header and the last position for a footer. getItemCount adds one slot for each
 * enabled flag to the visible list size. getItemViewType tags those slots 999 and 888 and every
 * other slot 1. getItem shifts positions back by one when a header is present. onCreateViewHolder
 * routes types 888 and 999 to createFooter and createHeader and hands every other type to the
 * subclass's createItemViewHolder.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.presentation.banner.BannerClickListener;
import com.dravirel.module.ui.model.ServicesModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only when a ClickViewHolder is built, so it must be set before holders are created for
     * their rows to get a click handler.
     */
    public ClickableItemHandler<?> clickListener;
    public final FragmentActivity context;
    public boolean hasFooter;
    public boolean hasHeader;
    public ArrayList<T> items;
    public ServicesModel servicesModel;
    /**
     * Starts as the same list reference as items; getItem and getItemCount read it through
     * getVisibleItems, so a subclass overriding that getter changes what both see.
     */
    public ArrayList<T> visibleItems;

    public class ClickViewHolder extends RecyclerView.ViewHolder {
        public ClickViewHolder(View view) {
            super(view);
            if (BaseListAdapter.this.clickListener != null) {
                view.setOnClickListener(new BannerClickListener(BaseListAdapter.this, this, 2));
            }
        }
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i);

    public void createFooter(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
    }

    public void createHeader(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
    }

    public BaseListAdapter(FragmentActivity fragmentActivity, ArrayList<T> arrayList, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
        Intrinsics.checkNotNullParameter(arrayList, "_data");
        this.context = fragmentActivity;
        this.items = arrayList;
        this.hasHeader = z;
        this.hasFooter = z2;
        this.servicesModel = ServicesModel.Companion.instance(fragmentActivity);
        this.visibleItems = this.items;
    }

    @Override
    public int getItemCount() {
        int size = getVisibleItems().size();
        if (this.hasHeader) {
            size++;
        }
        // Example: 5 visible items with header and footer give 7 positions, with the header at 0,
        // items at 1 to 5 and the footer at 6.
        return this.hasFooter ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int i) {
        if (this.hasHeader && i == 0) {
            return 999;
        }
        // With a footer, only the final position gets 888; a header-only adapter has no 888 slot.
        if (!this.hasFooter || !isLastPosition(i)) {
            return 1;
        }
        return 888;
    }

    public final boolean isLastPosition(int i) {
        return i == getItemCount() - 1;
    }

    /**
     * Returns null for an empty list and for positions outside the item range, such as the header
     * or footer slot. Example: with a header, position 3 returns visible index 2.
     */
    public final T getItem(int i) {
        if (getVisibleItems().isEmpty()) {
            return null;
        }
        if (this.hasHeader) {
            int i2 = i - 1;
            if (i2 >= 0 && i2 < getVisibleItems().size()) {
                return getVisibleItems().get(i2);
            }
        } else if (i >= 0 && i < getVisibleItems().size()) {
            return getVisibleItems().get(i);
        }
        return null;
    }

    public ArrayList<T> getVisibleItems() {
        return this.visibleItems;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Header and footer rows produce no view holder; reaching them throws.
        if (i == 888) {
            Intrinsics.checkNotNullExpressionValue(from, "inflater");
            createFooter(from, viewGroup);
            Intrinsics.checkNotNull(null);
            throw null;
        } else if (i == 999) {
            Intrinsics.checkNotNullExpressionValue(from, "inflater");
            createHeader(from, viewGroup);
            Intrinsics.checkNotNull(null);
            throw null;
        } else {
            Intrinsics.checkNotNullExpressionValue(from, "inflater");
            return createItemViewHolder(from, viewGroup, i);
        }
    }

    /**
     * Points both items and visibleItems at the given list, so any separate visible list held
     * before is dropped.
     */
    public void setItems(ArrayList<T> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "value");
        this.items = arrayList;
        notifyDataSetChanged();
        this.visibleItems = arrayList;
    }
}
