/*
 * Runnable that smoothly scrolls a given RecyclerView to a fixed adapter position, so the scroll
 * can be posted to run later instead of at once.
 */
package app.gridfragment;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;

public final class ScrollToPositionTask implements Runnable {
    public final RecyclerView recyclerView;
    public final int position;

    public ScrollToPositionTask(RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        int position = this.position;
        FinalGridFragment.Companion companion = FinalGridFragment.companion;
        // The position was captured at construction, so adapter changes made before the task runs
        // are not reflected in the target.
        recyclerView.smoothScrollToPosition(position);
    }
}
