/*
 * Clears the search fragment's promo list and then refreshes its search results with a null
 * argument. It needs the fragment's view binding to be set. If binding is null, it throws Kotlin's
 * uninitialized-property exception before changing anything.
 */
package search;

import com.dravirel.module.databinding.SearchFragmentBinding;
import com.dravirel.module.presentation.search.SearchFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PromoClearTask implements Runnable {
    public final SearchFragment fragment;

    public PromoClearTask(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void run() {
        SearchFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SearchFragmentBinding searchFragmentBinding = this$0.binding;
        if (searchFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // The call above always throws, so this statement is never reached.
            throw null;
        }
        searchFragmentBinding.promoListView.replaceItems(new ArrayList<>());
        this$0.updateSearchResults(null);
    }
}
