package app.search;

import com.dravirel.module.ui.model.IListItem;

/**
 * Action on a product cell (add, open, notify-me), dropping a second tap within half a second;
 * callers clear lastClickTime before a deliberate action.
 */
public abstract class ItemActionListener<T extends IListItem> {
    public long lastClickTime;
    public long lastActionTime;

    private boolean accept() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500L && now - lastActionTime < 500L) return false;
        lastClickTime = now;
        lastActionTime = now;
        return true;
    }

    /** The typed action on the item at this position. */
    public void onItemAction(T item, int position) {
        if (!accept()) return;
        onItemAction((Object) item, position);
    }

    /** The action with the item untyped. */
    public void onItemAction(Object item, int position) {
        onClick(item, position);
    }

    /** A click on the item at this position, run as its action. */
    @SuppressWarnings("unchecked")
    public void onItemClick(Object item, int position) {
        if (item instanceof IListItem) onItemAction((T) item, position);
        else onItemAction(item, position);
    }

    public void onClick(Object item, Integer position) {
    }
}
