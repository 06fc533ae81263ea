/*
 * Registers a lifecycle observer on child fragments the tracker is waiting for. When a fragment
 * attaches, its tag is removed from the tracker's pending set, and if the tag was there, the
 * tracker's shared lifecycle observer is added to that fragment's lifecycle.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import collections.ListUtilsKt;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

public final class ChildFragmentListener implements FragmentOnAttachListener {
    public final ChildFragmentTracker owner;

    public ChildFragmentListener(ChildFragmentTracker functionContext) {
        this.owner = functionContext;
    }

    @Override // androidx.fragment.app.FragmentOnAttachListener
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment childFragment) {
        ChildFragmentTracker this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(childFragment, "childFragment");
        LinkedHashSet pendingTags = this$0.pendingTags;
        String tag = childFragment.getTag();
        // remove returns true only when the tag was still pending, so each pending tag leads to at
        // most one registration; a later fragment with the same tag, or any untracked tag, gets no
        // observer.
        if (ListUtilsKt.asMutableCollection(pendingTags).remove(tag)) {
            childFragment.getLifecycle().addObserver(this$0.lifecycleObserver);
        }
    }
}
