/*
 * Deferred work for a grid fragment, with the branch fixed by the mode given at construction. Mode
 * 0 runs the fragment's page setup and then the global after-init hook. Any other value moves the
 * sliding tabs to the stored categoryIndex and reprocesses that category as the selected page.
 */
package app.gridfragment;

import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;
import com.dravirel.module.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FinalGridDelayedTask implements Runnable {
    public final int mode;
    public final FinalGridFragment fragment;

    public FinalGridDelayedTask(FinalGridFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Mode 0 initialises the page; any other mode restores the selected category tab.
        switch (this.mode) {
            case 0: {
                FinalGridFragment this_run = this.fragment;
                Intrinsics.checkNotNullParameter(this_run, "this$0");
                FinalGridFragment.Companion companion = FinalGridFragment.companion;
                // initPage2 is called before AppUtils.afterPageInit, so the hook only runs once
                // the page setup call has returned.
                this_run.initPage2();
                AppUtils.afterPageInit();
                return;
            }
            default: {
                FinalGridFragment this_run2 = this.fragment;
                FinalGridFragment.Companion companion = FinalGridFragment.companion;
                Intrinsics.checkNotNullParameter(this_run2, "this$0");

                // The same categoryIndex feeds both the tab scroll, at offset 0, and
                // processCategoryPageSelected2, so the tab strip and page content end on one
                // category, e.g. both on index 2.
                this_run2.getBinding().slidingTabs.scrollToTab(this_run2.categoryIndex, 0);

                this_run2.processCategoryPageSelected2(this_run2.categoryIndex);
                return;
            }
        }
    }
}
