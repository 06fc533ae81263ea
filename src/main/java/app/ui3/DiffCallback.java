/*
 * Adapts two lists of IDiffItem to DiffUtil.Callback. Sizes come from the lists, identity is
 * decided by the old item's areItemsTheSame, and content is compared only between items of the
 * same runtime class.
 */
package app.ui3;

import androidx.recyclerview.widget.DiffUtil;

import com.dravirel.module.components.IDiffItem;

import java.util.List;

import reflection.ReflectionHelper;

import kotlin.jvm.internal.Intrinsics;

public final class DiffCallback<Y extends IDiffItem> extends DiffUtil.Callback {

    public final List<Y> oldItems;
    public final List<Y> newItems;

    public DiffCallback(List<? extends Y> oldItems, List<? extends Y> newItems) {
        Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        // These are unchecked casts, not copies: the lists are kept as passed, so changing them
        // while a diff runs changes its answers.
        this.oldItems = (List<Y>) oldItems;
        this.newItems = (List<Y>) newItems;
    }

    @Override
    public final int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public final int getNewListSize() {
        return newItems.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).areItemsTheSame(newItems.get(newItemPosition));
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        IDiffItem oldItem = oldItems.get(oldItemPosition);
        IDiffItem newItem = newItems.get(newItemPosition);
        // A pair of different classes never counts as the same content, so isSameContent is asked
        // only about same-class pairs.
        if (!Intrinsics.areEqual(ReflectionHelper.getKotlinClass(oldItem.getClass()), ReflectionHelper.getKotlinClass(newItem.getClass()))) {
            return false;
        }
        return oldItem.isSameContent(newItem);
    }
}
