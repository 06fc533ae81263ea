/*
 * Forwards a click on a section header row of an AdditivePopAdapter to the click listener stored
 * on that header item, when it has one.
 */
package app.product;

import android.view.View;

import androidx.annotation.NonNull;

import com.dravirel.module.pojos.SectionHeaderItem;
import com.dravirel.module.ui.model.IListItem;

import app.search.ViewClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class SectionHeaderClickListener extends ViewClickListener {
    @NonNull
    public final AdditivePopAdapter adapter;
    @NonNull
    public final AdditivePopAdapter.SectionHeaderHolder viewHolder;

    public SectionHeaderClickListener(@NonNull AdditivePopAdapter adapterValue, @NonNull AdditivePopAdapter.SectionHeaderHolder holderValue) {
        super();
        this.adapter = adapterValue;
        this.viewHolder = holderValue;
    }

    @Override
    public void onViewClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // The item is looked up by the holder's binding position at click time, so a recycled
        // holder reaches the item it is bound to now.
        IListItem item = adapter.getItem(viewHolder.getBindingAdapterPosition());
        // Rows that are not a SectionHeaderItem, and headers without a listener, ignore the click.
        if (item instanceof SectionHeaderItem) {
            SectionHeaderItem header = (SectionHeaderItem) item;
            if (header.getClickListener() != null) {
                ViewClickListener clickListener = header.getClickListener();
                Intrinsics.checkNotNull(clickListener);
                clickListener.onClick(view);
            }
        }
    }
}
