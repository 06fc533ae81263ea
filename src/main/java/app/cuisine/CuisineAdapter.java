/*
 * Shows a list of cuisines in one of two row layouts, chosen once for the whole adapter by the
 * viewType given to the constructor: 1 gives vertical rows with a checkbox, and any other value
 * gives horizontal rows with a remove icon. Each bound row gets listener objects that hold the
 * cuisine, this adapter and the row position. Vertical rows toggle the Cuisine's selected flag and
 * report through selectionListener, and horizontal rows clear the flag through
 * ClearSelectionClickListener. The constructor keeps the caller's list by reference, so selection
 * changes land on the caller's Cuisine objects.
 */
package app.cuisine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.databinding.ItemCuisineHorizontalBinding;
import com.dravirel.module.databinding.ItemCuisineVerticalBinding;
import com.dravirel.module.pojos.Cuisine;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class CuisineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional callback; the vertical-row listeners call it after a selection change only when it
     * is non-null.
     */
    public SelectionListener selectionListener;
    /**
     * These two fields hold the binding of the most recently created holder, overwritten for every
     * new row, so neither refers to a particular row.
     */
    public ItemCuisineVerticalBinding itemVerticalBinding;
    public ItemCuisineHorizontalBinding itemHorizontalBinding;
    public List<Cuisine> cuisines;
    /**
     * This field sets the layout mode for every row; onCreateViewHolder ignores its own viewType
     * parameter and reads this field instead.
     */
    public int viewType;
    public CuisineAdapter(Activity activity, List<Cuisine> cuisinesList, int viewType) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(cuisinesList, "cuisinesList");
        this.cuisines = cuisinesList;
        this.viewType = viewType;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Only the value 1 selects the vertical layout; 0 or 2, for example, both fall through to
        // the horizontal branch below.
        if (this.viewType == 1) {
            ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.item_cuisine_vertical, parent, false, null);

            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, \u2026_vertical, parent, false)");

            itemVerticalBinding = (ItemCuisineVerticalBinding) inflate;
            ItemCuisineVerticalBinding verticalBinding = this.itemVerticalBinding;
            if (verticalBinding != null) {
                return new CuisineViewHolder(verticalBinding);
            }
            Intrinsics.throwUninitializedPropertyAccessException("itemVerticalBinding");
            throw null;
        }
        ViewDataBinding inflate2 = DataBindingUtil.inflate(layoutInflater, R.layout.item_cuisine_horizontal, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(layoutInflater, \u2026orizontal, parent, false)");
        this.itemHorizontalBinding = (ItemCuisineHorizontalBinding) inflate2;
        ItemCuisineHorizontalBinding horizontalBinding = this.itemHorizontalBinding;
        if (horizontalBinding != null) {
            return new CuisineViewHolder(horizontalBinding);
        }
        Intrinsics.throwUninitializedPropertyAccessException("itemHorizontalBinding");
        throw null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CuisineViewHolder cuisineViewHolder = (CuisineViewHolder) holder;
        Cuisine cuisine = this.cuisines.get(position);
        cuisineViewHolder.nameText.setText(cuisine.getCuisineName());
        // Vertical rows mirror isSelected into both the checked and selected states and attach new
        // listeners on every bind, so a recycled holder never keeps a listener tied to an earlier
        // row's position.
        if (this.viewType == 1) {
            // setChecked runs before the new listener is set and may fire the previous one, which
            // ignores the change because the button is not pressed.
            cuisineViewHolder.checkBox.setChecked(cuisine.isSelected());
            cuisineViewHolder.checkBox.setSelected(cuisine.isSelected());
            cuisineViewHolder.itemView.setOnClickListener(new CuisineItemClickListener(cuisine, this, position));
            cuisineViewHolder.checkBox.setOnCheckedChangeListener(new CuisineCheckedChangeListener(cuisine, this, position));
            return;
        }
        // Horizontal rows only set the name and the remove-icon action; no checkbox state is bound
        // for them.
        cuisineViewHolder.removeIcon.setOnClickListener(new ClearSelectionClickListener(this, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.cuisines.size();
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }

    /**
     * The constructor looks up the name, checkbox and remove-icon views by id; any of them the
     * inflated layout lacks comes back null.
     */
    public final class CuisineViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;
        public TextView nameText;
        public CheckBox checkBox;
        public ImageView removeIcon;

        public CuisineViewHolder(ViewDataBinding viewBinding) {
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(
                    CuisineAdapter.this, "this$0");
            this.binding = viewBinding;
            this.nameText = (TextView) viewBinding.getRoot().findViewById(R.id.textViewCuisineName);
            this.checkBox = (CheckBox) this.binding.getRoot().findViewById(R.id.checkbox);
            this.removeIcon = (ImageView) this.binding.getRoot().findViewById(R.id.imageViewRemoveSelection);
            // Writes the binding back into the adapter field for the current mode, cast to that
            // mode's binding type.
            if (CuisineAdapter.this.viewType == 1) {
                CuisineAdapter.this.itemVerticalBinding = (ItemCuisineVerticalBinding) this.binding;
            } else {
                CuisineAdapter.this.itemHorizontalBinding = (ItemCuisineHorizontalBinding) this.binding;
            }
        }
    }
}
