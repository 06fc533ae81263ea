package app.search;

import com.dravirel.module.ui.model.IListItem;
import com.dravirel.module.ui.utils.ItemsGridViewAdapter;

/**
 * Click dispatch shared by {@link ClickableItemHandler}: resolves the row at a position in the
 * adapter and hands the item to whichever onItemClick/onClick/onItemClicked the handler overrides.
 * Declared in Java so handlers may take the item as nullable or not.
 */
public abstract class ClickableItemBase<T extends IListItem> {
    public final Object adapter;
    /** Time of the last handled click, to drop double taps. */
    public long lastClickTime;
    /** Minimum time between two handled clicks, in milliseconds. */
    private long clickDelay = 500L;

    public long getClickDelay() {
        return clickDelay;
    }

    public void setClickDelay(long clickDelay) {
        this.clickDelay = clickDelay;
    }

    protected ClickableItemBase(Object adapter) {
        this.adapter = adapter;
    }

    /** Handles a click on the row at this adapter position. */
    public void handle(int position) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < clickDelay) return;
        lastClickTime = now;
        Object item = itemAt(position);
        if (item == null) return;
        dispatch(item);
    }

    public void handleClick(int position) {
        handle(position);
    }

    @SuppressWarnings("unchecked")
    private void dispatch(Object item) {
        if (item instanceof IListItem) onItemClick((T) item);
        onItemClick(item);
        onClick(item);
        onItemClicked(item);
    }

    private Object itemAt(int position) {
        if (position < 0) return null;
        if (adapter instanceof ItemsGridViewAdapter) return ((ItemsGridViewAdapter<?>) adapter).getItemAt(position);
        if (adapter instanceof BaseListAdapter) return ((BaseListAdapter<?>) adapter).getItem(position);
        return null;
    }

    /** A click on the row at this adapter position. */
    public void onItemClick(int position) {
        handle(position);
    }

    /** The clicked item. */
    public void onItemClick(T item) {
    }

    /** The clicked item, untyped; given a row position (Integer) it handles that row. */
    public void onItemClick(Object item) {
        if (item instanceof Integer) handle((Integer) item);
    }

    public void onClick(Object item) {
    }

    public void onItemClicked(Object item) {
    }
}
