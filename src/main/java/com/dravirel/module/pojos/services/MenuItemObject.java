/*
 * Holds a store product and, on the same object, the user's basket state for it: units ordered,
 * chosen customizations and special instructions. getTotalPrice adds each chosen paid
 * customization to the base price. The display methods scale and format that total with the
 * currency of the store that ServicesModel finds by storeId. The check methods walk the
 * customization groups and return a message for the first group that breaks a rule, while
 * removeCustomization and decrementItem edit choices in place. Copies get their own groups and
 * choices but share every other list, and parceling goes through Java serialization of the whole
 * object.
 */
package com.dravirel.module.pojos.services;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dravirel.module.components.IDiffItem;
import com.dravirel.module.pojos.Currency;
import com.dravirel.module.pojos.ProductAdditives;
import com.dravirel.module.pojos.ProductAllergens;
import com.dravirel.module.ui.model.IProductItem;
import com.dravirel.module.ui.model.ServicesModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A product of a store as the server sends it in `items[]`; the same object is the basket line
 * (itemsOrdered, chosen customizations and special instructions).
 */
public class MenuItemObject implements IProductItem, Serializable, Cloneable, Parcelable {

    /**
     * The product's key: getIdentifier returns it, areItemsTheSame compares it, and
     * isNotifyMeProduct looks it up in the notify list.
     */
    public String id;
    public String label;
    public String description;
    /**
     * getService uses this id to look up the store in ServicesModel. When no store is found,
     * currency() is null and the price labels pass that null to Currency.format.
     */
    public String storeId;
    public String category;
    public String sku;
    public String legacyId;
    public String thirdPartyUid;
    public String imageUrl;
    public String thumbUrl;
    public String watermarkUrl;
    /**
     * Private, unlike most fields, so reads go through getImages, which falls back to imageUrl
     * when this list is null or empty.
     */
    private List<String> images;
    public double price;
    /**
     * Boxed, so a missing former price stays null; getStrikedPriceLabel shows it only when it is
     * above price.
     */
    public Double strikedPrice;
    public String unitLabel;
    public String promoTag;
    public String discountLabel;
    public String specialNote;
    public String action;
    public String actionUrl;
    public String tag;
    public List<String> tags;
    /**
     * Starts at Integer.MAX_VALUE, so a product whose stock is never set is not out of stock by
     * count; 0 or below makes isOutOfStock true.
     */
    public int stock = Integer.MAX_VALUE;
    /**
     * A value of 0 or below means no limit, since getMaxQty1 maps it to Integer.MAX_VALUE; copies
     * carry the raw value.
     */
    public int maxQty;
    /**
     * isSameContent reads this flag raw, while isOutOfStock also looks at stock, so a change of
     * stock alone does not count as new content when diffing.
     */
    public boolean outOfStock;
    public boolean comingSoon;
    public boolean deliveryUnavailable;
    public boolean giftWrapProduct;
    public boolean singleSelection;
    public boolean hasSpecialInstructions;
    public int recommendationLevel;
    public Integer sortOrder;
    public List<ProductAdditives> additives;
    public List<ProductAllergens> allergens;
    public List<String> alternativeItems;
    public List<ProductCollection> productCollections;
    /**
     * Copies duplicate only this list, group by group and choice by choice; the selection state
     * lives on the ProductCustomizationItem objects inside it.
     */
    public ArrayList<ProductCustomizationGroup> customizationItems;
    /** Units of this product in the basket. */
    public int itemsOrdered;
    public String specialInstructions;
    public boolean isFavorite;

    public MenuItemObject() {
    }

    /** A copy with its own customization groups, so choices made on it leave the original alone. */
    public MenuItemObject(MenuItemObject other) {
        copyFrom(other);
    }

    /**
     * Copies every field. Lists other than customizationItems are shared by reference, so editing
     * images, tags, additives, allergens, alternativeItems or productCollections through a copy
     * also changes the source.
     */
    private void copyFrom(MenuItemObject o) {
        id = o.id; label = o.label; description = o.description; storeId = o.storeId;
        category = o.category; sku = o.sku; legacyId = o.legacyId; thirdPartyUid = o.thirdPartyUid;
        imageUrl = o.imageUrl; thumbUrl = o.thumbUrl; watermarkUrl = o.watermarkUrl; images = o.images;
        price = o.price; strikedPrice = o.strikedPrice; unitLabel = o.unitLabel; promoTag = o.promoTag;
        discountLabel = o.discountLabel; specialNote = o.specialNote; action = o.action; actionUrl = o.actionUrl;
        tag = o.tag; tags = o.tags; stock = o.stock; maxQty = o.maxQty; outOfStock = o.outOfStock;
        comingSoon = o.comingSoon; deliveryUnavailable = o.deliveryUnavailable; giftWrapProduct = o.giftWrapProduct;
        singleSelection = o.singleSelection; hasSpecialInstructions = o.hasSpecialInstructions;
        recommendationLevel = o.recommendationLevel; sortOrder = o.sortOrder; additives = o.additives;
        allergens = o.allergens; alternativeItems = o.alternativeItems; productCollections = o.productCollections;
        itemsOrdered = o.itemsOrdered; specialInstructions = o.specialInstructions; isFavorite = o.isFavorite;
        // A null source list stays null on the copy, so hasCustomizations is false there too. Each
        // group goes through its own copy constructor, which also copies its choices.
        if (o.customizationItems != null) {
            customizationItems = new ArrayList<>();
            for (ProductCustomizationGroup g : o.customizationItems) customizationItems.add(new ProductCustomizationGroup(g));
        }
    }

    /**
     * Built on the copy constructor rather than Object.clone, so super.clone is never called and
     * the groups are deep-copied exactly as in the constructor.
     */
    @Override
    public Object clone() {
        return new MenuItemObject(this);
    }

    /** The store that sells this product, if it is loaded. */
    public ServiceObject getService() {
        // Asks the shared ServicesModel instance on every call, so the result follows whatever
        // stores that model holds at the time; currency() treats a null result as no currency.
        return ServicesModel.Companion.instance().findProviderById(storeId);
    }

    private Currency currency() {
        ServiceObject service = getService();
        return service != null ? service.getCurrency() : null;
    }

    public String getDescription() { return description; }
    public String getImageUrl() { return imageUrl; }
    public String getThumbUrl() { return thumbUrl; }
    public String getCategory() { return category; }
    public String getSku() { return sku; }
    public String getLegacyId() { return legacyId; }
    public String getThirdPartyUid() { return thirdPartyUid; }
    public String getWatermarkUrl() { return watermarkUrl; }
    /**
     * A non-empty images list is returned itself, not a copy; otherwise a new list holds imageUrl,
     * or is empty when imageUrl is null too.
     */
    public List<String> getImages() {
        if (images != null && !images.isEmpty()) return images;
        List<String> list = new ArrayList<>();
        if (imageUrl != null) list.add(imageUrl);
        return list;
    }
    public double getPrice() { return price; }
    public String getUnitLabel() { return unitLabel; }
    public String getPromoTag() { return promoTag; }
    public String getDiscountLabel() { return discountLabel; }
    public String getSpecialNote() { return specialNote; }
    public String getActionUrl() { return actionUrl; }
    public List<String> getTags() { return tags; }
    public int getStock() { return stock; }
    /** Most units one basket line may hold; no limit when the server sends none. */
    public int getMaxQty1() { return maxQty > 0 ? maxQty : Integer.MAX_VALUE; }
    public boolean isComingSoon() { return comingSoon; }
    public boolean isDeliveryUnavailable() { return deliveryUnavailable; }
    public boolean isGiftWrapProduct() { return giftWrapProduct; }
    public boolean isSingleSelection() { return singleSelection; }
    public boolean getHasSpecialInstructions() { return hasSpecialInstructions; }
    public int getRecommendationLevel() { return recommendationLevel; }
    public List<ProductAdditives> getAdditives() { return additives; }
    public List<ProductAllergens> getAllergens() { return allergens; }
    public List<String> getAlternativeItems() { return alternativeItems; }
    public void setAlternativeItems(List<String> alternativeItems) { this.alternativeItems = alternativeItems; }
    public List<ProductCollection> getProductCollections() { return productCollections; }
    public ArrayList<ProductCustomizationGroup> getCustomizationItems() { return customizationItems; }
    public void setCustomizationItems(ArrayList<ProductCustomizationGroup> customizationItems) { this.customizationItems = customizationItems; }
    public int getItemsOrdered() { return itemsOrdered; }
    public void setItemsOrdered(int itemsOrdered) { this.itemsOrdered = itemsOrdered; }
    public String getSpecialInstructions() { return specialInstructions; }
    public void setSpecialInstructions(String specialInstructions) { this.specialInstructions = specialInstructions; }
    public boolean isFavorite() { return isFavorite; }
    public void setFavorite(boolean favorite) { isFavorite = favorite; }

    public void setId(String id) { this.id = id; }
    public void setDescription(String description) { this.description = description; }
    public void setCategory(String category) { this.category = category; }
    public void setSku(String sku) { this.sku = sku; }
    public void setLegacyId(String legacyId) { this.legacyId = legacyId; }
    public void setThirdPartyUid(String thirdPartyUid) { this.thirdPartyUid = thirdPartyUid; }
    public void setWatermarkUrl(String watermarkUrl) { this.watermarkUrl = watermarkUrl; }
    public void setImages(List<String> images) { this.images = images; }
    public void setPrice(double price) { this.price = price; }
    public void setUnitLabel(String unitLabel) { this.unitLabel = unitLabel; }
    public void setPromoTag(String promoTag) { this.promoTag = promoTag; }
    public void setDiscountLabel(String discountLabel) { this.discountLabel = discountLabel; }
    public void setSpecialNote(String specialNote) { this.specialNote = specialNote; }
    public void setAction(String action) { this.action = action; }
    public void setActionUrl(String actionUrl) { this.actionUrl = actionUrl; }
    public void setTags(List<String> tags) { this.tags = tags; }
    public void setStock(int stock) { this.stock = stock; }
    public void setOutOfStock(boolean outOfStock) { this.outOfStock = outOfStock; }
    public void setComingSoon(boolean comingSoon) { this.comingSoon = comingSoon; }
    public void setDeliveryUnavailable(boolean deliveryUnavailable) { this.deliveryUnavailable = deliveryUnavailable; }
    public void setGiftWrapProduct(boolean giftWrapProduct) { this.giftWrapProduct = giftWrapProduct; }
    public void setSingleSelection(boolean singleSelection) { this.singleSelection = singleSelection; }
    public void setHasSpecialInstructions(boolean hasSpecialInstructions) { this.hasSpecialInstructions = hasSpecialInstructions; }
    public void setRecommendationLevel(int recommendationLevel) { this.recommendationLevel = recommendationLevel; }
    public void setAdditives(List<ProductAdditives> additives) { this.additives = additives; }
    public void setAllergens(List<ProductAllergens> allergens) { this.allergens = allergens; }
    public void setProductCollections(List<ProductCollection> productCollections) { this.productCollections = productCollections; }

    /** Out of stock when flagged so or when the store's inventory holds none of it. */
    public boolean isOutOfStock() {
        return outOfStock || stock <= 0;
    }

    /** True when the user asked to be told once the product is back. */
    public boolean isNotifyMeProduct() {
        // Reads the notify id list of the shared ServicesModel on each call, so the answer changes
        // as soon as that list does.
        ServicesModel model = ServicesModel.Companion.instance();
        return model.notifyProductsIds.contains(id);
    }

    /** Selected means at least one unit in the basket. */
    public boolean isItemSelected() {
        return itemsOrdered > 0;
    }

    public boolean hasCustomizations() {
        // An empty list counts as no customizations, the same as null.
        return customizationItems != null && !customizationItems.isEmpty();
    }

    /** True when any customization choice is made. */
    public boolean isCustomizationSelected() {
        // A choice counts only when it is selected and its quantity is above 0, the same test
        // getSelectedCustomizations and getTotalPrice use. selectedCount, by contrast, counts a
        // selected choice at quantity 0 as one.
        if (customizationItems == null) return false;
        for (ProductCustomizationGroup g : customizationItems) {
            if (g.items == null) continue;
            for (ProductCustomizationItem i : g.items) if (i.isSelected && i.quantity > 0) return true;
        }
        return false;
    }

    /** Chosen customizations, one "Group: a, b" line per group with a choice. */
    public String getSelectedCustomizations() {
        // Example: group "Extras" with cheese at quantity 2 and bacon at 1, and group "Size" with
        // nothing chosen, gives "Extras: 2x cheese, bacon". Groups without a counted choice add
        // neither a line nor a newline, and a group without a label adds its choices with no
        // prefix.
        StringBuilder sb = new StringBuilder();
        if (customizationItems == null) return "";
        for (ProductCustomizationGroup g : customizationItems) {
            if (g.items == null) continue;
            StringBuilder line = new StringBuilder();
            for (ProductCustomizationItem i : g.items) {
                if (!i.isSelected || i.quantity <= 0) continue;
                if (line.length() > 0) line.append(", ");
                if (i.quantity > 1) line.append(i.quantity).append("x ");
                line.append(i.label);
            }
            if (line.length() == 0) continue;
            if (sb.length() > 0) sb.append("\n");
            if (g.label != null) sb.append(g.label).append(": ");
            sb.append(line);
        }
        return sb.toString();
    }

    /** Price of one unit with its chosen customizations. */
    public double getTotalPrice() {
        // Example: a price of 5.0, a paid group where a 1.5 choice is taken twice, and a free
        // group with a 2.0 choice give 5.0 + 1.5 × 2 = 8.0.
        double total = price;
        if (customizationItems != null) {
            for (ProductCustomizationGroup g : customizationItems) {
                // Free groups are skipped whole, so their choices never add to the price, even
                // when they carry one.
                if (g.items == null || g.isFree()) continue;
                for (ProductCustomizationItem i : g.items) {
                    // A choice with a null price adds nothing; a priced choice is added once per
                    // chosen unit.
                    if (i.isSelected && i.quantity > 0 && i.getPrice() != null) total += i.getPrice() * i.quantity;
                }
            }
        }
        return total;
    }

    public String getPriceWithCustomization(Context context) {
        return Currency.format(currency(), getTotalPrice());
    }

    /** The line total: unit price with customizations times the units ordered. */
    @Override
    public String getItemPrice(Context context) {
        // Math.max makes 0 units show the price of one unit: a unit total of 8.0 shows 8.0 with 0
        // units ordered and 24.0 with 3.
        return Currency.format(currency(), getTotalPrice() * Math.max(itemsOrdered, 1));
    }

    /** The unit price, with the unit when there is one ("2.50 / kg"). */
    @Override
    public String getPriceLabel(Context context) {
        String p = Currency.format(currency(), price);
        return unitLabel != null && !unitLabel.isEmpty() ? p + " / " + unitLabel : p;
    }

    /** The former price, struck through next to a lower current price; null when there is none. */
    public String getStrikedPriceLabel(Context context) {
        // Example: a former price of 10.0 and a price of 8.0 give a label for 10.0. A former price
        // of 8.0 or below, or a null one, gives null, so no struck price is drawn.
        if (strikedPrice == null || strikedPrice <= price) return null;
        return Currency.format(currency(), strikedPrice);
    }

    /** The basket count label of this product. */
    public String itemsCount() {
        return itemsCount(itemsOrdered);
    }

    /** Count text for count units, as shown between the minus and plus buttons. */
    public String itemsCount(int count) {
        return String.valueOf(count);
    }

    public String itemsCountSimple() {
        return String.valueOf(itemsOrdered);
    }

    /** Takes one unit of a customization away; none left deselects it. */
    public void decrementItem(ProductCustomizationItem item) {
        // Quantity never goes below 0. A choice at 1 drops to 0 and is deselected, and one already
        // at 0 just becomes deselected.
        if (item == null) return;
        item.quantity = Math.max(0, item.quantity - 1);
        if (item.quantity < 1) item.isSelected = false;
    }

    /**
     * Swaps [replaced] for [selected] in a group: the replaced item is cleared. Returns the
     * adapter positions of the replaced and of the selected item in [items].
     */
    public kotlin.Pair<Integer, Integer> removeCustomization(ProductCustomizationItem replaced,
                                                           ProductCustomizationItem selected,
                                                           List<? extends IProductCustomizationItem> items,
                                                           int groupIndex) {
        // The replaced choice is cleared first, so when replaced and selected are the same object,
        // it ends up selected with quantity 1.
        replaced.quantity = 0;
        replaced.isSelected = false;
        // A choice that is already selected keeps its quantity; a newly selected one gets at least
        // 1.
        if (!selected.isSelected) {
            selected.isSelected = true;
            if (selected.quantity < 1) selected.quantity = 1;
        }
        // indexOf gives -1 for an item that is not in items, so callers receive -1 rather than an
        // exception.
        return new kotlin.Pair<>(items.indexOf(replaced), items.indexOf(selected));
    }

    private static int selectedCount(ProductCustomizationGroup g) {
        int n = 0;
        // Counts the units of selected choices, with a selected choice at quantity 0 counted as
        // one. Example: one selected choice at 0 and one at 3 give 4; unselected choices add
        // nothing, whatever their quantity.
        if (g.items != null) for (ProductCustomizationItem i : g.items) if (i.isSelected) n += Math.max(i.quantity, 1);
        return n;
    }

    /** A message naming the first mandatory group without a choice; null when all are filled. */
    public String checkForMandatorySection(Context context) {
        if (customizationItems == null) return null;
        for (ProductCustomizationGroup g : customizationItems) {
            // Groups are checked in list order, so the message names the first empty mandatory
            // group; a selected choice at quantity 0 already fills a group, because selectedCount
            // counts it.
            if (g.isMandatory() && selectedCount(g) == 0) return "Please choose " + g.label;
        }
        return null;
    }

    /**
     * A message for the first group below its minimum (only the group of [item] when given);
     * empty when every minimum is met.
     */
    public String checkMinimumSelectionLimit(Context context, ProductCustomizationItem item) {
        // Unlike the mandatory and maximum checks, this one returns an empty string, not null,
        // when nothing is wrong.
        if (customizationItems == null) return "";
        for (ProductCustomizationGroup g : customizationItems) {
            // When an item is given, groups that do not contain it are skipped, so only that
            // item's group is checked.
            if (item != null && (g.items == null || !g.items.contains(item))) continue;
            int count = selectedCount(g);
            // Example: a minimum of 2 with 1 unit chosen gives the message. With 0 units the
            // message is given only for a mandatory group, so an optional group left empty passes,
            // and a minimum of 0 is never checked.
            if (g.getMinQuantity() > 0 && count < g.getMinQuantity() && (g.isMandatory() || count > 0)) {
                return "Please choose at least " + g.getMinQuantity() + " in " + g.label;
            }
        }
        return "";
    }

    /** A message for the first group over its maximum; null when none is. */
    public String checkMaximumSelectionLimit(Context context) {
        if (customizationItems == null) return null;
        for (ProductCustomizationGroup g : customizationItems) {
            // A maximum of 0 or below means no limit. Example: a maximum of 2 with choices counted
            // as 1 and 2 gives 3 units, which triggers the message.
            if (g.getMaxQuantity() > 0 && selectedCount(g) > g.getMaxQuantity()) {
                return "You can choose up to " + g.getMaxQuantity() + " in " + g.label;
            }
        }
        return null;
    }

    @Override
    public String getIdentifier() { return id; }

    @Override
    public String getItemLabel() { return label != null ? label : ""; }

    @Override
    public int getItemIcon() { return 0; }

    @Override
    public String getItemImageUrl() { return imageUrl; }

    @Override
    public String getItemDescription() { return description; }

    /**
     * Null, not "0", when nothing is in the basket.
     */
    @Override
    public String getItemQty() { return itemsOrdered > 0 ? String.valueOf(itemsOrdered) : null; }

    @Override
    public String getItemThumbUrl() { return thumbUrl; }

    @Override
    public String getAction() { return action; }

    @Override
    public String getItemTag() { return tag; }

    @Override
    public int getItemViewType() { return 0; }

    @Override
    public boolean getColorizeIcon() { return false; }

    @Override
    public Integer getItemSorting() { return sortOrder; }

    @Override
    public boolean isSameContent(IDiffItem object) {
        if (!(object instanceof MenuItemObject)) return false;
        MenuItemObject o = (MenuItemObject) object;
        // Compares units, the raw outOfStock flag, the base price, the label and the rendered
        // choice text. Two sets of choices that render the same text therefore count as equal, and
        // fields such as stock, images or description play no part.
        return o.itemsOrdered == itemsOrdered && o.outOfStock == outOfStock && o.price == price
                && java.util.Objects.equals(o.label, label) && java.util.Objects.equals(getSelectedCustomizations(), o.getSelectedCustomizations());
    }

    @Override
    public boolean areItemsTheSame(IDiffItem object) {
        // Two products whose ids are both null count as the same item, because Objects.equals
        // treats two nulls as equal.
        return object != null && java.util.Objects.equals(getIdentifier(), object.getIdentifier());
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole object as one serialized value, so the flags argument plays no part;
        // createFromParcel must read back exactly this single value.
        dest.writeSerializable(this);
    }

    public static final Parcelable.Creator<MenuItemObject> CREATOR = new Parcelable.Creator<MenuItemObject>() {
        @Override
        public MenuItemObject createFromParcel(Parcel source) {
            return (MenuItemObject) source.readSerializable();
        }

        @Override
        public MenuItemObject[] newArray(int size) {
            return new MenuItemObject[size];
        }
    };

    /** A collection (brand) the product belongs to. */
    public static class ProductCollection implements Serializable {
        public String id;
        public String name;

        public String getId() { return id; }
        public String getName() { return name; }
    }
}
