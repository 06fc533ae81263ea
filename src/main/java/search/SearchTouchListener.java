/*
 * Touch listener for the search fragment that hides the soft keyboard through AppUtils on every
 * touch of its view. It returns false so the touch is not consumed and the view's own handling
 * still runs.
 */
package search;

import android.view.MotionEvent;
import android.view.View;

import com.dravirel.module.presentation.search.SearchFragment;
import com.dravirel.module.utils.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTouchListener implements View.OnTouchListener {
    public final SearchFragment fragment;

    public SearchTouchListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SearchFragment this$0 = fragment;
        SearchFragment.Companion companion = SearchFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppUtils.hideKeyboard(this$0.getActivity());
        return false;
    }
}
