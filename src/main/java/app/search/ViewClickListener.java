package app.search;

import android.view.View;

/**
 * A click listener that drops a second tap within half a second; subclasses override the hook
 * they use (onViewClick, onSingleClick, onViewClicked or onClicked).
 */
public abstract class ViewClickListener implements View.OnClickListener {
    public long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500L) return;
        lastClickTime = now;
        onViewClick(v);
    }

    public void onViewClick(View v) {
        onSingleClick(v);
    }

    public void onSingleClick(View v) {
        onViewClicked(v);
    }

    public void onViewClicked(View v) {
        onClicked(v);
    }

    public void onClicked(View v) {
    }
}
