/*
 * Binds a list of tip options to button cells in a RecyclerView and styles each button by whether
 * its option is selected. View holders are made from the tip_option_cell data-binding layout, and
 * each button gets its click handler once, when the holder is created. Binding is done by
 * onBindViewHolder, which sets the label and then the selected or unselected styling. Selection
 * state lives on each TipOption, so changing it and rebinding is what updates a button.
 */
package app.checkout.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.ClickHandler;
import app.search.BaseListAdapter;

import com.dravirel.module.databinding.TipOptionCellBinding;
import com.dravirel.module.ui.model.TipOption;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class TipOptionAdapter extends BaseListAdapter<TipOption> {
    /**
     * Selection callback supplied by the caller. It is read from outside this class, since nothing
     * shown here calls it.
     */
    public final kotlin.jvm.functions.Function1<TipOption, kotlin.Unit> onTipSelected;

    /**
     * The same list object that is given to the base adapter, not a copy.
     */
    public final ArrayList<TipOption> tipOptions;
    public TipOptionAdapter(androidx.fragment.app.FragmentActivity fragmentActivity, ArrayList<TipOption> arrayList, kotlin.jvm.functions.Function1<? super TipOption, kotlin.Unit> function1) {
        super(fragmentActivity, arrayList, false, false);
        this.tipOptions = arrayList;
        // The cast narrows the parameter from "? super TipOption" to TipOption. This is sound
        // because a function that accepts any supertype also accepts TipOption.
        this.onTipSelected = (kotlin.jvm.functions.Function1<TipOption, kotlin.Unit>) function1;
    }

    public final class TipOptionViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final TipOptionCellBinding binding;

        public TipOptionViewHolder(TipOptionCellBinding tipOptionCellBinding) {
            super(tipOptionCellBinding.getRoot());
            this.binding = tipOptionCellBinding;
            // The listener is bound once per holder rather than on every bind. It gets the adapter
            // and this holder, so it can look up the current position when clicked.
            tipOptionCellBinding.tipOptionButton.setOnClickListener(new ClickHandler(TipOptionAdapter.this, this, 1));
        }
    }

    @Override // app.search.BaseListAdapter
    public final RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the item view itself; attaching
        // here would add it twice.
        ViewDataBinding viewDataBindingC = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.tip_option_cell, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(viewDataBindingC, "inflate(inflater, R.layo…tion_cell, parent, false)");
        return new TipOptionViewHolder((TipOptionCellBinding) viewDataBindingC);
    }

    @Override // app.search.BaseListAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other type are left untouched.
        if (holder instanceof TipOptionViewHolder) {
            TipOption item = getItem(position);
            TipOptionViewHolder tipOptionViewHolder = (TipOptionViewHolder) holder;
            // A null item at this position throws here instead of failing later on getTipLabel.
            Intrinsics.checkNotNull(item);
            tipOptionViewHolder.binding.tipOptionButton.setText(item.getTipLabel());
            if (item.isSelected()) {
                Button button = tipOptionViewHolder.binding.tipOptionButton;
                Intrinsics.checkNotNullExpressionValue(button, "holder.binding.tipOptionButton");
                button.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.tips_item_bg_selected, this.context.getTheme()));
                // Style 1 is Typeface.BOLD; the unselected branch uses 0, NORMAL.
                button.setTypeface(Typeface.defaultFromStyle(1));
                button.setTextColor(ContextCompat.getColor(this.context, R.color.white));
                button.setSelected(true);
                // Returning here keeps the unselected styling below from overriding the selected
                // look.
                return;
            }
            Button button2 = tipOptionViewHolder.binding.tipOptionButton;
            Intrinsics.checkNotNullExpressionValue(button2, "holder.binding.tipOptionButton");
            // Both branches set background, typeface, colour and the selected flag. A recycled
            // holder last bound as selected must be fully reset; otherwise an unselected option
            // would keep the white bold text.
            button2.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.tips_item_bg, this.context.getTheme()));
            button2.setTypeface(Typeface.defaultFromStyle(0));
            button2.setTextColor(ContextCompat.getColor(this.context, R.color.primaryTextColor));
            button2.setSelected(false);
        }
    }
}
