/*
 * Forwards a click on a list row to the click listener of the section header at that row. This
 * happens only if the row is a SectionHeaderItem with a listener set; any other row, or a header
 * with no listener, ignores the click.
 */
package app.ui2;

import android.view.View;

import androidx.annotation.NonNull;

import com.dravirel.module.pojos.SectionHeaderItem;
import com.dravirel.module.ui.model.IListItem;

import app.search.ViewClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class SectionHeaderClickListener extends ViewClickListener
{
	@NonNull public final app.ui2.ListItemAdapter section;
	@NonNull public final ListItemAdapter.ListItemViewHolder holder;

	@Override public void onViewClick(@NonNull View v) {
		Intrinsics.checkNotNullParameter(v, "v");
		// The item is resolved from the holder's binding position at click time, so it follows
		// whatever the row is bound to then.
		IListItem item = this.section.getItem(this.holder.getBindingAdapterPosition());
		if (item instanceof SectionHeaderItem) {
			if (((SectionHeaderItem)item).getClickListener() != null) {
				ViewClickListener clickListener = ((SectionHeaderItem)item).getClickListener();
				Intrinsics.checkNotNull(clickListener);
				clickListener.onClick(v);
			}
		}
	}

	public SectionHeaderClickListener(@NonNull ListItemAdapter section, @NonNull ListItemAdapter.ListItemViewHolder holder) {
		this.section = section;this.holder = holder;
	}
}
