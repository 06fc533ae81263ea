/*
 * A plain holder for the market data the screens read: every field is reached only through its own
 * getter and setter pair, with no logic between them. The eight list fields and the one map that
 * have initializers start empty, so they can be iterated before any setter runs. The remaining
 * object fields stay null until set, and the one primitive flag starts false. Getters hand back
 * the stored reference, and setters store the caller's reference, so a list changed through a
 * getter changes what the bean holds.
 */
package com.dravirel.module.pojos.services;

import com.dravirel.module.pojos.BannerDto;
import com.dravirel.module.pojos.DefaultLocation;
import com.dravirel.module.pojos.MarketHomePage;
import com.dravirel.module.pojos.MarketStoreTurf;
import com.dravirel.module.pojos.PickupStore;
import com.dravirel.module.pojos.VerifiedUser;
import com.dravirel.module.ui.model.MarketTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The market as the server sends it (`public`/`services`, `services/store`): stores, products,
 * home and search sections and the user's lists.
 */
public class ServicesBean {
    /**
     * Starts as an empty ArrayList rather than null, like the other initialized collections;
     * passing null to its setter puts null back, so the empty default holds only until a setter
     * runs.
     */
    private List<ServiceObject> stores = new ArrayList<>();
    private List<MenuItemObject> items = new ArrayList<>();
    private List<HomePageCategoryBean> homeSections = new ArrayList<>();
    private List<SearchPageCategoryBean> searchSections = new ArrayList<>();
    /**
     * No initializer, so this and the other uninitialized lists down to turfs read as null until
     * their setters run, and callers must check before iterating.
     */
    private List<MarketHomePage> pages;
    private List<BannerDto> banners = new ArrayList<>();
    private List<MarketAlert> alerts = new ArrayList<>();
    private List<ServiceObject> nearByStores = new ArrayList<>();
    private List<PickupStore> pickupStores;
    private List<DefaultLocation> defaultLocations;
    /**
     * Kept as plain strings; nothing here ties these entries to the ids in stores or items.
     */
    private List<String> favorites;
    private List<String> favoriteStores;
    private List<String> notifyProducts;
    private List<MarketTag> marketTags;
    private List<String> storeTags;
    private List<String> frequentlyOrdered;
    private List<String> popularSearches;
    private List<String> predefinedNotes;
    /**
     * Values are typed Object, so a reader must cast each group to whatever type it expects; the
     * map itself starts empty.
     */
    private Map<String, Object> collectionGroups = new HashMap<>();
    /**
     * Typed Object, so nothing here fixes its shape; callers cast or inspect it themselves.
     */
    private Object productRecommendations;
    private List<MarketStoreTurf> turfs;
    /**
     * A primitive, so it is false when never set, unlike the boxed walletAmount.
     */
    private boolean closeMerchants;
    private String feedbackText;
    private String welcomeMessage;
    /**
     * Boxed, so null means no amount was set; unboxing it into a double while it is null throws a
     * NullPointerException.
     */
    private Double walletAmount;
    /**
     * Starts as an empty list like stores, so an absent card list reads as zero cards until a
     * setter stores null.
     */
    private List<CreditCardBean> creditCards = new ArrayList<>();
    private VerifiedUser verifiedUser;
    private String supportPhoneNumber;
    private List<String> negativeFeedbackList;
    private List<String> positiveFeedbackList;

    /**
     * Each getter returns the held list itself, not a copy, and each setter keeps the caller's
     * list, so both sides share one instance.
     */
    public List<ServiceObject> getStores() { return stores; }
    public void setStores(List<ServiceObject> stores) { this.stores = stores; }
    public List<MenuItemObject> getItems() { return items; }
    public void setItems(List<MenuItemObject> items) { this.items = items; }
    public List<HomePageCategoryBean> getHomeSections() { return homeSections; }
    public void setHomeSections(List<HomePageCategoryBean> homeSections) { this.homeSections = homeSections; }
    public List<SearchPageCategoryBean> getSearchSections() { return searchSections; }
    public void setSearchSections(List<SearchPageCategoryBean> searchSections) { this.searchSections = searchSections; }
    public List<MarketHomePage> getPages() { return pages; }
    public void setPages(List<MarketHomePage> pages) { this.pages = pages; }
    public List<BannerDto> getBanners() { return banners; }
    public void setBanners(List<BannerDto> banners) { this.banners = banners; }
    public List<MarketAlert> getAlerts() { return alerts; }
    public void setAlerts(List<MarketAlert> alerts) { this.alerts = alerts; }
    public List<ServiceObject> getNearByStores() { return nearByStores; }
    public void setNearByStores(List<ServiceObject> nearByStores) { this.nearByStores = nearByStores; }
    public List<PickupStore> getPickupStores() { return pickupStores; }
    public void setPickupStores(List<PickupStore> pickupStores) { this.pickupStores = pickupStores; }
    public List<DefaultLocation> getDefaultLocations() { return defaultLocations; }
    public void setDefaultLocations(List<DefaultLocation> defaultLocations) { this.defaultLocations = defaultLocations; }
    public List<String> getFavorites() { return favorites; }
    public void setFavorites(List<String> favorites) { this.favorites = favorites; }
    public List<String> getFavoriteStores() { return favoriteStores; }
    public void setFavoriteStores(List<String> favoriteStores) { this.favoriteStores = favoriteStores; }
    public List<String> getNotifyProducts() { return notifyProducts; }
    public void setNotifyProducts(List<String> notifyProducts) { this.notifyProducts = notifyProducts; }
    public List<MarketTag> getMarketTags() { return marketTags; }
    public void setMarketTags(List<MarketTag> marketTags) { this.marketTags = marketTags; }
    public List<String> getStoreTags() { return storeTags; }
    public void setStoreTags(List<String> storeTags) { this.storeTags = storeTags; }
    public List<String> getFrequentlyOrdered() { return frequentlyOrdered; }
    public void setFrequentlyOrdered(List<String> frequentlyOrdered) { this.frequentlyOrdered = frequentlyOrdered; }
    public List<String> getPopularSearches() { return popularSearches; }
    public void setPopularSearches(List<String> popularSearches) { this.popularSearches = popularSearches; }
    public List<String> getPredefinedNotes() { return predefinedNotes; }
    public void setPredefinedNotes(List<String> predefinedNotes) { this.predefinedNotes = predefinedNotes; }
    /**
     * Returns the live map; entries put through it are seen by every later reader of this bean.
     */
    public Map<String, Object> getCollectionGroups() { return collectionGroups; }
    public void setCollectionGroups(Map<String, Object> collectionGroups) { this.collectionGroups = collectionGroups; }
    public Object getProductRecommendations() { return productRecommendations; }
    public void setProductRecommendations(Object productRecommendations) { this.productRecommendations = productRecommendations; }
    public List<MarketStoreTurf> getTurfs() { return turfs; }
    public void setTurfs(List<MarketStoreTurf> turfs) { this.turfs = turfs; }
    /**
     * Named with get rather than is, matching the other accessors, and returns the primitive flag.
     */
    public boolean getCloseMerchants() { return closeMerchants; }
    public void setCloseMerchants(boolean closeMerchants) { this.closeMerchants = closeMerchants; }
    public String getFeedbackText() { return feedbackText; }
    public void setFeedbackText(String feedbackText) { this.feedbackText = feedbackText; }
    public String getWelcomeMessage() { return welcomeMessage; }
    public void setWelcomeMessage(String welcomeMessage) { this.welcomeMessage = welcomeMessage; }
    /**
     * May return null; see the field for the unboxing rule.
     */
    public Double getWalletAmount() { return walletAmount; }
    public void setWalletAmount(Double walletAmount) { this.walletAmount = walletAmount; }
    public List<CreditCardBean> getCreditCards() { return creditCards; }
    public void setCreditCards(List<CreditCardBean> creditCards) { this.creditCards = creditCards; }
    public VerifiedUser getVerifiedUser() { return verifiedUser; }
    public void setVerifiedUser(VerifiedUser verifiedUser) { this.verifiedUser = verifiedUser; }
    public String getSupportPhoneNumber() { return supportPhoneNumber; }
    public void setSupportPhoneNumber(String supportPhoneNumber) { this.supportPhoneNumber = supportPhoneNumber; }
    public List<String> getNegativeFeedbackList() { return negativeFeedbackList; }
    public void setNegativeFeedbackList(List<String> negativeFeedbackList) { this.negativeFeedbackList = negativeFeedbackList; }
    public List<String> getPositiveFeedbackList() { return positiveFeedbackList; }
    public void setPositiveFeedbackList(List<String> positiveFeedbackList) { this.positiveFeedbackList = positiveFeedbackList; }
}
