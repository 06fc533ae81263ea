/*
 * Shows a mixed list of product rows, section headers and category labels, choosing a layout per
 * position from the item's own view type. getItemViewType maps each position to a type,
 * createItemViewHolder inflates the matching layout, and onBindViewHolder fills the holder
 * according to its class. Product rows set label, colour, customizations, price, quantity, image
 * and divider. Header rows show an optional action text whose clicks go to the header item's own
 * listener, and category rows show only a label.
 */
package orderdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.search.BaseListAdapter;
import app.search.ViewClickListener;

import colors.ColorResolver;

import com.dravirel.module.pojos.SectionHeaderItem;
import com.dravirel.module.pojos.services.PurchaseOrderItemObject;
import com.dravirel.module.ui.model.IListItem;
import com.dravirel.module.ui.model.IProductItem;
import com.dravirel.module.utils.AppUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.Format;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import uk.co.dranora.R;

public final class ProductListAdapter extends BaseListAdapter<IProductItem> {
   /**
    * This flag is read at bind time, so changing it only affects rows bound afterwards.
    */
   public boolean hideImages;

   public ProductListAdapter(FragmentActivity activity, ArrayList data, boolean hideImages) {
      super(activity, data, false, false);
      this.hideImages = hideImages;
   }

   @Override
   public final RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder viewHolder;
      // Type 12 gets a section header and type 55 a category row. Every other value, 1 included,
      // inflates the product row layout.
      if (viewType != 12) {
         if (viewType != 55) {
            View convertView = inflater.inflate(R.layout.basket_row_item, parent, false);
            viewHolder = new ProductViewHolder(convertView);
         } else {
            View convertView = inflater.inflate(R.layout.list_section_category, parent, false);
            viewHolder = new CategoryViewHolder(convertView);
         }
      } else {
         View convertView = inflater.inflate(R.layout.list_section_header, parent, false);
         viewHolder = new SectionHeaderViewHolder(convertView);
      }

      return viewHolder;
   }

   @Override
   public final int getItemViewType(int position) {
      // Header and footer positions are decided before any item is read. With a header, position 0
      // yields 999, and with a footer, the last position yields 888, in both cases without calling
      // getItem.
      boolean businessHeader = this.hasHeader;
      int viewType;
      if (businessHeader && position == 0) {
         viewType = 999;
      } else if (this.hasFooter && this.isLastPosition(position)) {
         viewType = 888;
      } else {
         IProductItem item = (IProductItem)this.getItem(position);
         // A null item or a null item type yields the default type 1. Only 12 and 55 pass through,
         // so an item of type 54 is also reported as 1 and binds as a product row.
         Integer itemViewType = item == null ? null : item.getItemViewType();
         if (itemViewType != null && itemViewType == 12) {
            viewType = 12;
         } else if (itemViewType != null && itemViewType == 55) {
            viewType = 55;
         } else {
            viewType = 1;
         }
      }

      return viewType;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof ProductViewHolder) {
         IProductItem item = (IProductItem)this.getItem(position);
         ProductViewHolder viewHolder = (ProductViewHolder)holder;
         TextView label = viewHolder.label;
         // checkNotNull throws a NullPointerException if getItem returns null for this position.
         Intrinsics.checkNotNull(item);
         label.setText(item.getItemLabel());
         // The default text colour is reset on every bind so that a recycled row does not keep the
         // discount colour from an earlier item of type 54.
         viewHolder.label.setTextColor(ColorResolver.getColor(this.context, R.color.textColor));
         if (item.getItemViewType() == 54) {
            viewHolder.label.setTextColor(ColorResolver.getColor(this.context, R.color.discountedPriceColor));
         }

         boolean isOrderItem = item instanceof PurchaseOrderItemObject;
         // customizationsText is null when the row layout lacks that view, hence the check. Rows
         // that are not order items leave it untouched.
         if (isOrderItem && viewHolder.customizationsText != null) {
            CharSequence cust = ((PurchaseOrderItemObject)item).getSelectedCustomizations();
            if (cust.length() > 0) {
               viewHolder.customizationsText.setText(cust);
               viewHolder.customizationsText.setVisibility(View.VISIBLE);
            } else {
               viewHolder.customizationsText.setVisibility(View.GONE);
            }
         }

         // Whether a price is shown depends on getItemPrice. An order item then shows its total
         // price formatted with the order's currency and decimal setting, while any other item
         // shows its own price label.
         if (item.getItemPrice(this.context) != null) {
            if (isOrderItem) {
               FragmentActivity activity = this.context;
               PurchaseOrderItemObject order = (PurchaseOrderItemObject)item;
               Format price = AppUtils.getPriceFormat(activity, order.getCurrency(), order.getHideDecimals(), false);
               viewHolder.priceText.setText(price.format(order.getTotalPrice()));
            } else {
               viewHolder.priceText.setText(item.getPriceLabel(this.context));
            }

            viewHolder.priceText.setVisibility(View.VISIBLE);
         } else {
            viewHolder.priceText.setVisibility(View.GONE);
         }

         if (item.getItemQty() != null) {
            viewHolder.quantityText.setVisibility(View.VISIBLE);
            viewHolder.quantityText.setText(item.getItemQty());
         } else {
            viewHolder.quantityText.setVisibility(View.GONE);
         }

         // With hideImages set, the icon is hidden even when the item has an image URL.
         if (!this.hideImages && item.getItemImageUrl() != null) {
            viewHolder.icon.setImageURI(item.getItemImageUrl());
            viewHolder.icon.setVisibility(View.VISIBLE);
         } else {
            viewHolder.icon.setVisibility(View.GONE);
         }

         // The divider is hidden on the first row and on a row that directly follows a section header.
         boolean hideDivider = true;
         // For example, with a header item at 0 and products at 1 and 2, row 1 keeps its divider
         // hidden because the type at 0 is 12, while row 2 shows its divider.
         if (position != 0) {
            int previous = position - 1;
            if (previous < 0 || this.getItemViewType(previous) != 12) {
               hideDivider = false;
            }
         }

         // The values 8 and 0 are View.GONE and View.VISIBLE.
         viewHolder.divider.setVisibility(hideDivider ? 8 : 0);
      } else if (holder instanceof SectionHeaderViewHolder) {
         IProductItem item = (IProductItem)this.getItem(position);
         SectionHeaderViewHolder headerViewHolder = (SectionHeaderViewHolder)holder;
         TextView label = headerViewHolder.label;
         Intrinsics.checkNotNull(item);
         label.setText(item.getItemLabel());
         boolean hasTag;
         // A tag that is null or empty hides the action text, so only a non-empty tag makes it
         // visible.
         if (item.getItemTag() != null) {
            CharSequence itemTag = item.getItemTag();
            Intrinsics.checkNotNull(itemTag);
            hasTag = itemTag.length() > 0;
         } else {
            hasTag = false;
         }

         if (hasTag) {
            headerViewHolder.actionText.setVisibility(View.VISIBLE);
            headerViewHolder.actionText.setText(item.getItemTag());
         } else {
            headerViewHolder.actionText.setVisibility(View.GONE);
         }
      } else if (holder instanceof CategoryViewHolder) {
         // Category rows bind only the label. A null item throws from checkNotNull.
         TextView label = ((CategoryViewHolder)holder).label;
         Object item = this.getItem(position);
         Intrinsics.checkNotNull(item);
         label.setText(((IProductItem)item).getItemLabel());
      }

   }

   /**
    * Holds the single label of a row inflated from the category section layout.
    */
   public final class CategoryViewHolder extends RecyclerView.ViewHolder {
      public final TextView label;

      public CategoryViewHolder(View itemView) {
         super(itemView);
         View view = itemView.findViewById(R.id.label);
         this.label = (TextView)view;
      }
   }

   /**
    * Looks up the product row views once, at creation. customizationsText is null when the layout
    * has no such view, which the binder allows for.
    */
   public final class ProductViewHolder extends BaseListAdapter<IProductItem>.ClickViewHolder {
      public final TextView label;
      public final TextView quantityText;
      public final TextView priceText;
      public SimpleDraweeView icon;
      public final View divider;
      public final TextView customizationsText;

      public ProductViewHolder(View convertView) {
         super(convertView);
         View view = convertView.findViewById(R.id.label);
         this.label = (TextView)view;
         view = convertView.findViewById(R.id.itemCounterText);
         this.quantityText = (TextView)view;
         view = convertView.findViewById(R.id.priceText);
         this.priceText = (TextView)view;
         view = convertView.findViewById(R.id.icon);
         this.icon = (SimpleDraweeView)view;
         view = convertView.findViewById(R.id.layout);
         RelativeLayout layout = (RelativeLayout)view;
         view = convertView.findViewById(R.id.line);
         this.divider = view;
         this.customizationsText = (TextView)convertView.findViewById(R.id.customizations_labels);
      }
   }

   /**
    * Holds the header label and action text, and attaches the action text's click handler once, at
    * creation.
    */
   public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
      public final TextView label;
      public final TextView actionText;

      public SectionHeaderViewHolder(View itemView) {
         super(itemView);
         View view = itemView.findViewById(R.id.label);
         this.label = (TextView)view;
         view = itemView.findViewById(R.id.actionText);
         this.actionText = (TextView)view;
         this.actionText.setOnClickListener(new ViewClickListener() {
            @Override
            public final void onViewClicked(View v) {
               // The item is looked up at click time from the holder's current adapter position,
               // so a recycled holder forwards to whichever header is bound now. Items that are
               // not headers, and headers without a listener, ignore the click.
               IListItem item = (IListItem)ProductListAdapter.this.getItem(SectionHeaderViewHolder.this.getBindingAdapterPosition());
               if (item instanceof SectionHeaderItem) {
                  SectionHeaderItem headerItem = (SectionHeaderItem)item;
                  if (headerItem.getClickListener() != null) {
                     ViewClickListener clickListener = headerItem.getClickListener();
                     Intrinsics.checkNotNull(clickListener);
                     clickListener.onViewClicked(v);
                  }
               }

            }
         });
      }
   }
}
