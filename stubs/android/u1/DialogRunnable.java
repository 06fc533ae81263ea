package u1;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * An R8-merged runnable under a machine name. Kind 1, the one the app posts when its address
 * sheet is shown, opens the bottom sheet fully (like BottomSheetExpander); the sheet is found by
 * Material's design_bottom_sheet id.
 */
public final class DialogRunnable implements Runnable {
    private final Dialog dialog;
    private final int kind;

    public DialogRunnable(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
