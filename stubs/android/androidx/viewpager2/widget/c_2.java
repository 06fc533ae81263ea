package androidx.viewpager2.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stands for ViewPager2's ScrollEventAdapter (machine-renamed; the real class is package-private):
 * a scroll listener of the pager's RecyclerView that keeps its last scroll state.
 */
public final class c_2 extends RecyclerView.OnScrollListener {
    /** The last scroll state (RecyclerView.SCROLL_STATE_*). */
    public int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        scrollState = newState;
    }
}
