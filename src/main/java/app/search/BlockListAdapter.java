/*
 * Binds home-page block items to one of five data-binding layouts and sizes their images from the
 * screen width. createItemViewHolder picks the layout from layoutType, labelAlignment and resource
 * flags. BlockViewHolder and BlockEtaViewHolder compute the shared itemSize field in their
 * constructors and apply it to the image. onBindViewHolder then fills label, description and image
 * according to the binding type. The eta layout also looks up the item's store collection in the
 * active service to show a pickup or delivery time.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.ClickHandler;
import app.feedback.ui.ViewClickHandler;
import app.product.ItemClickAction;
import app.ui3.ImageClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dravirel.module.databinding.HomePageBlockEtaFullItemBinding;
import com.dravirel.module.databinding.HomePageBlockItemFullBinding;
import com.dravirel.module.databinding.HomePageBlockItemFullBottomTextBinding;
import com.dravirel.module.databinding.HomePageBlockItemFullCenteralTextBinding;
import com.dravirel.module.databinding.HomePageBlockItemWhiteBinding;
import com.dravirel.module.pojos.MarketStoreCollection;
import com.dravirel.module.pojos.MarketStoreSection;
import com.dravirel.module.pojos.services.HomePageItemBean;
import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.ui.model.IListItem;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import uk.co.dranora.R;

public final class BlockListAdapter extends BaseListAdapter<IListItem> {
    /**
     * Click target for the image view, attached in the holder constructors; it is separate from
     * the inherited clickListener, which goes on the whole row. It is read only at construction,
     * so holders built before it is set have no image handler.
     */
    public ClickableItemHandler<?> clickListener2;
    /**
     * Image edge length in pixels, shared by all holders and rewritten by each constructor for
     * layout types 503, 5031, 504, 5041 and 5021. For other types it keeps whatever was last
     * written, initially null.
     */
    public Integer itemSize;
    /**
     * Layout code fixed at construction; it selects the image size formula and, for 5021 and 5031,
     * the white layout.
     */
    public final int layoutType;
    /**
     * Compared case-insensitively against "under" and "bottom"; the default "BOTTOM" matches the
     * bottom-text branch.
     */
    public String labelAlignment;

    /**
     * Holder for four of the five layouts; the constructor sizes and wires the image according to
     * which binding class it receives.
     */
    public final class BlockViewHolder extends ClickViewHolder {
        /** Position a block row starts at. */
        public static final int initialIndex = 0;
        public final ViewDataBinding binding;

        public BlockViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            View root = viewDataBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            this.binding = viewDataBinding;
            int layoutType = BlockListAdapter.this.layoutType;
            // Three-column sizing. Example with a 1080 px screen, dpToPx(4)=12 and dpToPx(8)=24:
            // with the padding flag 360-36-48=276 px, without it 360-12-24=324 px.
            if (layoutType == 503 || layoutType == 5031) {
                BlockListAdapter blockListAdapter4 = BlockListAdapter.this;
                blockListAdapter4.itemSize = blockListAdapter4.context.getResources().getBoolean(R.bool.homePageTypeGridThreeWithPadding) ? Integer.valueOf(((AppUtils.screenWidth / 3) - (AppUtils.dpToPx(4) * 3)) - (AppUtils.dpToPx(8) * 2)) : Integer.valueOf(((AppUtils.screenWidth / 3) - AppUtils.dpToPx(4)) - AppUtils.dpToPx(8));
            } else if (layoutType == 504 || layoutType == 5041) {
                // Four columns: with dpToPx(3)=9 and dpToPx(6)=18 on a 1080 px screen,
                // 270-9-18=243 px.
                BlockListAdapter blockListAdapter2 = BlockListAdapter.this;
                blockListAdapter2.itemSize = Integer.valueOf(((AppUtils.screenWidth / 4) - AppUtils.dpToPx(3)) - AppUtils.dpToPx(6));
            } else if (layoutType == 5021) {
                // Two columns give 540-12-24=504 px on the same example screen; the fixed-size
                // flag sets itemSize to null so the image keeps the layout's own size.
                BlockListAdapter blockListAdapter = BlockListAdapter.this;
                blockListAdapter.itemSize = !blockListAdapter.context.getResources().getBoolean(R.bool.homePageBlockCollectionFixSize) ? Integer.valueOf(((AppUtils.screenWidth / 2) - AppUtils.dpToPx(4)) - AppUtils.dpToPx(8)) : null;
            }
            // The full layout gets a square image, with width and height both set to itemSize;
            // executePendingBindings applies pending binding values immediately.
            if (viewDataBinding instanceof HomePageBlockItemFullBinding) {
                Number itemSize = BlockListAdapter.this.itemSize;
                if (itemSize != null) {
                    int intValue = itemSize.intValue();
                    ((HomePageBlockItemFullBinding) viewDataBinding).imageLayouta.getLayoutParams().width = intValue;
                    ((HomePageBlockItemFullBinding) viewDataBinding).imageLayouta.getLayoutParams().height = intValue;
                    viewDataBinding.executePendingBindings();
                }
                ClickableItemHandler<?> listener = BlockListAdapter.this.clickListener2;
                if (listener != null) {
                    ((HomePageBlockItemFullBinding) viewDataBinding).image.setOnClickListener(new ImageClickListener(listener, this, 4));
                }
            } else if (viewDataBinding instanceof HomePageBlockItemFullCenteralTextBinding) {
                // The centered-text and bottom-text layouts take only the height, leaving the
                // width unchanged.
                Number itemSize2 = BlockListAdapter.this.itemSize;
                if (itemSize2 != null) {
                    ((HomePageBlockItemFullCenteralTextBinding) viewDataBinding).image.getLayoutParams().height = itemSize2.intValue();
                }
                ClickableItemHandler<?> listener2 = BlockListAdapter.this.clickListener2;
                if (listener2 != null) {
                    ((HomePageBlockItemFullCenteralTextBinding) viewDataBinding).image.setOnClickListener(new ClickHandler(listener2, this, 3));
                }
            } else if (viewDataBinding instanceof HomePageBlockItemWhiteBinding) {
                // When the custom-height flag is set, the white layout keeps its own image height.
                if (!BlockListAdapter.this.context.getResources().getBoolean(R.bool.homePageUseCustomHeight)) {
                    Number itemSize3 = BlockListAdapter.this.itemSize;
                    if (itemSize3 != null) {
                        ((HomePageBlockItemWhiteBinding) viewDataBinding).image.getLayoutParams().height = itemSize3.intValue();
                    }
                }
                ClickableItemHandler<?> listener3 = BlockListAdapter.this.clickListener2;
                if (listener3 != null) {
                    ((HomePageBlockItemWhiteBinding) viewDataBinding).image.setOnClickListener(new ItemClickAction(listener3, this, 1));
                }
            } else if (viewDataBinding instanceof HomePageBlockItemFullBottomTextBinding) {
                Number itemSize4 = BlockListAdapter.this.itemSize;
                if (itemSize4 != null) {
                    ((HomePageBlockItemFullBottomTextBinding) viewDataBinding).image.getLayoutParams().height = itemSize4.intValue();
                }
                ClickableItemHandler<?> listener4 = BlockListAdapter.this.clickListener2;
                if (listener4 != null) {
                    ((HomePageBlockItemFullBottomTextBinding) viewDataBinding).image.setOnClickListener(new ViewClickHandler(listener4, this, 5));
                }
            }
        }
    }

    /**
     * Holder for the eta layout; it sets the image height from itemSize and attaches the image
     * click handler.
     */
    public final class BlockEtaViewHolder extends ClickViewHolder {
        public final HomePageBlockEtaFullItemBinding binding;

        public BlockEtaViewHolder(HomePageBlockEtaFullItemBinding homePageBlockEtaFullItemBinding) {
            super(homePageBlockEtaFullItemBinding.getRoot());
            View root = homePageBlockEtaFullItemBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            this.binding = homePageBlockEtaFullItemBinding;
            BlockListAdapter blockListAdapter = BlockListAdapter.this;
            // For 503 and 5031 this always uses the padded three-column formula, without the
            // padding flag that BlockViewHolder checks; other types reuse whatever itemSize
            // already holds.
            if (blockListAdapter.layoutType == 503 || blockListAdapter.layoutType == 5031) {
                blockListAdapter.itemSize = Integer.valueOf(((AppUtils.screenWidth / 3) - (AppUtils.dpToPx(4) * 3)) - (AppUtils.dpToPx(8) * 2));
            }
            Number itemSize = blockListAdapter.itemSize;
            if (itemSize != null) {
                homePageBlockEtaFullItemBinding.image.getLayoutParams().height = itemSize.intValue();
            }
            ClickableItemHandler<?> listener = blockListAdapter.clickListener2;
            if (listener != null) {
                homePageBlockEtaFullItemBinding.image.setOnClickListener(new ClickHandler(listener, this, 4));
            }
        }
    }

    /**
     * Passes false for header and footer, so getItem maps positions one-to-one. The list is
     * raw-typed and must hold IListItem values.
     */
    public BlockListAdapter(FragmentActivity fragmentActivity, ArrayList arrayList, int i) {
        super(fragmentActivity, arrayList, false, false);
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
        this.layoutType = i;
        this.labelAlignment = "BOTTOM";
    }

    /**
     * Uses the item's own view type, mapping zero or negative values to 1. The position must hold
     * an item, because a null item fails checkNotNull. An item that reports 888 or 999 is routed
     * to the footer or header branch of onCreateViewHolder.
     */
    @Override
    public final int getItemViewType(int i) {
        IListItem iListItem = getItem(i);
        Intrinsics.checkNotNull(iListItem);
        int itemViewType = iListItem.getItemViewType();
        if (itemViewType <= 0) {
            return 1;
        }
        return itemViewType;
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type is not consulted. The layout depends only on layoutType, labelAlignment
        // and resource flags, checked in order, and the first match wins.
        int layoutType = this.layoutType;
        if (5021 == layoutType || 5031 == layoutType) {
            ViewDataBinding c = DataBindingUtil.inflate(layoutInflater, R.layout.home_page_block_item_white, viewGroup, false, null);
            Intrinsics.checkNotNullExpressionValue(c, "inflate<HomePageBlockIte…tem_white, parent, false)");
            return new BlockViewHolder((HomePageBlockItemWhiteBinding) c);
        } else if (true == viewGroup.getContext().getResources().getBoolean(R.bool.showFullWidthItem)) {
            HomePageBlockItemFullCenteralTextBinding c2 = (HomePageBlockItemFullCenteralTextBinding) DataBindingUtil.inflate(layoutInflater, R.layout.home_page_block_item_full_centeral_text, viewGroup, false, null);
            Intrinsics.checkNotNullExpressionValue(c2, "binding");
            return new BlockViewHolder(c2);
        } else if (true == (StringsKt.equals(this.labelAlignment, "under", true) && (ServicesModel.Companion.instance().getHasCustomFields() || !AppUtils.isAlternateLayout()))) {
            // The eta layout needs labelAlignment "under" plus either custom fields or a
            // non-alternate layout. It is checked before the bottom-text branch, so 502 and 503
            // with "under" reach bottom text only when this test fails.
            ViewDataBinding c3 = DataBindingUtil.inflate(layoutInflater, R.layout.home_page_block_eta_full_item, viewGroup, false, null);
            Intrinsics.checkNotNullExpressionValue(c3, "inflate<HomePageBlockEta…full_item, parent, false)");
            return new BlockEtaViewHolder((HomePageBlockEtaFullItemBinding) c3);
        } else if (true == ((layoutType == 502 || layoutType == 503) && (StringsKt.equals(this.labelAlignment, "under", true) || StringsKt.equals(this.labelAlignment, "bottom", true)))) {
            // Example: layoutType 503 with the default "BOTTOM" alignment and showFullWidthItem
            // false lands here.
            ViewDataBinding c4 = DataBindingUtil.inflate(layoutInflater, R.layout.home_page_block_item_full_bottom_text, viewGroup, false, null);
            Intrinsics.checkNotNullExpressionValue(c4, "inflate<HomePageBlockIte…ttom_text, parent, false)");
            return new BlockViewHolder((HomePageBlockItemFullBottomTextBinding) c4);
        } else {
            // Fallback for everything else, for example 504 with "BOTTOM" alignment when
            // showFullWidthItem is false.
            ViewDataBinding c5 = DataBindingUtil.inflate(layoutInflater, R.layout.home_page_block_item_full, viewGroup, false, null);
            Intrinsics.checkNotNullExpressionValue(c5, "inflate<HomePageBlockIte…item_full, parent, false)");
            return new BlockViewHolder((HomePageBlockItemFullBinding) c5);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Binding-based holders and the eta holder take separate paths; any other holder type is
        // left unbound.
        if (viewHolder instanceof BlockViewHolder) {
            IListItem iListItem = getItem(i);
            ViewDataBinding binding = ((BlockViewHolder) viewHolder).binding;
            Unit unit = null;
            ImageView imageView;
            TextView textView;
            TextView textView2;
            // Each branch takes the label, description and image views from its binding and marks
            // the binding as known. The white and bottom-text layouts have no description view, so
            // textView2 stays null and the description calls are skipped.
            if (binding instanceof HomePageBlockItemFullCenteralTextBinding) {
                textView = ((HomePageBlockItemFullCenteralTextBinding) binding).label;
                textView2 = ((HomePageBlockItemFullCenteralTextBinding) binding).description;
                imageView = ((HomePageBlockItemFullCenteralTextBinding) binding).image;
                unit = Unit.INSTANCE;
            } else if (binding instanceof HomePageBlockItemFullBinding) {
                textView = ((HomePageBlockItemFullBinding) binding).label;
                textView2 = ((HomePageBlockItemFullBinding) binding).description;
                imageView = ((HomePageBlockItemFullBinding) binding).image;
                unit = Unit.INSTANCE;
            } else if (binding instanceof HomePageBlockItemWhiteBinding) {
                textView = ((HomePageBlockItemWhiteBinding) binding).label;
                imageView = ((HomePageBlockItemWhiteBinding) binding).image;
                unit = Unit.INSTANCE;
                textView2 = null;
            } else if (binding instanceof HomePageBlockItemFullBottomTextBinding) {
                textView = ((HomePageBlockItemFullBottomTextBinding) binding).label;
                imageView = ((HomePageBlockItemFullBottomTextBinding) binding).image;
                unit = Unit.INSTANCE;
                textView2 = null;
            } else {
                textView2 = null;
                textView = null;
                imageView = null;
            }
            // Only known bindings are filled, and the position must hold an item.
            if (unit != null) {
                Intrinsics.checkNotNull(iListItem);
                // An empty label hides the view and clears its text, so a recycled row shows
                // nothing of the previous item's label.
                if (AppUtils.isNullOrEmpty(iListItem.getItemLabel())) {
                    if (textView != null) {
                        textView.setVisibility(View.GONE);
                    }
                    if (textView != null) {
                        textView.setText("");
                    }
                } else {
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    }
                    if (textView != null) {
                        textView.setText(iListItem.getItemLabel());
                    }
                }
                // A shown description is uppercased with Locale.ROOT only if home-page centering
                // is on; the label in this path is always shown as given.
                if (AppUtils.isNullOrEmpty(iListItem.getItemDescription())) {
                    if (textView2 != null) {
                        textView2.setVisibility(View.GONE);
                    }
                } else {
                    if (textView2 != null) {
                        textView2.setVisibility(View.VISIBLE);
                    }
                    if (textView2 != null) {
                        String itemDescription;
                        if (this.servicesModel.getHomePageAlignCenter()) {
                            String itemDescription2 = iListItem.getItemDescription();
                            Intrinsics.checkNotNull(itemDescription2);
                            Locale locale = Locale.ROOT;
                            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                            itemDescription = itemDescription2.toUpperCase(locale);
                            Intrinsics.checkNotNullExpressionValue(itemDescription, "this as java.lang.String).toUpperCase(locale)");
                        } else {
                            itemDescription = iListItem.getItemDescription();
                        }
                        textView2.setText(itemDescription);
                    }
                }
                // Glide loads the item's image URL into the view with the loader background as
                // placeholder, taking the drawable from the application context.
                if (imageView != null) {
                    RequestBuilder request = Glide.with(this.context).load(iListItem.getItemImageUrl());
                    Context appContext = ServicesModel.Companion.instance().getAppContext();
                    ((RequestBuilder) request.placeholder(ContextCompat.getDrawable(appContext, R.drawable.loader_bg))).into(imageView);
                    return;
                }
                return;
            }
            return;
        }
        // The item is cast to HomePageItemBean, so items bound through this path must be of that
        // type or the cast throws ClassCastException.
        if (viewHolder instanceof BlockEtaViewHolder) {
            HomePageItemBean homePageItemBean = (HomePageItemBean) getItem(i);
            IListItem iListItem2 = getItem(i);
            if (iListItem2 != null) {
                // The label's length is read directly, so it must be non-null here. Unlike the
                // other path, the label is uppercased with Locale.ROOT when home-page centering is
                // on, and an empty label is hidden and cleared.
                if (iListItem2.getItemLabel().length() > 0) {
                    BlockEtaViewHolder labelHolder = (BlockEtaViewHolder) viewHolder;
                    labelHolder.binding.label.setVisibility(View.VISIBLE);
                    TextView textView3 = labelHolder.binding.label;
                    String itemLabel;
                    if (this.servicesModel.getHomePageAlignCenter()) {
                        String itemLabel2 = iListItem2.getItemLabel();
                        Locale locale2 = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale2, "ROOT");
                        itemLabel = itemLabel2.toUpperCase(locale2);
                        Intrinsics.checkNotNullExpressionValue(itemLabel, "this as java.lang.String).toUpperCase(locale)");
                    } else {
                        itemLabel = iListItem2.getItemLabel();
                    }
                    textView3.setText(itemLabel);
                } else {
                    BlockEtaViewHolder labelHolder = (BlockEtaViewHolder) viewHolder;
                    labelHolder.binding.label.setVisibility(View.GONE);
                    labelHolder.binding.label.setText("");
                }
                if (AppUtils.isNullOrEmpty(iListItem2.getItemDescription())) {
                    ((BlockEtaViewHolder) viewHolder).binding.description.setVisibility(View.GONE);
                } else {
                    BlockEtaViewHolder descriptionHolder = (BlockEtaViewHolder) viewHolder;
                    descriptionHolder.binding.description.setVisibility(View.VISIBLE);
                    TextView textView4 = descriptionHolder.binding.description;
                    String itemDescription3;
                    if (this.servicesModel.getHomePageAlignCenter()) {
                        String itemDescription4 = iListItem2.getItemDescription();
                        Intrinsics.checkNotNull(itemDescription4);
                        Locale locale3 = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale3, "ROOT");
                        itemDescription3 = itemDescription4.toUpperCase(locale3);
                        Intrinsics.checkNotNullExpressionValue(itemDescription3, "this as java.lang.String).toUpperCase(locale)");
                    } else {
                        itemDescription3 = iListItem2.getItemDescription();
                    }
                    textView4.setText(itemDescription3);
                }
                ((BlockEtaViewHolder) viewHolder).binding.etaLayout.setVisibility(View.GONE);
                // The eta row is hidden first so a recycled holder does not keep a previous item's
                // time. It is shown again only in a single-store setup with an active service,
                // when a section holds a collection with this item's id and an etaText entry.
                if (this.servicesModel.getSingleStore() && this.servicesModel.getActiveService() != null) {
                    ServiceObject activeService = this.servicesModel.getActiveService();
                    if (activeService != null) {
                        List<MarketStoreSection> marketStoreSections = activeService.marketStoreSections;
                        Intrinsics.checkNotNull(marketStoreSections);
                        // Each section visited must have a collection, and the matching collection
                        // must carry additional data, or checkNotNull throws.
                        Iterator<MarketStoreSection> it = marketStoreSections.iterator();
                        while (it.hasNext()) {
                            MarketStoreCollection collection = it.next().getCollection();
                            Intrinsics.checkNotNull(collection);
                            String id = collection.getId();
                            Intrinsics.checkNotNull(homePageItemBean);
                            if (Intrinsics.areEqual(id, homePageItemBean.getItemId())) {
                                // Only the first collection matching this item is used.
                                Map<String, Object> map = collection.getAdditionalData();
                                Intrinsics.checkNotNull(map);
                                if (map.containsKey("etaText")) {
                                    BlockEtaViewHolder blockEtaViewHolder = (BlockEtaViewHolder) viewHolder;
                                    blockEtaViewHolder.binding.etaLayout.setVisibility(View.VISIBLE);
                                    // Pickup prep time takes priority when not delivering, the
                                    // service is pickup and the time is positive; for example, 20
                                    // gives "20 min". Otherwise the stored etaText value is shown
                                    // through String.valueOf, which prints "null" for a null
                                    // value.
                                    if (!this.servicesModel.isDelivery() && activeService.isPickup() && this.servicesModel.getPickupPrepTime() > 0) {
                                        blockEtaViewHolder.binding.etaText.setText(this.servicesModel.getPickupPrepTime() + " min");
                                    } else {
                                        TextView etaText = blockEtaViewHolder.binding.etaText;
                                        Map<String, Object> map2 = collection.getAdditionalData();
                                        Intrinsics.checkNotNull(map2);
                                        etaText.setText(String.valueOf(map2.get("etaText")));
                                    }
                                } else {
                                    ((BlockEtaViewHolder) viewHolder).binding.etaLayout.setVisibility(View.GONE);
                                }
                                break;
                            }
                        }
                    }
                }
                // The placeholder here comes from the activity context rather than the application
                // context.
                RequestBuilder request2 = Glide.with(this.context).load(iListItem2.getItemImageUrl());
                ((RequestBuilder) request2.placeholder(ContextCompat.getDrawable(this.context, R.drawable.loader_bg))).into(((BlockEtaViewHolder) viewHolder).binding.image);
            }
        }
    }

    /**
     * No footer or header view is built; only the parent is null-checked.
     */
    @Override
    public final void createFooter(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
    }

    @Override
    public final void createHeader(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
    }
}
