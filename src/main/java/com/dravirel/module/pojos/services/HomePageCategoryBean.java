package com.dravirel.module.pojos.services;

import android.content.Context;

import com.dravirel.module.components.IDiffItem;
import com.dravirel.module.pojos.CollectionData;
import com.dravirel.module.ui.model.IListItem;
import com.dravirel.module.ui.model.IListItemGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A section of the home page (homeSections[]): its kind, layout and entries.
 */
public class HomePageCategoryBean implements IListItemGroup, Serializable {
    private String id;
    private String label;
    private Type type;
    private Layout layout;
    private int sortOrder;
    private Boolean showLabel = true;
    private boolean showActionText = true;
    private String textAlignment;
    private List<HomePageItemBean> items = new ArrayList<>();

    public enum Type {
        BANNERS,
        BLOCKS,
        COLLECTIONS,
        STORES,
        TAGS,
        PRODUCTS,
        NO_SERVICES,
        NO_SERVICE_PICKUP
    }

    public enum Layout {
        HORIZONTAL,
        VERTICAL,
        GRID_2,
        GRID_3,
        GRID_4,
        FULL
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public Type getType() { return type; }
    public void setType(Type type) { this.type = type; }
    public Layout getLayout() { return layout; }
    public void setLayout(Layout layout) { this.layout = layout; }
    public int getSortOrder() { return sortOrder; }
    public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }
    public Boolean getShowLabel() { return showLabel; }
    public void setShowLabel(Boolean showLabel) { this.showLabel = showLabel; }
    public boolean getShowActionText() { return showActionText; }
    public void setShowActionText(boolean showActionText) { this.showActionText = showActionText; }
    /** Alignment of the section's labels ("center", "start"...); null keeps the default. */
    public String getTextAlignment() { return textAlignment; }
    public void setTextAlignment(String textAlignment) { this.textAlignment = textAlignment; }
    public List<HomePageItemBean> getItems() { return items; }
    public void setItems(List<HomePageItemBean> items) { this.items = items; }

    /** Analytics source for products opened from this section. */
    public CollectionData getCollectionData() {
        return new CollectionData(id == null ? "" : id, label == null ? "" : label, CollectionData.Type.HOME_PAGE);
    }

    @Override public String getIdentifier() { return id == null ? "" : id; }
    @Override public String getItemLabel() { return label == null ? "" : label; }
    @Override public int getItemIcon() { return 0; }
    @Override public String getItemImageUrl() { return null; }
    @Override public String getItemDescription() { return null; }
    @Override public String getItemQty() { return null; }
    @Override public String getItemPrice(Context context) { return null; }
    @Override public String getPriceLabel(Context context) { return null; }
    @Override public String getItemThumbUrl() { return null; }
    @Override public String getAction() { return null; }
    @Override public String getItemTag() { return null; }

    /** The home page row type for this section's kind and layout. */
    @Override
    public int getItemViewType() {
        if (type == null) return 300;
        switch (type) {
            case NO_SERVICES: return 200;
            case NO_SERVICE_PICKUP: return 1200;
            case BANNERS: return 800;
            case TAGS: return 9022;
            case PRODUCTS: return 700;
            case STORES: return layout == Layout.VERTICAL ? 400 : 300;
            case BLOCKS:
                if (layout == Layout.GRID_2) return 502;
                if (layout == Layout.GRID_3) return 503;
                if (layout == Layout.GRID_4) return 504;
                if (layout == Layout.FULL) return 11;
                return 500;
            case COLLECTIONS:
                if (layout == Layout.GRID_2) return 5021;
                if (layout == Layout.GRID_3) return 5031;
                if (layout == Layout.GRID_4) return 5041;
                return 600;
            default: return 300;
        }
    }

    @Override public boolean getColorizeIcon() { return false; }
    @Override public Integer getItemSorting() { return sortOrder; }

    @Override
    public boolean isSameContent(IDiffItem object) {
        if (!(object instanceof HomePageCategoryBean)) return false;
        HomePageCategoryBean o = (HomePageCategoryBean) object;
        return Objects.equals(label, o.label) && type == o.type && Objects.equals(items, o.items);
    }

    @Override
    public boolean areItemsTheSame(IDiffItem object) {
        return object != null && getIdentifier().equals(object.getIdentifier());
    }
}
