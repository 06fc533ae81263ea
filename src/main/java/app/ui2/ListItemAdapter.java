/*
 * Binds IListItem rows into a caller-supplied layout, finding label and image views by id with
 * fallbacks so different row layouts work. Each bind sets a fresh click listener: section headers
 * get a SectionHeaderClickListener, and other rows call onRowClick with the holder's current
 * position. onRowClick updates selectedPosition when selection is on, then calls each non-null
 * handler in order.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.pojos.SectionHeaderItem;
import com.dravirel.module.ui.model.IListItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import app.search.BaseListAdapter;
import app.search.ClickableItemHandler;

import uk.co.dranora.R;

/**
 * Rows of a list popup: each item's label and image in the given row layout. A tap goes to the
 * handlers that are set; with selection enabled the tapped row is also marked selected.
 */
public final class ListItemAdapter extends BaseListAdapter<IListItem> {
    private final int layoutRes;
    public boolean selectionEnabled;
    /**
     * -1 means no row is selected yet, so the first selection redraws only the tapped row.
     */
    public int selectedPosition = -1;
    public ClickableItemHandler<?> itemClickHandler;
    public ClickableItemHandler<?> onItemClickListener;
    public ClickableItemHandler<?> selectListener;

    public ListItemAdapter(Context context, ArrayList<IListItem> items, int layoutRes) {
        super(activityOf(context), items, false, false);
        this.layoutRes = layoutRes;
    }

    /**
     * The base adapter takes a FragmentActivity, so wrapper contexts are unwrapped layer by layer
     * until an Activity is reached.
     */
    private static FragmentActivity activityOf(Context context) {
        Context current = context;
        while (!(current instanceof Activity) && current instanceof ContextWrapper) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        return (FragmentActivity) current;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ListItemViewHolder(inflater.inflate(layoutRes, parent, false));
    }

    /** One row; section headers hand their clicks to the header's own listener. */
    public final class ListItemViewHolder extends RecyclerView.ViewHolder {
        public ListItemViewHolder(View view) {
            super(view);
        }
    }

    private void onRowClick(int position) {
        // The position is read at tap time; NO_POSITION means the row is no longer bound to the
        // adapter, so the tap is dropped.
        if (position == RecyclerView.NO_POSITION) return;
        if (selectionEnabled) {
            int previous = selectedPosition;
            selectedPosition = position;
            // Both the old and new rows are redrawn so the old one loses its selected look; moving
            // from 2 to 5 rebinds rows 2 and 5.
            if (previous >= 0) notifyItemChanged(previous);
            notifyItemChanged(position);
        }
        if (itemClickHandler != null) itemClickHandler.handle(position);
        if (onItemClickListener != null) onItemClickListener.handle(position);
        if (selectListener != null) selectListener.handle(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IListItem item = getItem(position);
        if (item == null) return;
        View view = holder.itemView;
        if (item instanceof SectionHeaderItem) {
            view.setOnClickListener(new SectionHeaderClickListener(this, (ListItemViewHolder) holder));
        } else {
            // Reading the position inside the listener, not capturing the bind position, keeps
            // taps correct after rows move without a rebind.
            view.setOnClickListener(v -> onRowClick(holder.getBindingAdapterPosition()));
        }
        // Set on every bind because rows are recycled, so a reused view cannot keep another row's
        // selected state.
        view.setSelected(selectionEnabled && position == selectedPosition);
        TextView label = view.findViewById(R.id.label);
        // Row layouts may name the label either label or title; with neither present the text is
        // left unset.
        if (label == null) label = view.findViewById(R.id.title);
        if (label != null) label.setText(item.getItemLabel());
        View image = view.findViewById(R.id.image);
        if (image == null) image = view.findViewById(R.id.icon);
        // A SimpleDraweeView with a URL loads the URL; otherwise an ImageView shows the icon
        // resource, or is cleared so a recycled row shows no old image.
        if (image instanceof SimpleDraweeView && item.getItemImageUrl() != null) {
            ((SimpleDraweeView) image).setImageURI(item.getItemImageUrl());
        } else if (image instanceof ImageView && item.getItemIcon() != 0) {
            ((ImageView) image).setImageResource(item.getItemIcon());
        } else if (image instanceof ImageView) {
            ((ImageView) image).setImageDrawable(null);
        }
    }
}
