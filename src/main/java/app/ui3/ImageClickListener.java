package app.ui3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.search.ClickableItemHandler;

/**
 * Sends a tap on a block cell's image to the block's item handler, with the cell's position. kind
 * is kept for the callers' numbering; only 4 (block image) is used.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final ClickableItemHandler<?> listener;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public ImageClickListener(ClickableItemHandler<?> listener, RecyclerView.ViewHolder holder, int kind) {
        this.listener = listener;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        listener.handle(holder.getBindingAdapterPosition());
    }
}
