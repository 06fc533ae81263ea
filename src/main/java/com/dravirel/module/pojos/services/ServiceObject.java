/*
 * Models a market store and answers the questions the UI asks about it: what to display, whether
 * it is open now, when it next opens, where it delivers and whether a minimum charge applies. The
 * opening logic checks the ServiceScheduleBean slots against the device clock, using isoDay to
 * turn Calendar weekdays into the numbering those slots use. isClosed1 feeds isSameContent, so a
 * list diff can report a store as changed once the clock passes an opening or closing time.
 * equals, hashCode and areItemsTheSame compare by id alone, while the other list-item overrides
 * supply label, images and tag with fallbacks.
 */
package com.dravirel.module.pojos.services;

import android.content.Context;
import com.dravirel.module.components.IDiffItem;
import com.dravirel.module.pojos.Currency;
import com.dravirel.module.pojos.MarketStoreSection;
import com.dravirel.module.pojos.MarketStoreTurf;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A store (service provider) of the market as the server sends it in stores[].
 */
public class ServiceObject implements NearByStores, Serializable {
    /** Whether the user marked this store as a favourite (set from favoriteStores). */
    public boolean isFavoriteStore;
    public String backgroundImageUrl;
    public List<MarketStoreSection> marketStoreSections;

    /**
     * Leaves every field at its declared default: id empty, currency a new Currency, delivery on
     * and a delivery interval of 30.
     */
    public ServiceObject() {
    }

    /** A stand-in for a store that is not loaded, built from an order. */
    public ServiceObject(String label, String id, String serviceType, Currency currency) {
        this.label = label;
        this.id = id;
        this.serviceType = serviceType;
        this.currency = currency;
    }

    /**
     * Starts as an empty string rather than null; getIdentifier still maps a null passed through
     * setId to an empty string.
     */
    private String id = "";
    private String label;
    private String serviceType;
    private Currency currency = new Currency();
    private String slug;
    private String serviceTitle;
    private String serviceName;
    private String serviceDescription;
    private String serviceProviderUid;
    private String thirdPartyUid;
    private String imageUrl;
    private String thumbUrl;
    private String viewType;
    private String tag;
    private String countryIso;
    private int idTenant;
    private boolean hideImages;
    private boolean courier;
    private boolean pickup;
    /**
     * Defaults to true, so a store whose data never calls setHasDelivery counts as delivering.
     */
    private boolean hasDelivery = true;
    private boolean hasInventory;
    private boolean hasTimeSchedule;
    private boolean hasDynamicPricing;
    private boolean closed;
    private boolean showEta;
    private String specialNote;
    private String notesPromptText;
    private String openingHours;
    private String popularSearches;
    private List<String> storeTags;
    private double rating;
    private int reviews;
    private int eta;
    private String etaLabel;
    private String distanceLabel;
    private double minimumCharge;
    private double minimumChargeFee;
    private double minimumTicketFreeDelivery;
    private int deliveryTimeInterval = 30;
    private boolean showRecommendations;
    private List<String> giftWrapItems;
    private String giftWrapCollection;
    private Integer sortOrder;
    private List<ServiceScheduleBean> schedule;
    private List<MarketStoreTurf> turfs;
    private ArrayList<MenuCategoryObject> categories;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getServiceType() { return serviceType; }
    public void setServiceType(String serviceType) { this.serviceType = serviceType; }
    public Currency getCurrency() { return currency; }
    public void setCurrency(Currency currency) { this.currency = currency; }
    public String getSlug() { return slug; }
    /** Where the store is. */
    private double lat;
    /**
     * Both coordinates default to 0.0, and this class gives them getters only.
     */
    private double lon;
    public double getLat() { return lat; }
    public double getLon() { return lon; }
    public void setSlug(String slug) { this.slug = slug; }
    public String getServiceTitle() { return serviceTitle; }
    public void setServiceTitle(String serviceTitle) { this.serviceTitle = serviceTitle; }
    public String getServiceName() { return serviceName; }
    public void setServiceName(String serviceName) { this.serviceName = serviceName; }
    public String getServiceDescription() { return serviceDescription; }
    public void setServiceDescription(String serviceDescription) { this.serviceDescription = serviceDescription; }
    public String getServiceProviderUid() { return serviceProviderUid; }
    public void setServiceProviderUid(String serviceProviderUid) { this.serviceProviderUid = serviceProviderUid; }
    public String getThirdPartyUid() { return thirdPartyUid; }
    public void setThirdPartyUid(String thirdPartyUid) { this.thirdPartyUid = thirdPartyUid; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getThumbUrl() { return thumbUrl; }
    public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }
    public String getViewType() { return viewType; }
    public void setViewType(String viewType) { this.viewType = viewType; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getCountryIso() { return countryIso; }
    public void setCountryIso(String countryIso) { this.countryIso = countryIso; }
    public int getIdTenant() { return idTenant; }
    public void setIdTenant(int idTenant) { this.idTenant = idTenant; }
    public boolean getHideImages() { return hideImages; }
    public void setHideImages(boolean hideImages) { this.hideImages = hideImages; }
    public void setCourier(boolean courier) { this.courier = courier; }
    public void setPickup(boolean pickup) { this.pickup = pickup; }
    public void setHasDelivery(boolean hasDelivery) { this.hasDelivery = hasDelivery; }
    public boolean getHasInventory() { return hasInventory; }
    public void setHasInventory(boolean hasInventory) { this.hasInventory = hasInventory; }
    public boolean getHasTimeSchedule() { return hasTimeSchedule; }
    public void setHasTimeSchedule(boolean hasTimeSchedule) { this.hasTimeSchedule = hasTimeSchedule; }
    public boolean getHasDynamicPricing() { return hasDynamicPricing; }
    public void setHasDynamicPricing(boolean hasDynamicPricing) { this.hasDynamicPricing = hasDynamicPricing; }
    public void setClosed(boolean closed) { this.closed = closed; }
    public String getSpecialNote() { return specialNote; }
    public void setSpecialNote(String specialNote) { this.specialNote = specialNote; }
    public String getNotesPromptText() { return notesPromptText; }
    public void setNotesPromptText(String notesPromptText) { this.notesPromptText = notesPromptText; }
    public String getOpeningHours() { return openingHours; }
    public void setOpeningHours(String openingHours) { this.openingHours = openingHours; }
    public String getPopularSearches() { return popularSearches; }
    public void setPopularSearches(String popularSearches) { this.popularSearches = popularSearches; }
    public List<String> getStoreTags() { return storeTags; }
    public void setStoreTags(List<String> storeTags) { this.storeTags = storeTags; }
    public double getRating() { return rating; }
    public void setRating(double rating) { this.rating = rating; }
    public int getReviews() { return reviews; }
    public void setReviews(int reviews) { this.reviews = reviews; }
    public int getEta() { return eta; }
    public void setEta(int eta) { this.eta = eta; }
    public String getEtaLabel() { return etaLabel; }
    public void setEtaLabel(String etaLabel) { this.etaLabel = etaLabel; }
    public String getDistanceLabel() { return distanceLabel; }
    public void setDistanceLabel(String distanceLabel) { this.distanceLabel = distanceLabel; }
    public double getMinimumCharge() { return minimumCharge; }
    public void setMinimumCharge(double minimumCharge) { this.minimumCharge = minimumCharge; }
    public double getMinimumChargeFee() { return minimumChargeFee; }
    public void setMinimumChargeFee(double minimumChargeFee) { this.minimumChargeFee = minimumChargeFee; }
    public double getMinimumTicketFreeDelivery() { return minimumTicketFreeDelivery; }
    public void setMinimumTicketFreeDelivery(double minimumTicketFreeDelivery) { this.minimumTicketFreeDelivery = minimumTicketFreeDelivery; }
    public int getDeliveryTimeInterval() { return deliveryTimeInterval; }
    public void setDeliveryTimeInterval(int deliveryTimeInterval) { this.deliveryTimeInterval = deliveryTimeInterval; }
    public void setShowRecommendations(boolean showRecommendations) { this.showRecommendations = showRecommendations; }
    public List<String> getGiftWrapItems() { return giftWrapItems; }
    public void setGiftWrapItems(List<String> giftWrapItems) { this.giftWrapItems = giftWrapItems; }
    public String getGiftWrapCollection() { return giftWrapCollection; }
    public void setGiftWrapCollection(String giftWrapCollection) { this.giftWrapCollection = giftWrapCollection; }
    public Integer getSortOrder() { return sortOrder; }
    public void setSortOrder(Integer sortOrder) { this.sortOrder = sortOrder; }
    public List<ServiceScheduleBean> getSchedule() { return schedule; }
    public void setSchedule(List<ServiceScheduleBean> schedule) { this.schedule = schedule; }
    public List<MarketStoreTurf> getTurfs() { return turfs; }
    public void setTurfs(List<MarketStoreTurf> turfs) { this.turfs = turfs; }
    public ArrayList<MenuCategoryObject> getCategories() { return categories; }
    public void setCategories(ArrayList<MenuCategoryObject> categories) { this.categories = categories; }

    public boolean getHasDelivery() { return hasDelivery; }

    public boolean isCourier() { return courier; }

    public boolean isPickup() { return pickup; }

    /** Whether the store's delivery time is shown in the header. */
    public boolean getShowEta() { return showEta; }

    /** Today's opening hours ("09:00 - 22:00", several slots joined by ", "); the store's text when it has no slot today. */
    public String getOpensHour(Context context) {
        // With no schedule at all, the method goes straight to the openingHours text.
        if (schedule != null) {
            // isoDay turns the Calendar weekday into the Monday-first 1 to 7 numbering that the
            // slots carry.
            int today = isoDay(Calendar.getInstance());
            StringBuilder sb = new StringBuilder();
            for (ServiceScheduleBean bean : schedule) {
                // Inactive slots and slots for other weekdays are skipped, so a store with slots
                // 09:00-13:00 and 16:00-20:00 today yields "09:00 - 13:00, 16:00 - 20:00".
                if (!bean.isActive || bean.getDayOfWeek() != today) continue;
                if (sb.length() > 0) sb.append(", ");
                sb.append(bean.getTimeOpenString()).append(" - ").append(bean.getTimeClosedString());
            }
            if (sb.length() > 0) return sb.toString();
        }
        // The null check means this method returns an empty string, never null, when neither
        // today's slots nor openingHours give text.
        return openingHours == null ? "" : openingHours;
    }

    /**
     * A null category list and an empty one both count as having no categories.
     */
    public boolean hasCategories() { return categories != null && !categories.isEmpty(); }

    public boolean showRecommendations() { return showRecommendations; }

    /** The minimum-charge note shows while the subtotal is below the store's minimum charge. */
    public boolean showMinimumCharge(double subtotal) { return minimumCharge > 0 && subtotal < minimumCharge; }

    /**
     * Matches case-insensitively, so "Vegan" finds "vegan". A null tag or a missing tag list gives
     * false.
     */
    public boolean tagsContain(String tag) {
        if (tag == null || storeTags == null) return false;
        for (String t : storeTags) if (t.equalsIgnoreCase(tag)) return true;
        return false;
    }

    /** True when the point lies inside one of the store's turfs; a store without turfs delivers everywhere. */
    public boolean deliversTo(Double lat, Double lon) {
        // The turf check runs before the coordinate check, so a store without turfs accepts even
        // null coordinates. With turfs, null coordinates are refused before any turf is tested.
        if (turfs == null || turfs.isEmpty()) return true;
        if (lat == null || lon == null) return false;
        for (MarketStoreTurf turf : turfs) if (turf.contains(lat, lon)) return true;
        return false;
    }

    /**
     * Worked values: Sunday (1) gives (1+5)%7+1 = 7, Monday (2) gives 7%7+1 = 1, and Saturday (7)
     * gives 12%7+1 = 6.
     */
    private static int isoDay(Calendar cal) {
        // Calendar: Sunday = 1; the schedule uses ISO days (Monday = 1 ... Sunday = 7)
        return (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    /** True when the store takes no orders now: flagged closed, or no active schedule slot is open. */
    public boolean isClosed1() {
        // The closed flag overrides the schedule, and a store without any slots counts as open.
        if (closed) return true;
        if (schedule == null || schedule.isEmpty()) return false;
        Calendar now = Calendar.getInstance();
        int day = isoDay(now);
        // The current time in minutes after midnight (14:35 gives 875), the unit that isOpenAt
        // compares against.
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Only slots of the current weekday are checked. isOpenAt also tests minutes + 1440, so a
        // same-day slot of 22:00-02:00 reads as open at 01:00 (1500 lies in 1320 to 1560).
        for (ServiceScheduleBean bean : schedule) {
            if (bean.isActive && bean.getDayOfWeek() == day && bean.isOpenAt(minutes)) return false;
        }
        // Having slots but none open right now means the store is closed.
        return true;
    }

    public String getEtaText(Context context) {
        // A server-provided label wins, even an empty one. Otherwise an eta of 25 gives "25 min",
        // and zero or a negative value gives an empty string.
        if (etaLabel != null) return etaLabel;
        return eta > 0 ? String.format(Locale.getDefault(), "%d min", eta) : "";
    }

    public String getOpeningTime(Context context) {
        // Delegates with withDay false, so only the time is returned, without the weekday name.
        return getOpeningTime(context, false);
    }

    /** The next opening time from the schedule ("HH:mm", with the weekday when withDay). */
    public String getOpeningTime(Context context, boolean withDay) {
        // The openingHours text, or an empty string, is the result whenever the schedule yields no
        // upcoming slot.
        String fallback = openingHours == null ? "" : openingHours;
        if (schedule == null) return fallback;
        Calendar now = Calendar.getInstance();
        int today = isoDay(now);
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Offsets 0 to 7 cover eight days, so offset 7 revisits today's weekday one week later,
        // when slots that opened earlier today count again.
        for (int offset = 0; offset <= 7; offset++) {
            // Wraps the weekday back into 1 to 7: today 6 (Saturday) with offset 2 gives (5+2)%7+1
            // = 1, Monday.
            int day = (today - 1 + offset) % 7 + 1;
            ServiceScheduleBean next = null;
            for (ServiceScheduleBean bean : schedule) {
                if (!bean.isActive || bean.getDayOfWeek() != day) continue;
                // For today, only slots opening after the current minute count, so a slot that
                // opened at 09:00 is ignored at 10:00 even if it is still open.
                if (offset == 0 && bean.openMinutes() <= minutes) continue;
                // Among a day's remaining slots, the earliest opening wins, and the first day with
                // any such slot ends the search.
                if (next == null || bean.openMinutes() < next.openMinutes()) next = bean;
            }
            if (next == null) continue;
            String time = next.getTimeOpenString() != null ? next.getTimeOpenString() : "";
            if (!withDay) return time;
            // A fresh Calendar is moved forward by offset days, so the weekday name, given in the
            // device locale, matches the day the slot was found on.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR, offset);
            return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()) + " " + time;
        }
        return fallback;
    }

    @Override public String getIdentifier() { return id == null ? "" : id; }
    /**
     * Falls back from label to serviceTitle to an empty string, so this method never returns null.
     */
    @Override public String getItemLabel() { return label != null ? label : (serviceTitle != null ? serviceTitle : ""); }
    @Override public String getItemImageUrl() { return imageUrl; }
    @Override public String getItemDescription() { return serviceDescription; }
    /**
     * Uses the full image when no thumbnail is set.
     */
    @Override public String getItemThumbUrl() { return thumbUrl != null ? thumbUrl : imageUrl; }
    @Override public String getItemTag() { return tag; }
    /** The store row of the item grids. */
    @Override public int getItemViewType() { return 13; }
    @Override public Integer getItemSorting() { return sortOrder; }

    @Override
    public boolean isSameContent(IDiffItem object) {
        if (!(object instanceof ServiceObject)) return false;
        ServiceObject o = (ServiceObject) object;
        // isClosed1 reads the current time, so the same pair of stores can compare differently
        // before and after an opening or closing time. Rating, images and the other fields are not
        // compared.
        return java.util.Objects.equals(id, o.id) && java.util.Objects.equals(label, o.label)
                && isClosed1() == o.isClosed1() && isFavoriteStore == o.isFavoriteStore && eta == o.eta;
    }

    @Override
    public boolean areItemsTheSame(IDiffItem object) {
        // getIdentifier maps a null id to an empty string, so two stores without an id count as
        // the same item.
        return object != null && getIdentifier().equals(object.getIdentifier());
    }

    @Override
    public boolean equals(Object other) {
        // equals and hashCode both use only id, which keeps them consistent in hash-based
        // collections. A null id hashes to 0 and equals another null id.
        return other instanceof ServiceObject && java.util.Objects.equals(((ServiceObject) other).id, id);
    }

    @Override
    public int hashCode() { return id == null ? 0 : id.hashCode(); }
}
