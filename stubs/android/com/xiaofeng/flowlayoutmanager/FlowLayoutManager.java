// Stand-in for FlowLayoutManager (com.xiaofeng.android:flowlayoutmanager): it was published only
// on JCenter, and the registry does not serve it.
package com.xiaofeng.flowlayoutmanager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out in rows like words in a line of text, starting a new row when an item does not
 * fit (from the right in a right-to-left layout), and scrolls vertically.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private final List<Rect> frames = new ArrayList<>();
    private int scrollOffset;
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() { return true; }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is bound and laid out on each pass, including items far off screen, and
        // scrolling only shifts the attached views. The library instead recycles views that leave
        // the screen and lays out only the rows in view.
        detachAndScrapAttachedViews(recycler);
        frames.clear();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int x = 0, y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > width) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            int left = rtl ? getPaddingLeft() + width - x - w : getPaddingLeft() + x;
            Rect frame = new Rect(left + lp.leftMargin, y + lp.topMargin, left + w - lp.rightMargin, y + h - lp.bottomMargin);
            frames.add(frame);
            layoutDecorated(child, frame.left, frame.top - scrollOffset, frame.right, frame.bottom - scrollOffset);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        contentHeight = y + rowHeight + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, Math.max(0, contentHeight - getHeight())));
    }

    @Override
    public boolean canScrollVertically() { return true; }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(max, scrollOffset + dy));
        int moved = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
