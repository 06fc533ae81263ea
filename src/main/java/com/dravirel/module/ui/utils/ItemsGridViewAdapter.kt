/*
 * Adapts a list of IListItem rows into a RecyclerView that can show product cells, category
 * subheaders, show-more footers, store cards and a suggestion row. createItemViewHolder first
 * picks a layout and holder from gridMode, then from the view type that getItemViewType reads off
 * each item, or swaps in for header and footer rows. Item holders look up their optional views
 * once and wire their click listeners when they are built, so itemActionListener and gridMode must
 * be in place before any row is created. onBindViewHolder then fills whichever views a layout has,
 * and later steps override visibility set by earlier ones. A separate copy of the items, replaced
 * by setItems, is what getVisibleItems returns.
 */
package com.dravirel.module.ui.utils

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.banner.ClickHandler
import app.grid.GridMode
import app.image.ImageSize
import app.popup.AlertDialogBuilder
import app.search.BaseListAdapter
import app.search.ClickableItemHandler
import app.search.ItemActionListener
import app.search.ShowMoreClickListener
import app.search.ViewClickListener
import app.ui2.MixedClickListener
import app.ui2.ServiceClickListener
import app.ui3.ItemClickListener
import app.ui3.NotifyClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dravirel.module.pojos.MarketStoreProduct
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.presentation.banner.BannerClickListener
import com.dravirel.module.ui.components.ProductListView
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils
import com.willy.ratingbar.ScaleRatingBar
import uk.co.dranora.R

class ItemsGridViewAdapter<T : IListItem> : BaseListAdapter<T> {
    /**
     * Chooses the layout family in createItemViewHolder and switches list-only and basket-only
     * rules when binding. Item holders dereference it with !!, so it must be non-null before any
     * ItemViewHolder is built.
     */
    @JvmField
    var gridMode: GridMode? = null
    /**
     * When set, product images load at exactly this width and height; when null, Glide sizes them
     * from the target view.
     */
    var imageSize: ImageSize? = null
    /**
     * Receives store-card taps by binding position; StoreViewHolder calls it with !!, so it must
     * be set before a store card can be tapped.
     */
    var storeListener: ClickableItemHandler<*>? = null
    @JvmField
    var itemListener: ItemActionListener<MenuItemObject>? = null
    var itemSelectionListener: ItemActionListener<MenuItemObject>? = null
    var itemActionListener: ItemActionListener<MenuItemObject>? = null
    @JvmField
    var secondaryItemListener: ItemActionListener<MenuItemObject>? = null
    /**
     * Applied as the last bind step on item rows, so it wins over any other image visibility.
     */
    var hideImage: Boolean = false
    /**
     * Hides name, description, price and discount after they are bound.
     */
    var compactMode: Boolean = false
    /**
     * Filled from the base class items when the adapter is built, because property initialisers
     * run after the super constructor. Later it is only changed through setItems.
     */
    private val mString: ArrayList<T> = ArrayList(items)
    /**
     * Layout for plain item rows outside Basket, Grid and Large modes, and for any view type not
     * matched in createItemViewHolder. It defaults to the standard grid cell.
     */
    var itemLayout: Int = R.layout.items_gridview_cell

    /**
     * Builds the adapter with no header or footer row.
     */
    constructor(context: FragmentActivity, list: ArrayList<T>, gridMode: GridMode?) : super(context, list, false, false) {
        this.gridMode = gridMode
    }

    /**
     * Same as the first constructor, but plain rows inflate the given layout instead of the
     * default cell.
     */
    constructor(context: FragmentActivity, list: ArrayList<T>, gridMode: GridMode?, layout: Int) : super(
        context,
        list,
        false,
        false
    ) {
        this.gridMode = gridMode
        this.itemLayout = layout
    }

    /**
     * gridMode wins over the view type. In Basket mode only type 12 becomes a subheader and every
     * other row is a rounded basket cell. Grid and Large modes inflate their fixed cell for every
     * type and ignore itemLayout. Only in other modes, including a null gridMode, does the type
     * choose among item, subheader, show-more, store and suggest holders.
     */
    override fun createItemViewHolder(inflater: LayoutInflater, parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        if (gridMode == GridMode.Basket) {
            if (type == 12) {
                return SubheaderViewHolder(
                    inflater.inflate(
                        R.layout.items_checkout_category_header,
                        parent,
                        false
                    )
                )
            }
            return RoundedItemViewHolder(inflater.inflate(R.layout.items_gridview_basket, parent, false))
        } else if (gridMode == GridMode.Grid) {
            return ItemViewHolder(inflater.inflate(R.layout.items_gridview_cell, parent, false))
        } else if (gridMode == GridMode.Large) {
            return ItemViewHolder(inflater.inflate(R.layout.items_gridview_cell_large, parent, false))
        }

        // types 1 and 11 are both plain item rows
        if (type == 1 || type == 11) {
            // In list modes plain rows use RoundedItemViewHolder, so onBindViewHolder can round
            // the corners of each group between subheaders.
            if (gridMode != null && gridMode!!.isList()) {
                return RoundedItemViewHolder(inflater.inflate(R.layout.items_gridview_list_cell, parent, false))
            } else {
                return ItemViewHolder(inflater.inflate(itemLayout, parent, false))
            }
        } else if (type == 12) {
            if (gridMode != null && gridMode!!.isList()) {
                return SubheaderViewHolder(inflater.inflate(R.layout.items_gridview_list_subheader, parent, false))
            }
            return SubheaderViewHolder(inflater.inflate(R.layout.items_gridview_subheader, parent, false))
        } else if (type == 15) {
            return ShowMoreViewHolder(inflater.inflate(R.layout.items_gridview_list_footer_show_more, parent, false))
        } else if (type == 13) {
            return StoreViewHolder(inflater.inflate(R.layout.provider_cell_view, parent, false))
        } else if (type == 898) {
            return SuggestViewHolder(context, inflater.inflate(R.layout.grid_row_suggest, parent, false))
        }

        // Any type not matched above falls back to a plain item cell built from itemLayout.
        return ItemViewHolder(inflater.inflate(itemLayout, parent, false))
    }

    /**
     * Derives a stable id from the identifier's hash, so the same identifier always gives the same
     * id. A null item or a null identifier gives 0.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position) as IListItem?

        return item?.getIdentifier()?.hashCode()?.toLong() ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // 999 marks the header row, 888 the footer row
        if (hasHeader && position == 0) {
            return 999
        }

        if (hasFooter && isLastPosition(position)) {
            return 888
        }

        // getItemAt unwraps MarketStoreProduct, so the type comes from the wrapped product item,
        // not from the wrapper.
        val type = getItemAt(position).itemViewType

        // Non-positive types are mapped to 1, the plain item row. For example, itemViewType 0 or
        // -1 gives 1.
        return if (type > 0) type else 1
    }

    /**
     * Copies newData into the private list, so later changes to the caller's list are not seen
     * here. It then redraws every row, because no finer change notice is worked out.
     */
    override fun setItems(newData: ArrayList<T>) {
        mString.clear()
        mString.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Unchecked cast to T. A MarketStoreProduct returns its productItem, and any other null item
     * throws at the !!.
     */
    fun getItemAt(position: Int): T {
        val item = getItem(position) as IListItem?

        // market products are shown through their wrapped product item
        if (item is MarketStoreProduct) {
            return item.productItem as T
        }

        return item!! as T
    }

    /**
     * Scans every position rather than stopping at the first match, so all rows that share the
     * event's id are refreshed. Rows with a null identifier are skipped.
     */
    fun onUpdateItemEvent(updateItemEvent: EventManager.UpdateItemEvent) {
        var i = 0
        val count = itemCount
        while (i < count) {
            val item = getItem(i) as IListItem?

            val id = item?.getIdentifier()

            if (id != null && id == updateItemEvent.id) {
                notifyItemChanged(i)
            }

            i++
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < 0) {
            return
        }

        // Guards against binding while the list is empty, since getItemAt would otherwise throw.
        if (itemCount == 0) {
            return
        }

        // RoundedItemViewHolder extends ItemViewHolder, so rounded rows take this branch too and
        // then get the extra corner styling near the end.
        if (holder is ItemsGridViewAdapter<*>.ItemViewHolder) {
            // Item rows must hold MenuItemObject, or this cast throws. MarketStoreProduct rows are
            // unwrapped first by getItemAt.
            val item = getItemAt(position) as MenuItemObject

            val viewHolder = holder

            if (viewHolder.nameLabel != null) {
                viewHolder.nameLabel!!.text = item.itemLabel
            }

            // Tracks whether the brand was shown, so a recycled cell that showed a brand before
            // gets it hidden again. It is shown only when collections are non-null and non-empty,
            // the showProductBrandLabel flag is on and the view exists. The first collection's
            // name is used.
            var showBrandLabel = false

            if (item.productCollections != null) {
                if (context.resources.getBoolean(R.bool.showProductBrandLabel)) {
                    if (!item.productCollections!!.isEmpty()) {
                        if (viewHolder.brandLabel != null) {
                            viewHolder.brandLabel!!.visibility = View.VISIBLE

                            showBrandLabel = true

                            viewHolder.brandLabel!!.text = item.productCollections!![0].name
                        }
                    }
                }
            }

            if (!showBrandLabel) {
                if (viewHolder.brandLabel != null) {
                    viewHolder.brandLabel!!.visibility = View.GONE
                }
            }

            // Price text is set only for items with a service. Basket rows show getItemPrice and
            // all other modes show getPriceLabel.
            if (item.service != null) {
                if (viewHolder.priceText != null) {
                    viewHolder.priceText!!.text =
                        (if (gridMode == GridMode.Basket) (item.getItemPrice(context)) else (item.getPriceLabel(
                            context
                        )))
                }
            }

            // Prices are hidden only when a verified user exists and is marked unverified. A null
            // verifiedUser leaves the price view as it is.
            val verifiedUser = servicesModel.verifiedUser

            if (verifiedUser != null && verifiedUser.verified == false) {
                if (viewHolder.priceText != null) {
                    viewHolder.priceText!!.visibility = View.GONE
                }
            }

            if (viewHolder.flow != null) {
                val locale = ServicesModel.instance().defaultLocale

                // For an Arabic default locale, the Flow's horizontal bias of 1 pushes its
                // contents to the far end.
                if (locale.language == "ar") {
                    viewHolder.flow!!.setHorizontalBias(1f)
                }
            }

            // Prefers the thumbnail and falls back to the full image URL.
            var imageUrl = item.itemThumbUrl
            if (imageUrl == null) {
                imageUrl = item.itemImageUrl
            }

            val settings = this.imageSize

            // into() returns a target, so req1 is null only when imageSize is null. Only in that
            // case does the second, unsized load below run, which means exactly one load per bind.
            val req1 = if (settings == null)
                null
            else Glide.with(context.applicationContext).load(imageUrl)
                .placeholder(R.drawable.product_placeholder).override(settings.width, settings.height).into(
                    viewHolder.imageView
                )

            if (req1 == null) {
                Glide.with(context.applicationContext).load(imageUrl)
                    .placeholder(R.drawable.product_placeholder).into(
                        viewHolder.imageView
                    )
            }

            if (viewHolder.watermarkView != null) {
                // A null or empty watermark URL hides the view, so a recycled cell does not keep
                // the previous item's watermark.
                if (item.watermarkUrl != null && item.watermarkUrl!!.length != 0) {
                    Glide.with(viewHolder.watermarkView!!.context.applicationContext)
                        .load(item.watermarkUrl).into(
                            viewHolder.watermarkView!!
                        )

                    viewHolder.watermarkView!!.visibility = View.VISIBLE
                } else {
                    viewHolder.watermarkView!!.visibility = View.GONE
                }
            }

            if (viewHolder.quickAddLabel != null) {
                viewHolder.quickAddLabel!!.visibility =
                    (if (item.isOutOfStock) (View.GONE) else (View.VISIBLE))
            }

            // The quick-add button is hidden both for items already selected and for out-of-stock
            // items.
            if (viewHolder.quickAddButton != null) {
                viewHolder.quickAddButton!!.visibility =
                    (if (item.isItemSelected || item.isOutOfStock) (View.GONE) else (View.VISIBLE))
            }

            // The notify button appears only for out-of-stock items while notify-me is enabled.
            // Its selected state mirrors isNotifyMeProduct.
            if (viewHolder.notifyButtonLayout != null) {
                viewHolder.notifyButtonLayout!!.visibility =
                    (if (item.isOutOfStock && servicesModel.enableNotifyMe) (View.VISIBLE) else (View.GONE))
            }

            if (servicesModel.enableNotifyMe) {
                if (viewHolder.notifyButtonLayout != null) {
                    viewHolder.notifyButtonLayout!!.isSelected = item.isNotifyMeProduct
                }
            }

            if (viewHolder.outOfStockLayer != null) {
                viewHolder.outOfStockLayer!!.visibility =
                    (if (item.isOutOfStock) (View.VISIBLE) else (View.GONE))

                // Styles the notify-me button by subscription: subscribed items get the selected
                // colour and background, others the unselected ones. Both always get the notify_me
                // text.
                if (item.isOutOfStock && servicesModel.enableNotifyMe) {
                    if (item.isNotifyMeProduct) {
                        if (viewHolder.notifyMeButton != null) {
                            viewHolder.notifyMeButton!!.setTextColor(
                                ContextCompat.getColor(context, R.color.notifyMeButtonColor)
                            )
                        }

                        if (viewHolder.notifyMeButton != null) {
                            viewHolder.notifyMeButton!!.setBackground(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.add_item_product_background_selected
                                )
                            )
                        }
                    } else {
                        if (viewHolder.notifyMeButton != null) {
                            viewHolder.notifyMeButton!!.setTextColor(
                                ContextCompat.getColor(context, R.color.notifyMeUnSelectedTextColor)
                            )
                        }
                        if (viewHolder.notifyMeButton != null) {
                            viewHolder.notifyMeButton!!.setBackground(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.add_item_background
                                )
                            )
                        }
                    }

                    if (viewHolder.notifyMeButton != null) {
                        viewHolder.notifyMeButton!!.setText(
                            context.resources.getString(R.string.notify_me)
                        )
                    }
                }

                // Runs whenever the out-of-stock layer exists, in stock or not. With no
                // alternative items the text is notify_me, otherwise see_similar.
                if (viewHolder.outOfStockText != null && context.resources.getBoolean(R.bool.showAlternatives)) {
                    val alternativeItems = item.alternativeItems

                    viewHolder.outOfStockText!!.setText(
                        if (alternativeItems == null || alternativeItems.isEmpty()) {
                            R.string.notify_me
                        } else R.string.see_similar
                    )
                }
            }

            if (viewHolder.quickAddText != null) {
                viewHolder.quickAddText!!.visibility =
                    (if (item.isItemSelected) (View.GONE) else (View.VISIBLE))
            }

            // The add/remove control follows the counter text here, so it is toggled only in
            // layouts that have itemCounterText.
            if (viewHolder.itemCounterText != null) {
                if (item.isItemSelected) {
                    viewHolder.itemCounterText!!.visibility = View.VISIBLE
                    viewHolder.itemCounterText!!.text = item.itemsCountSimple()
                    if (viewHolder.addRemoveLayout != null) {
                        viewHolder.addRemoveLayout!!.visibility = View.VISIBLE
                    }
                } else {
                    viewHolder.itemCounterText!!.visibility = View.GONE
                    if (viewHolder.addRemoveLayout != null) {
                        viewHolder.addRemoveLayout!!.visibility = View.GONE
                    }
                }
            }

            // Swaps the quick-add button content: selected items show text and hide the image,
            // unselected items do the reverse.
            if (item.isItemSelected) {
                if (viewHolder.quickAddButtonText != null) {
                    viewHolder.quickAddButtonText!!.visibility = View.VISIBLE
                }

                if (viewHolder.quickAddButtonImage != null) {
                    viewHolder.quickAddButtonImage!!.visibility = View.GONE
                }
            } else {
                if (viewHolder.quickAddButtonText != null) {
                    viewHolder.quickAddButtonText!!.visibility = View.GONE
                }

                if (viewHolder.quickAddButtonImage != null) {
                    viewHolder.quickAddButtonImage!!.visibility = View.VISIBLE
                }
            }

            if (viewHolder.descriptionText != null) {
                // In Basket mode chosen customizations take priority over the description. Without
                // them, the showDescriptionOnBasket flag either hides the view or sets the
                // description text, and in that last case visibility is left as it was. Outside
                // Basket mode, a null or empty description hides the view.
                if (gridMode == GridMode.Basket) {
                    if (item.isCustomizationSelected) {
                        viewHolder.descriptionText!!.visibility = View.VISIBLE

                        viewHolder.descriptionText!!.text = item.selectedCustomizations
                    } else if (!context.resources.getBoolean(R.bool.showDescriptionOnBasket)) {
                        viewHolder.descriptionText!!.visibility = View.GONE
                    } else {
                        viewHolder.descriptionText!!.text = item.description
                    }
                } else {
                    if (item.description == null || item.description!!.length == 0) {
                        viewHolder.descriptionText!!.visibility = View.GONE
                    } else {
                        viewHolder.descriptionText!!.visibility = View.VISIBLE

                        viewHolder.descriptionText!!.text = item.description
                    }
                }
            }

            if (viewHolder.specialNoteText != null) {
                // Reset to hidden first, then shown only when the item has special instructions
                // and the text is non-empty.
                viewHolder.specialNoteText!!.visibility = View.GONE
                if (item.hasSpecialInstructions) {
                    if (item.specialInstructions != null && item.specialInstructions!!.length != 0) {
                        viewHolder.specialNoteText!!.visibility = View.VISIBLE
                        viewHolder.specialNoteText!!.text =
                            item.specialInstructions
                    }
                }
            }

            if (viewHolder.discountText != null) {
                // discountLabel wins over promoTag. For example, a label of "10%" with a promoTag
                // of "New" shows "10%", and two empty values hide the view.
                if (!AppUtils.isNullOrEmpty(item.discountLabel)) {
                    viewHolder.discountText!!.visibility = View.VISIBLE
                    viewHolder.discountText!!.text =
                        item.discountLabel
                } else if (!AppUtils.isNullOrEmpty(item.promoTag)) {
                    viewHolder.discountText!!.visibility = View.VISIBLE
                    viewHolder.discountText!!.text = item.promoTag
                } else {
                    viewHolder.discountText!!.visibility = View.GONE
                }
            }

            if (viewHolder.unitTypeText != null) {
                // Shown only when a unit label exists and the showUnitType flag is on.
                if (item.unitLabel != null && context.resources.getBoolean(R.bool.showUnitType)) {
                    viewHolder.unitTypeText!!.visibility = View.VISIBLE
                    viewHolder.unitTypeText!!.text =
                        item.unitLabel
                } else {
                    viewHolder.unitTypeText!!.visibility = View.GONE
                }
            }

            // Must run after name, description, price and discount are bound, because those steps
            // can make the views visible again.
            if (compactMode) {
                if (viewHolder.nameLabel != null) {
                    viewHolder.nameLabel!!.visibility = View.GONE
                }

                if (viewHolder.descriptionText != null) {
                    viewHolder.descriptionText!!.visibility = View.GONE
                }

                if (viewHolder.priceText != null) {
                    viewHolder.priceText!!.visibility = View.GONE
                }

                if (viewHolder.discountText != null) {
                    viewHolder.discountText!!.visibility = View.GONE
                }
            }

            // Throws if gridMode is null. In multi-store lists, out-of-stock rows show the product
            // tag and are dimmed to 0.72 alpha. Other rows return to full alpha.
            if (gridMode!!.isList()) {
                if (!servicesModel.singleStore) {
                    if (viewHolder.productTag != null) {
                        viewHolder.productTag!!.visibility =
                            (if (item.isOutOfStock) (View.VISIBLE) else (View.GONE))
                    }

                    holder.itemView.alpha = if (item.isOutOfStock) 0.72f else 1f
                }
            }

            // The list-mode counter shows the selected count only for selected items.
            if (gridMode!!.isList()) {
                if (viewHolder.itemCounter != null) {
                    viewHolder.itemCounter!!.visibility =
                        (if (item.isItemSelected) (View.VISIBLE) else (View.GONE))
                    viewHolder.itemCounter!!.text = item.itemsCountSimple()
                }
            }

            // For items with customizations, outside Basket mode and with the repeat-sheet flag
            // on, the basket count by item id overrides the selection-based state above. For
            // example, 3 copies in the basket show the add/remove control with "3" and hide both
            // quick-add views. A count of 0 leaves the earlier state unchanged.
            if (item.hasCustomizations() && context.resources.getBoolean(R.bool.showProductRepeatSheet) && gridMode != GridMode.Basket) {
                val items: Int =
                    ServicesModel.instance().getBasketItemCountById(item.id)

                if (items > 0) {
                    if (viewHolder.addRemoveLayout != null) {
                        viewHolder.addRemoveLayout!!.visibility = View.VISIBLE
                    }

                    if (viewHolder.quickAddText != null) {
                        viewHolder.quickAddText!!.visibility = View.GONE
                    }

                    if (viewHolder.quickAddButton != null) {
                        viewHolder.quickAddButton!!.visibility = View.GONE
                    }

                    if (viewHolder.itemCounterText != null) {
                        viewHolder.itemCounterText!!.visibility = View.VISIBLE
                    }

                    if (viewHolder.itemCounterText != null) {
                        viewHolder.itemCounterText!!.text = items.toString()
                    }
                }
            }

            // The plus and minus hit areas copy the add/remove control's final visibility, so this
            // must come after every step that changes it. Nothing here changes when either the
            // control or the plus area is missing.
            run {
                if (viewHolder.addRemoveLayout != null && viewHolder.plusHitArea != null) {
                    if (viewHolder.plusHitArea != null) {
                        viewHolder.plusHitArea!!.visibility = viewHolder.addRemoveLayout!!.visibility
                    }

                    if (viewHolder.minusHitArea != null) {
                        viewHolder.minusHitArea!!.visibility = viewHolder.addRemoveLayout!!.visibility
                    }
                }
            }

            if (holder is ItemsGridViewAdapter<*>.RoundedItemViewHolder) {
                val roundedHolder = holder

                // A row counts as first at position 0 or right after a type-12 subheader, and as
                // last at the end or right before a subheader. For example, with types [12, 1, 1,
                // 12, 1], position 1 is first, position 2 is last, and position 4 is both, so it
                // gets full rounding and no divider line.
                if (context.resources.getBoolean(R.bool.roundItems)) {
                    val firstItem =
                        position == 0 || getItemViewType(position - 1) == 12

                    val lastItem = if (position == (itemCount - 1)) {
                        true
                    } else position + 1 < itemCount && getItemViewType(position + 1) == 12

                    if (firstItem && lastItem) {
                        // The layout's params are cast to RelativeLayout.LayoutParams, so the
                        // rounded layout must sit inside a RelativeLayout. Outer edges get 1dp
                        // margins and inner joins get 0, so the cells of a group stack flush.
                        roundedHolder.layout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.rounded_corners_white_10
                            )

                        (roundedHolder.layout.layoutParams as RelativeLayout.LayoutParams).setMargins(
                            AppUtils.dp(1),
                            AppUtils.dp(1),
                            AppUtils.dp(1),
                            AppUtils.dp(1)
                        )

                        // The divider line is hidden on first rows, including single-row groups,
                        // and shown on middle and last rows.
                        roundedHolder.line.visibility = View.GONE
                    } else if (firstItem) {
                        roundedHolder.layout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.rounded_corners_white_10_top
                            )

                        (roundedHolder.layout.layoutParams as RelativeLayout.LayoutParams).setMargins(
                            AppUtils.dp(1),
                            AppUtils.dp(1),
                            AppUtils.dp(1),
                            0
                        )

                        roundedHolder.line.visibility = View.GONE
                    } else if (lastItem) {
                        roundedHolder.layout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.rounded_corners_white_10_bottom
                            )

                        (roundedHolder.layout.layoutParams as RelativeLayout.LayoutParams).setMargins(
                            AppUtils.dp(1),
                            0,
                            AppUtils.dp(1),
                            AppUtils.dp(2)
                        )

                        roundedHolder.line.visibility = View.VISIBLE
                    } else {
                        roundedHolder.layout.background =
                            ContextCompat.getDrawable(
                                context,
                                R.color.white
                            )

                        (roundedHolder.layout.layoutParams as RelativeLayout.LayoutParams).setMargins(
                            AppUtils.dp(1),
                            0,
                            AppUtils.dp(1),
                            0
                        )

                        roundedHolder.line.visibility = View.VISIBLE
                    }
                }
            }

            holder.imageView.visibility = if (hideImage) (View.GONE) else (View.VISIBLE)
        } else if (holder is ItemsGridViewAdapter<*>.SubheaderViewHolder) {
            // A null item or null label shows an empty subheader.
            val label: String = (getItem(position) as IListItem?)?.itemLabel ?: ""

            holder.label.text = label
        } else if (holder is ItemsGridViewAdapter<*>.ShowMoreViewHolder) {
            // The listener captures the position at bind time, not the live adapter position.
            holder.label.setOnClickListener(ShowMoreClickListener(this, position))
        } else if (holder is SuggestViewHolder) {
            // the suggest row has nothing to bind
        } else if (holder is ItemsGridViewAdapter<*>.StoreViewHolder) {
            // Store rows must hold ServiceObject. They are read with getItem, not getItemAt, so no
            // unwrapping happens.
            val item = getItem(position) as ServiceObject

            val viewHolder = holder as ItemsGridViewAdapter<*>.StoreViewHolder

            // The ETA label is always made visible. Closed stores show the closed string instead
            // of an ETA.
            if (viewHolder.etaLabel != null) {
                viewHolder.etaLabel!!.visibility = View.VISIBLE

                if (!item.isClosed1) {
                    viewHolder.etaLabel!!.text = item.getEtaText(context)
                } else {
                    viewHolder.etaLabel!!.text = context.getString(R.string.closed)
                }
            }

            if (viewHolder.etaImage != null) {
                viewHolder.etaImage!!.visibility = View.VISIBLE
            }

            viewHolder.providerNameText.text = item.itemLabel

            // Tags are joined with a bare comma, so ["A", "B"] becomes "A,B". A null or empty tag
            // list clears the text.
            if (item.storeTags != null && !item.storeTags!!.isEmpty()) {
                viewHolder.storeTagsText.text = TextUtils.join(",", item.storeTags!!)
            } else {
                viewHolder.storeTagsText.text = ""
            }

            // Loads the store image with corners rounded to the cornerRadius dimension, converted
            // to whole pixels.
            Glide.with(context.applicationContext).load(item.backgroundImageUrl).apply(
                RequestOptions().transform(
                    RoundedCorners(
                        context.resources.getDimension(R.dimen.cornerRadius).toInt()
                    ),
                ),
            ).placeholder(R.drawable.provider_placeholder).into(
                viewHolder.serviceImage
            )

            if (viewHolder.favoriteIcon != null) {
                viewHolder.favoriteIcon!!.visibility =
                    if (item.isFavoriteStore) View.VISIBLE else View.GONE
            }

            if (viewHolder.ratingBar != null) {
                // Converts the rating through its string form to a float. For example, 4.5 becomes
                // "4.5" and then 4.5f.
                viewHolder.ratingBar!!.rating = (("" + item.rating) as String).toFloat()
            }

            if (viewHolder.reviewsText != null) {
                // Any rating above zero shows text such as "4.5 (12 reviews)". A zero or negative
                // rating hides the whole rating layout. The layout is touched only when the
                // reviews view exists.
                if (item.rating > 0.0) {
                    viewHolder.ratingLayout.visibility = View.VISIBLE
                    viewHolder.reviewsText!!.text = String.format(
                        "%s (%s reviews)",
                        item.rating,
                        item.reviews
                    )
                } else {
                    viewHolder.ratingLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Looks up every optional view once. Layouts without a view leave it null, and binding skips
     * it. Only imageView is required.
     */
    open inner class ItemViewHolder(itemView: View) :
        ClickViewHolder(itemView) {
        var nameLabel: TextView? = null
        var brandLabel: TextView? = null
        var descriptionText: TextView? = null
        var specialNoteText: TextView? = null
        var priceText: TextView? = null

        lateinit var imageView: ImageView
        var watermarkView: ImageView? = null

        var itemCounterText: TextView? = null
        var itemCounter: TextView? = null

        var unitTypeText: TextView? = null

        var discountText: TextView? = null
        var quickAddText: View? = null
        var quickAddLabel: TextView? = null
        var quickAddButtonText: TextView? = null
        var quickAddButtonImage: View? = null
        var quickAddButton: View? = null
        var notifyButtonLayout: View? = null
        var outOfStockLayer: View? = null
        var notifyMeButton: TextView? = null
        var outOfStockText: TextView? = null
        var addRemoveLayout: View? = null
        var plusHitArea: View? = null
        var minusHitArea: View? = null
        var productTag: TextView? = null
        var flow: Flow? = null
        var deleteButton: ImageButton? = null

        init {
            this.nameLabel = itemView.findViewById(R.id.label)
            this.brandLabel = itemView.findViewById(R.id.brand_label)

            this.descriptionText = itemView.findViewById(R.id.description)
            this.specialNoteText = itemView.findViewById(R.id.specialNote)

            this.priceText = itemView.findViewById(R.id.priceText)

            this.imageView = itemView.findViewById(R.id.image)
            this.watermarkView = itemView.findViewById(R.id.watermark)

            this.itemCounterText = itemView.findViewById(R.id.itemCounterText)
            this.itemCounter = itemView.findViewById(R.id.itemCounter)

            this.unitTypeText = itemView.findViewById(R.id.unitType)

            this.discountText = itemView.findViewById(R.id.discountText)

            itemView.findViewById<LinearLayout?>(R.id.textBox)

            this.quickAddText = itemView.findViewById(R.id.quickAddText)

            this.quickAddLabel = itemView.findViewById(R.id.quickAddLabel)
            this.quickAddButtonText = itemView.findViewById(R.id.quickAddButtonText)
            this.quickAddButtonImage = itemView.findViewById(R.id.quickAddButtonImage)
            this.quickAddButton = itemView.findViewById(R.id.quickAddButton)
            this.notifyButtonLayout = itemView.findViewById(R.id.notify_btn_layout)
            this.outOfStockLayer = itemView.findViewById(R.id.oosLayer)
            this.notifyMeButton = itemView.findViewById(R.id.notify_me_button)
            this.outOfStockText = itemView.findViewById(R.id.oosText)

            itemView.findViewById<View?>(R.id.minusImage)
            this.addRemoveLayout = itemView.findViewById(R.id.addRemove)
            this.plusHitArea = itemView.findViewById(R.id.plusHitArea)
            this.minusHitArea = itemView.findViewById(R.id.minusHitArea)

            this.productTag = itemView.findViewById(R.id.productTag)

            this.flow = itemView.findViewById(R.id.flow)

            // The delete button is looked up only when the showDeleteItem flag is on, so otherwise
            // it stays null and gets no listener.
            if (itemView.resources.getBoolean(R.bool.showDeleteItem)) {
                this.deleteButton = itemView.findViewById(R.id.deleteItem)
            }

            // Listeners are wired only if itemActionListener is set when the holder is built. A
            // listener set later reaches existing holders only through the null check inside the
            // list-mode click.
            if (itemActionListener != null) {
                if (gridMode!!.isList()) {
                    // List rows respond on the whole row. In multi-store mode, taps on
                    // out-of-stock menu items are ignored. The item is looked up by the position
                    // at tap time.
                    itemView.setOnClickListener(object : ViewClickListener() {
                        override fun onSingleClick(view: View?) {
                            val position = getBindingAdapterPosition()

                            val item = getItemAt(position)

                            if (!ServicesModel.instance().singleStore) {
                                if (item is MenuItemObject) {
                                    val menuItemObject = item

                                    if (menuItemObject.isOutOfStock) {
                                        return
                                    }
                                }
                            }

                            if (itemActionListener != null) {
                                itemActionListener!!.onItemAction(item as MenuItemObject?, getAdapterPosition())
                            }
                        }
                    })
                } else {
                    // In non-list modes only the image responds to taps.
                    imageView.setOnClickListener(
                        object : ViewClickListener() {
                            override fun onSingleClick(view: View?) {
                                itemActionListener!!.onItemAction(
                                    getItemAt(getBindingAdapterPosition()) as MenuItemObject?,
                                    getAdapterPosition()
                                )
                            }
                        })
                }

                // The delete button is wired only when itemActionListener is set. It asks for
                // confirmation first, and on confirm calls addToCart with the row's current item
                // and 0, then redraws the whole list.
                if (deleteButton != null) {
                    if (itemView.resources.getBoolean(R.bool.showDeleteItem)) {
                        deleteButton!!.visibility = View.VISIBLE

                        deleteButton!!.setOnClickListener(object : ViewClickListener() {
                            override fun onSingleClick(view: View?) {
                                val alertDialogBuilder = AlertDialogBuilder(context, 2)

                                alertDialogBuilder.setTitle(context.getString(R.string.clear_product_title))
                                alertDialogBuilder.setMessage(context.getString(R.string.clear_product_message))
                                alertDialogBuilder.setConfirmText(context.getString(R.string.confirm))
                                alertDialogBuilder.setCancelVisible(true)
                                alertDialogBuilder.setCancelText(context.getString(R.string.cancel))
                                alertDialogBuilder.setConfirmListener {
                                    ServicesModel.instance().addToCart(
                                        context,
                                        getItemAt(getBindingAdapterPosition()) as MenuItemObject,
                                        0,
                                        null, null
                                    )

                                    notifyDataSetChanged()
                                }

                                alertDialogBuilder.show2()
                            }
                        })
                    }
                }
            }

            // Plus and minus listeners get the adapter, this holder and an integer code, so they
            // can resolve the row when they fire.
            if (plusHitArea != null) {
                plusHitArea!!.setOnClickListener(ItemClickListener(this@ItemsGridViewAdapter, this, 4))
            }

            if (minusHitArea != null) {
                minusHitArea!!.setOnClickListener(MixedClickListener(this@ItemsGridViewAdapter, this, 3))
            }

            // Horizontal lists use fixed-width cells: 200dp in Large mode and 120dp otherwise.
            if (gridMode!!.viewType == ProductListView.ViewType.HORIZONTAL) {
                itemView.layoutParams.width =
                    AppUtils.dp(
                        (if (gridMode == GridMode.Large) (200) else (120))
                    )
            }

            // Only one quick-add listener is wired: quickAddText takes priority, and
            // quickAddButton gets a listener only when the layout has no quickAddText.
            if (quickAddText != null) {
                quickAddText!!.setOnClickListener(ServiceClickListener(this@ItemsGridViewAdapter, this, 2))
            } else if (quickAddButton != null) {
                quickAddButton!!.setOnClickListener(BannerClickListener(this@ItemsGridViewAdapter, this, 3))
            }

            if (notifyButtonLayout != null) {
                notifyButtonLayout!!.setOnClickListener(ClickHandler(this@ItemsGridViewAdapter, this, 5))
            }

            if (notifyMeButton != null) {
                notifyMeButton!!.setOnClickListener(NotifyClickListener(this@ItemsGridViewAdapter, this, 5))
            }
        }
    }

    /**
     * Adds the container and divider that onBindViewHolder restyles by a row's place in its group.
     * Both views must exist in the layout. The superclass init has already run before the delete
     * button is looked up again here.
     */
    inner class RoundedItemViewHolder(itemView: View) :
        ItemViewHolder(itemView) {
        lateinit var layout: RelativeLayout

        lateinit var line: View

        init {
            this.layout = itemView.findViewById(R.id.layout)

            this.line = itemView.findViewById(R.id.line)

            if (itemView.resources.getBoolean(R.bool.showDeleteItem)) {
                this.deleteButton = itemView.findViewById(R.id.deleteItem)
            }
        }
    }

    /**
     * With the showItemBox flag on, the background is cleared. Otherwise it gets a white
     * background with 12dp side padding, so headers line up with white item cells.
     */
    inner class SubheaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        lateinit var label: TextView

        init {
            this.label = itemView.findViewById(R.id.label)

            val background = itemView.findViewById<RelativeLayout?>(R.id.background)

            if (background != null) {
                if (context.resources.getBoolean(R.bool.showItemBox)) {
                    background.background = null
                } else {
                    background.background =
                        ContextCompat.getDrawable(
                            context,
                            R.color.white
                        )
                    background.setPadding(AppUtils.dp(12), 0, AppUtils.dp(12), 0)
                }
            }
        }
    }

    /**
     * Same background rule as SubheaderViewHolder. Its click listener is attached at bind time,
     * not here.
     */
    inner class ShowMoreViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        lateinit var label: TextView

        init {
            this.label = itemView.findViewById(R.id.label)

            val background = itemView.findViewById<RelativeLayout?>(R.id.background)

            if (background != null) {
                if (context.resources.getBoolean(R.bool.showItemBox)) {
                    background.background = null
                } else {
                    background.background =
                        ContextCompat.getDrawable(
                            context,
                            R.color.white
                        )
                    background.setPadding(AppUtils.dp(12), 0, AppUtils.dp(12), 0)
                }
            }
        }
    }

    /**
     * The only constructor that can turn on the header and footer rows used by getItemViewType.
     */
    constructor(context: FragmentActivity, newData: ArrayList<T>, gridMode: GridMode?, hasHeader: Boolean, hasFooter: Boolean) : super(
        context,
        newData,
        hasHeader,
        hasFooter
    ) {
        this.gridMode = gridMode
    }

    /**
     * A nested class, so it takes the context explicitly. The context must be a FragmentActivity,
     * or the cast throws when the row is tapped.
     */
    class SuggestViewHolder(context: Context, itemView: View) :
        RecyclerView.ViewHolder(
            itemView
        ) {
        init {
            itemView.setOnClickListener(object : ViewClickListener() {
                override fun onSingleClick(view: View?) {
                    ViewRouter.getInstance().suggestItems(context as FragmentActivity)
                }
            })
        }
    }

    /**
     * Store card holder. ratingLayout must exist, while the rating bar, reviews text, ETA views
     * and favourite icon are optional.
     */
    inner class StoreViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val ratingBar: ScaleRatingBar?
        val reviewsText: TextView?
        val ratingLayout: RelativeLayout
        lateinit var serviceImage: ImageView
        var etaLabel: TextView? = null
        lateinit var providerNameText: TextView
        lateinit var storeTagsText: TextView
        var etaImage: ImageView? = null
        var favoriteIcon: ImageView? = null

        init {
            this.ratingBar = itemView.findViewById(R.id.ratingBar)
            this.reviewsText = itemView.findViewById(R.id.textViewReviews)

            this.ratingLayout = itemView.findViewById(R.id.layoutRating)

            this.serviceImage = itemView.findViewById(R.id.serviceImage)

            this.etaLabel = itemView.findViewById(R.id.etaLabel)

            this.providerNameText = itemView.findViewById(R.id.providerNameTextView)
            this.storeTagsText = itemView.findViewById(R.id.storeTagsTextView)

            itemView.findViewById<RelativeLayout?>(R.id.imageBox)

            this.etaImage = itemView.findViewById(R.id.etaImage)

            this.favoriteIcon = itemView.findViewById(R.id.favoriteStoreIcon)

            itemView.setOnClickListener(object : ViewClickListener() {
                override fun onSingleClick(view: View?) {
                    // The position is read at tap time, so a card that moved after binding still
                    // reports its current position.
                    storeListener!!.onItemClick(getBindingAdapterPosition())
                }
            })
        }
    }

    /**
     * Returns the private list itself, not a copy, so changes made by the caller show up in this
     * adapter.
     */
    override fun getVisibleItems(): ArrayList<T> {
        return mString
    }
}
