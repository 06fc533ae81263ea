/*
 * Keeps one lazily created instance per process that every screen shares as global state.
 * instance(context) creates it on the first call and fills the application context and current
 * activity only while they are still unset. The credibility check and market load fill the rest
 * through public fields and setters. initializeCategories reads servicesMap and productsMap, and
 * loadCartFromStorage matches saved entries against productsMap and servicesMapById, so both
 * depend on initializeServices and initializeProducts having run first. The cart list,
 * cartCollections, cartService and the products' ordered counts change together in addToCart and
 * clearCart, and addToCart writes the cart to SharedPreferences after every change it makes.
 */
package com.dravirel.module.ui.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.dravirel.module.api.Api;
import com.dravirel.module.pojos.AddressObject;
import com.dravirel.module.pojos.CollectionData;
import com.dravirel.module.pojos.Cuisine;
import com.dravirel.module.pojos.DefaultLocation;
import com.dravirel.module.pojos.DifferedLink;
import com.dravirel.module.pojos.MarketHomePage;
import com.dravirel.module.pojos.MarketSearchPage;
import com.dravirel.module.pojos.MarketStoreProduct;
import com.dravirel.module.pojos.PaymentOption;
import com.dravirel.module.pojos.PickupStore;
import com.dravirel.module.pojos.PopularSearchItem;
import com.dravirel.module.pojos.VerifiedUser;
import com.dravirel.module.pojos.services.MenuCategoryObject;
import com.dravirel.module.pojos.services.MenuItemObject;
import com.dravirel.module.pojos.services.PromoResultBean;
import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.utils.EnvironmentType;
import com.dravirel.module.utils.PrefEnvironment;
import com.dravirel.module.utils.preference.PreferencesEnums;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import prefs.Preferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Process-wide app state shared by every screen: the application context and current activity,
 * config flags, the loaded market (stores, products, pages, tags), the user's addresses and the
 * cart with its quantities, customised variants and persistence.
 */
public class ServicesModel {

    /** Java callers reach the singleton through {@code ServicesModel.Companion.instance()}. */
    public static final Companion Companion = new Companion();

    /**
     * Created by the first call to instance(); every read of it here goes through the synchronized
     * instance(Context).
     */
    private static volatile ServicesModel sInstance;
    /**
     * A plain flag that only setInitialized writes; it is separate from whether the instance
     * exists.
     */
    private static boolean sInitialized;

    /**
     * Private preferences file holding the deep link, the cart and its store id, the current
     * address code and the delivery choice.
     */
    private static final String PREFS = "dravirel_preferences";
    /**
     * Separate file that only getEnvoirment reads, for the saved environment switch.
     */
    private static final String VERSION_PREFS = "dravirel_preferences_version";
    private static final String CART_KEY = "cart";
    private static final String CART_SERVICE_KEY = "cartService";
    private static final String DIFFERED_LINK_KEY = "differedLink";

    /** How a wallet deduction was applied to an order. */
    public enum WalletApplicationType { SUBTOTAL, TOTAL }

    /** Companion-style access for Java callers. */
    public static final class Companion {
        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {
        }

        public ServicesModel instance() {
            return ServicesModel.instance();
        }

        public ServicesModel instance(Context context) {
            return ServicesModel.instance(context);
        }
    }

    public static ServicesModel instance() {
        return instance(null);
    }

    /**
     * The first call creates the model. A non-null context sets appContext only once, to its
     * application context, through setAppContext, which also refreshes the URLs. An activity
     * context becomes currentActivity only while none is set; a later activity replaces it only
     * through setCurrentActivity.
     */
    public static synchronized ServicesModel instance(Context context) {
        if (sInstance == null) sInstance = new ServicesModel();
        if (context != null && sInstance.appContext == null) sInstance.setAppContext(context.getApplicationContext());
        if (context instanceof FragmentActivity && sInstance.currentActivity == null)
            sInstance.currentActivity = (FragmentActivity) context;
        return sInstance;
    }

    /** True once the start screen has prepared the model for this process. */
    public static boolean isInitialized() {
        return sInitialized;
    }

    public static void setInitialized(boolean initialized) {
        sInitialized = initialized;
    }

    // ---- app and environment ----
    private Context appContext;
    /**
     * Used to show the clear-cart dialog when addToCart gets no activity, and by redeemPromoCode
     * for the API call.
     */
    public FragmentActivity currentActivity;
    /**
     * Taken at construction; getDefaultLocale falls back to the device default if this is set to
     * null.
     */
    public Locale locale = Locale.getDefault();
    public String appName = "";
    public String appIdentifier;
    public boolean singleStore;
    public boolean showNavBar = true;
    public boolean checkOrdersLimit;
    public boolean calculatePromiseTime;
    public boolean addToOrderOnProductView;
    public com.dravirel.module.domain.model.response.UiConfig config;
    public ArrayList<String> languages = new ArrayList<>();
    /**
     * Null until getEnvoirment first reads storage or setEnvoirment sets it.
     */
    private Integer envoirment;
    /**
     * The in-memory copy; setDifferedLink also saves it, but only once a context is known.
     */
    private DifferedLink differedLink;
    public boolean isStaging;

    // ---- user, credibility and tenant settings ----
    public String supportEmail;
    public String authProvider;
    public boolean phoneNumberVerified = true;
    public boolean displayPayWithWalletOption;
    public boolean hasCustomFields;
    public boolean userValid;
    public boolean showUserInfoOnCheckout;
    public boolean credibilityChecked;
    public boolean creditCardsEnabled;
    /**
     * Boxed, but setShowItemsVat stores only true or false, so a null from the server becomes
     * false; the other Boolean flags that have setters below work the same way.
     */
    public Boolean showItemsVat = false;
    public Boolean showDeliveryVat = false;
    /**
     * Gateway key to display label; setPaymentGatewayNames can replace it with null, which
     * PaymentService treats as an empty map.
     */
    public Map<String, String> paymentGatewayNames = new HashMap<>();
    public Map<String, Object> paymentGatewayConfigMap = new HashMap<>();
    public String faqUrl;
    public String privacyUrl;
    public String supportPhoneNumber = "";
    public boolean billingRequired;
    /**
     * Starts empty; the billing popup fills its name field from here, as it does its VAT field
     * from billingVat.
     */
    public String billingName = "";
    public String billingVat = "";
    public double amountInWallet;
    public String tenantCurrency;
    public Boolean tenantIsSymbolPrefix = false;
    public String tenantCurrencySymbol;
    public Boolean tenantCurrencyShowSymbol = false;
    public Boolean tenantCurrencyHideDecimals = false;
    public Double exchangeRate;
    public String paymentGateway;
    public String referralDescription;
    public String referralSubtitle;
    public String checkoutProdKey;
    public boolean enableNotifyMe;
    public boolean showOnBoardingScreen;
    public String operationUid = "";
    public Boolean enablePickupStoresList = false;
    public boolean enableBusinessInformation;
    public int pickupPrepTime;
    public List<com.dravirel.module.pojos.CredibilityResponseBean.WebView> profileWebviews;
    public VerifiedUser verifiedUser;
    public List<com.dravirel.module.pojos.response.OnBoarding> onBoardingItems;
    public boolean freshChatInitialized;
    public boolean isDranebexChatInitialized;
    public int chatUnreadCount;
    public boolean homePageAlignCenter;

    // ---- market ----
    public boolean servicesInitialized;
    public boolean loadingMarket;
    public boolean loadRecentlyOrdered;
    public Date lastSyncDate;
    public int idTenant;
    public List<com.dravirel.module.pojos.services.MarketAlert> alerts = new ArrayList<>();
    public String feedbackText;
    public String welcomeMessage;
    public List<com.dravirel.module.pojos.BannerDto> banners;
    public Object productRecommendations;
    public Object turfs;
    public java.util.Map<String, Object> collectionGroups;
    public boolean closeMerchants;
    public List<com.dravirel.module.pojos.services.CreditCardBean> creditCards = new ArrayList<>();
    public List negativeFeedbackList;
    public List positiveFeedbackList;
    public String noServicesMessage;
    /**
     * The final collections below are cleared and refilled in place, so a reference held by a
     * screen stays valid across loads.
     */
    public final ArrayList<String> predefinedNotes = new ArrayList<>();
    public final ArrayList<DefaultLocation> defaultLocations = new ArrayList<>();
    public final ArrayList<String> favoriteIds = new ArrayList<>();
    public final ArrayList<String> notifyProductsIds = new ArrayList<>();
    public final ArrayList<String> favoriteStoresIds = new ArrayList<>();
    public final ArrayList<ServiceObject> favoriteStores = new ArrayList<>();
    public final ArrayList<ServiceObject> favorites = new ArrayList<>();
    public final ArrayList<Cuisine> cuisines = new ArrayList<>();
    public final ArrayList<MenuItemObject> recentlyOrdered = new ArrayList<>();
    public final ArrayList<MenuItemObject> recommendedProduct = new ArrayList<>();
    public final ArrayList<String> bannerItems = new ArrayList<>();
    public MutableLiveData<List<PopularSearchItem>> popularSearchesData = new MutableLiveData<>();
    /**
     * Pages keyed by id; getCurrentHomePage looks up currentHomePageId here.
     */
    public final LinkedHashMap<String, MarketHomePage> homePages = new LinkedHashMap<>();
    public final LinkedHashMap<String, MarketSearchPage> searchPages = new LinkedHashMap<>();
    /**
     * The fallback page when no page is selected or the selected id is not in homePages.
     */
    public MarketHomePage homePage = newHomePage("home");
    public MarketSearchPage searchPage = newSearchPage("search");
    /**
     * Holds an id rather than the page, so replacing a page in homePages changes what
     * getCurrentHomePage returns.
     */
    private String currentHomePageId;
    private String currentSearchPageId;
    /**
     * Stores keyed by slug, in the order initializeServices received them; getSingleStoreService
     * takes the first one from here.
     */
    public final LinkedHashMap<String, ServiceObject> servicesMap = new LinkedHashMap<>();
    /**
     * The same stores keyed by id; favourites, the saved cart store and findProviderById look them
     * up here.
     */
    public final LinkedHashMap<String, ServiceObject> servicesMapById = new LinkedHashMap<>();
    /**
     * The same stores keyed by their service provider uid.
     */
    public final LinkedHashMap<String, ServiceObject> servicesMapThirdPartyUid = new LinkedHashMap<>();
    /**
     * Products keyed by id. For plain products these objects keep their ordered count in step with
     * the cart, so grids show the basket quantity.
     */
    public final LinkedHashMap<String, MenuItemObject> productsMap = new LinkedHashMap<>();
    /**
     * Not final: initializeCategories puts a new map here instead of clearing this one.
     */
    public LinkedHashMap<String, MenuCategoryObject> collectionsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, MarketTag> tagsMap = new LinkedHashMap<>();
    public List<PickupStore> pickupStores = new ArrayList<>();
    public List<ServiceObject> nearByStores = new ArrayList<>();
    /**
     * Null means stock is not tracked, and addToCart then caps quantities by the maximum alone.
     */
    private Map<String, Integer> inventory;
    /**
     * When set, addToCart takes it as the store of any product being added.
     */
    public ServiceObject activeService;
    public MenuCategoryObject activeCategory;
    public final ArrayList<MenuCategoryObject> finalGridPagerList = new ArrayList<>();
    public MenuItemObject goToItem;
    public String goToCategory;
    public boolean isClosed;

    // ---- location and addresses ----
    private final ArrayList<AddressObject> locations = new ArrayList<>();
    public AddressObject currentAddress;
    public AddressObject setAsCurrentAddress;
    public boolean setDeleteCurrentAddress;
    public LatLng currentLocation;
    public LatLng lastKnownLocation;
    /**
     * Last known fallback for getValidLocation; setCurrentLocation updates it only with non-null
     * locations.
     */
    private LatLng validLocation;
    public String changeLocationText;
    /**
     * A string resource id; 0 means no tooltip.
     */
    private int changeLocationTooltip;
    /**
     * Delivery by default; setDelivery saves each change.
     */
    public boolean isDelivery = true;

    // ---- pick and drop ----
    public AddressObject pickupDravirel;
    public AddressObject deliveryDravirel;
    public boolean isRoundTrip;
    public Object deliveryDistance;
    public Object deliveryDistanceLabel;
    public Object deliveryPrice;
    public String notes;
    public String orderVoiceNote;
    public String orderImage;

    // ---- cart and checkout ----
    public final ArrayList<MenuItemObject> cart = new ArrayList<>();
    /**
     * Entries whose product is gone or out of stock, moved here by calculateBasket and
     * loadCartFromStorage; isCartUsed counts them.
     */
    public final ArrayList<MenuItemObject> cartToBeUpdated = new ArrayList<>();
    /**
     * Keyed by object reference, so each cart entry keeps the analytics collection it was added
     * from, even when two entries are equal by equals.
     */
    private final java.util.IdentityHashMap<MenuItemObject, CollectionData> cartCollections = new java.util.IdentityHashMap<>();
    /**
     * The store the cart belongs to; addToCart sets it on the first item and clears it when the
     * cart empties.
     */
    public ServiceObject cartService;
    public PromoResultBean promo;
    public boolean hasPromoCodeRedeemed;
    /** Whether a change of pickup or delivery address must price the delivery again. */
    public boolean recalculateDeliveryPrice;
    public boolean isPayWithWallet;
    public double tip;
    public PaymentOption paymentOption;
    /**
     * Reset whenever the cart empties, the promo changes or the cart is cleared.
     */
    public com.dravirel.module.pojos.services.CalculateBasketParam previousCalculateBasketParam;
    public int promiseTime;
    /** Days found fully booked; the time picker disables them. */
    public final ArrayList<java.util.Calendar> noReservationsList = new ArrayList<>();
    /** The order shown by the order details screen. */
    public com.dravirel.module.pojos.services.PurchaseOrderObject activeOrder;

    private ServicesModel() {
    }

    private static MarketHomePage newHomePage(String id) {
        MarketHomePage page = new MarketHomePage();
        page.id = id;
        page.label = "";
        return page;
    }

    private static MarketSearchPage newSearchPage(String id) {
        MarketSearchPage page = new MarketSearchPage();
        page.id = id;
        page.label = "";
        return page;
    }

    /**
     * Null until a context is known. Every caller checks for null, so a write made before then is
     * kept in memory only.
     */
    private SharedPreferences prefs() {
        return appContext == null ? null : appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- app and environment ----

    public Context getAppContext() {
        return appContext;
    }

    /** Sets the app context; the server URLs are worked out again, as they read saved settings. */
    public void setAppContext(Context context) {
        appContext = context;
        com.dravirel.module.utils.AppUtils.refreshUrls();
    }

    public FragmentActivity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(FragmentActivity activity) {
        currentActivity = activity;
    }

    /** The chosen UI locale, else the device default. */
    public Locale getDefaultLocale() {
        return locale != null ? locale : Locale.getDefault();
    }

    public boolean getSingleStore() {
        return singleStore;
    }

    /**
     * The backend environment: the value saved by the hidden environment switch, else production.
     */
    public int getEnvoirment() {
        if (envoirment != null) return envoirment;
        // Read once the context is known; until then production is reported but not remembered.
        if (appContext == null) return EnvironmentType.PROD.getValue();
        // Production is stored first so that it remains when the switch was never used; only when
        // IS_ENVIRONMENT_SET is true is the saved int read, again defaulting to production.
        envoirment = EnvironmentType.PROD.getValue();
        SharedPreferences p = appContext.getSharedPreferences(VERSION_PREFS, Context.MODE_PRIVATE);
        if (p.getBoolean(PrefEnvironment.IS_ENVIRONMENT_SET.getValue(), false))
            envoirment = p.getInt(PrefEnvironment.ENVIRONMENT.getValue(), EnvironmentType.PROD.getValue());
        return envoirment;
    }

    public void setEnvoirment(int value) {
        envoirment = value;
        // The server URLs depend on the environment, so they are worked out again straight away.
        com.dravirel.module.utils.AppUtils.refreshUrls();
    }

    public boolean canSelectLanguage(Context context) {
        // Two or more configured languages allow a choice; zero or one do not.
        return languages.size() > 1;
    }

    /** Saves the new push token and sends it along with the next credibility check. */
    public void updateToken(Context context, String token) {
        // A null token changes nothing, and the credibility flag stays as it was.
        if (token == null) return;
        Preferences.putString(com.dravirel.module.utils.UserKeys.PUSH_TOKEN.getKey(), token);
        credibilityChecked = false;
    }

    /** The deep link waiting to be opened once the user is in the main screen. */
    public DifferedLink getDifferedLink() {
        return differedLink;
    }

    /** Keeps the deep link, also in storage so it survives a restart. */
    public void setDifferedLink(DifferedLink link) {
        differedLink = link;
        SharedPreferences p = prefs();
        if (p == null) return;
        // A null link removes the key rather than saving a JSON null.
        if (link == null) p.edit().remove(DIFFERED_LINK_KEY).apply();
        else p.edit().putString(DIFFERED_LINK_KEY, new Gson().toJson(link)).apply();
    }

    /** Forgets the pending deep link, in memory and in storage. */
    public void clearDifferedLink() {
        differedLink = null;
        SharedPreferences p = prefs();
        if (p != null) p.edit().remove(DIFFERED_LINK_KEY).apply();
    }

    // ---- credibility setters (called as methods) ----

    public boolean isPhoneNumberVerified() { return phoneNumberVerified; }
    public void setPhoneNumberVerified(boolean v) { phoneNumberVerified = v; }
    public boolean isUserValid() { return userValid; }
    public void setUserValid(boolean v) { userValid = v; }
    public boolean isValidUser() { return userValid; }
    public boolean getDisplayPayWithWalletOption() { return displayPayWithWalletOption; }
    public void setDisplayPayWithWalletOption(boolean v) { displayPayWithWalletOption = v; }
    public boolean getHasCustomFields() { return hasCustomFields; }
    public void setProfileWebviews(List<com.dravirel.module.pojos.CredibilityResponseBean.WebView> v) { profileWebviews = v; }
    public boolean getCreditCardsEnabled() { return creditCardsEnabled; }
    public void setCreditCardsEnabled(boolean v) { creditCardsEnabled = v; }
    /**
     * Boolean.TRUE.equals maps both null and false to false.
     */
    public void setShowItemsVat(Boolean v) { showItemsVat = Boolean.TRUE.equals(v); }
    public void setShowDeliveryVat(Boolean v) { showDeliveryVat = Boolean.TRUE.equals(v); }
    public void setPaymentGatewayNames(Map<String, String> v) { paymentGatewayNames = v; }
    public void setPaymentGatewayConfigMap(Map<String, Object> v) { paymentGatewayConfigMap = v; }
    public void setFaqUrl(String v) { faqUrl = v; }
    public void setPrivacyUrl(String v) { privacyUrl = v; }
    public void setSupportPhoneNumber(String v) { supportPhoneNumber = v; }
    public void setBillingRequired(boolean v) { billingRequired = v; }
    public void setBillingName(String v) { billingName = v; }
    public void setBillingVat(String v) { billingVat = v; }
    public Boolean getTenantCurrencyHideDecimals() { return tenantCurrencyHideDecimals; }
    public void setTenantCurrencyHideDecimals(Boolean v) { tenantCurrencyHideDecimals = Boolean.TRUE.equals(v); }
    public void setTenantCurrencyShowSymbol(Boolean v) { tenantCurrencyShowSymbol = Boolean.TRUE.equals(v); }
    public String getPaymentGateway() { return paymentGateway; }
    public void setReferralDescription(String v) { referralDescription = v; }
    public void setReferralSubtitle(String v) { referralSubtitle = v; }
    public void setCheckoutProdKey(String v) { checkoutProdKey = v; }
    public void setEnableNotifyMe(boolean v) { enableNotifyMe = v; }
    public void setShowOnBoardingScreen(boolean v) { showOnBoardingScreen = v; }
    public void setOperationUid(String v) { operationUid = v; }
    public boolean getEnablePickupStoresList() { return Boolean.TRUE.equals(enablePickupStoresList); }
    public void setEnablePickupStoresList(Boolean v) { enablePickupStoresList = Boolean.TRUE.equals(v); }
    public void setEnableBusinessInformation(boolean v) { enableBusinessInformation = v; }
    public int getPickupPrepTime() { return pickupPrepTime; }
    public void setPickupPrepTime(int v) { pickupPrepTime = v; }
    public VerifiedUser getVerifiedUser() { return verifiedUser; }
    /**
     * The field is a List that may be set to null or to another List type. It is turned into an
     * ArrayList in place, copying when needed, so callers get the stored list itself and their
     * changes to it stay in the model.
     */
    public ArrayList<com.dravirel.module.pojos.services.CreditCardBean> getCreditCards() {
        if (creditCards == null) creditCards = new ArrayList<>();
        if (!(creditCards instanceof ArrayList)) creditCards = new ArrayList<>(creditCards);
        return (ArrayList<com.dravirel.module.pojos.services.CreditCardBean>) creditCards;
    }
    public void setChatUnreadCount(int count) { chatUnreadCount = count; }
    public boolean getHomePageAlignCenter() { return homePageAlignCenter; }
    public void setPaymentOption(PaymentOption option) { paymentOption = option; }
    public void setTip(double value) { tip = value; }
    public ArrayList<String> getFavoriteStoresIds() { return favoriteStoresIds; }
    public ArrayList<String> getNotifyProductsIds() { return notifyProductsIds; }
    public ArrayList<Cuisine> getCuisines() { return cuisines; }
    public ArrayList<MenuCategoryObject> getFinalGridPagerList() { return finalGridPagerList; }
    public MarketHomePage getHomePage() { return homePage; }
    public Map<String, ServiceObject> getServicesMapById() { return servicesMapById; }
    public ServiceObject getActiveService() { return activeService; }
    public boolean isServicesInitialized() { return servicesInitialized; }
    public void setServicesInitialized(boolean v) { servicesInitialized = v; }
    public boolean isLoadingMarket() { return loadingMarket; }
    public void setLoadingMarket(boolean v) { loadingMarket = v; }
    /**
     * A null list becomes an empty one, so readers never see null.
     */
    public void setPickupStores(List<PickupStore> stores) { pickupStores = stores == null ? new ArrayList<>() : stores; }
    public void setSetAsCurrentAddress(AddressObject address) { setAsCurrentAddress = address; }
    public void setSetDeleteCurrentAddress(boolean v) { setDeleteCurrentAddress = v; }
    public void setLastKnownLocation(LatLng latLng) { lastKnownLocation = latLng; }
    public void setPickupDravirel(AddressObject address) { pickupDravirel = address; }
    public void setDeliveryDravirel(AddressObject address) { deliveryDravirel = address; }
    public Map<String, Integer> getInventory() { return inventory; }

    /** Sets the stock per product id and marks products with no stock as out of stock. */
    public void setInventory(Map<String, Integer> inventory) {
        // Stored before the null check, so passing null turns stock tracking off.
        this.inventory = inventory;
        if (inventory == null) return;
        for (Map.Entry<String, Integer> e : inventory.entrySet()) {
            MenuItemObject p = productsMap.get(e.getKey());
            // A null count becomes 0; ids not in productsMap are skipped, and products absent from
            // the map keep their stock. Example: {a: 3, b: null} sets a to 3 and b to 0.
            if (p != null) p.stock = e.getValue() == null ? 0 : e.getValue();
        }
    }

    // ---- services and products ----

    /** True once the market has been loaded for the current address. */
    public boolean servicesLoaded() {
        // Needs both the flag and at least one indexed store.
        return servicesInitialized && !servicesMap.isEmpty();
    }

    /** Indexes the stores by slug, id and third-party uid. */
    public void initializeServices(List<ServiceObject> stores) {
        // All three indexes are cleared even for a null list, so null empties the market.
        servicesMap.clear();
        servicesMapById.clear();
        servicesMapThirdPartyUid.clear();
        if (stores == null) return;
        for (ServiceObject s : stores) {
            // Each index skips a null key, and a later store with the same key replaces the
            // earlier one.
            if (s.getSlug() != null) servicesMap.put(s.getSlug(), s);
            if (s.getId() != null) servicesMapById.put(s.getId(), s);
            if (s.getServiceProviderUid() != null) servicesMapThirdPartyUid.put(s.getServiceProviderUid(), s);
        }
    }

    /** Indexes products by id; with clear set, products from an earlier load are dropped first. */
    public void initializeProducts(List<MenuItemObject> items, boolean clear) {
        // Without clear, the products are merged in: an id already present is overwritten and the
        // others stay.
        if (clear) productsMap.clear();
        if (items == null) return;
        for (MenuItemObject item : items) {
            if (item != null && item.id != null) productsMap.put(item.id, item);
        }
    }

    /**
     * Rebuilds the collections index from every store's categories and their subcategories. A
     * store whose menu arrives as items alone gets a category per product category label.
     */
    public void initializeCategories() {
        // A fresh map, so a screen that holds the previous map keeps the old contents.
        collectionsMap = new LinkedHashMap<>();
        for (ServiceObject s : servicesMap.values()) {
            // The derived list is stored on the store itself, so later readers of the store see
            // these categories too.
            if (!s.hasCategories()) s.setCategories(categoriesOfItems(s.getId()));
            for (MenuCategoryObject category : s.getCategories()) {
                // Only one level of subcategories is indexed, and a category id shared by two
                // stores keeps the later store's category.
                if (category.getId() != null) collectionsMap.put(category.getId(), category);
                if (category.getSubcategories() == null) continue;
                for (MenuCategoryObject sub : category.getSubcategories())
                    if (sub.getId() != null) collectionsMap.put(sub.getId(), sub);
            }
        }
    }

    /** The store's loaded products grouped by their category label, in the order first met. */
    private ArrayList<MenuCategoryObject> categoriesOfItems(String storeId) {
        LinkedHashMap<String, MenuCategoryObject> byLabel = new LinkedHashMap<>();
        for (MenuItemObject item : productsMap.values()) {
            // Products with no category label, or that belong to another store, are skipped; a
            // store with a null id gets no categories.
            if (item.category == null || storeId == null || !storeId.equals(item.storeId)) continue;
            MenuCategoryObject category = byLabel.get(item.category);
            if (category == null) {
                category = new MenuCategoryObject();
                // The id is the label itself; products labelled Drinks, for example, all go under
                // a category with id Drinks.
                category.setId(item.category);
                category.setLabel(item.category);
                byLabel.put(item.category, category);
            }
            // The category holds only a reference by product id, not the product object.
            category.getItems().add(new MarketStoreProduct(item.id));
        }
        return new ArrayList<>(byLabel.values());
    }

    public void initializeTags(List<MarketTag> tags) {
        tagsMap.clear();
        if (tags == null) return;
        // Keyed by name; entries with a null name are dropped, and with duplicate names the last
        // one wins.
        for (MarketTag tag : tags) if (tag != null && tag.getName() != null) tagsMap.put(tag.getName(), tag);
    }

    public ServiceObject findProviderByName(String slug) {
        return slug == null ? null : servicesMap.get(slug);
    }

    public ServiceObject findProviderById(String id) {
        return id == null ? null : servicesMapById.get(id);
    }

    /** The only store in single-store mode, else the active one. */
    public ServiceObject getSingleStoreService() {
        // The active store first, else the first store in load order, else null when no market is
        // loaded.
        if (activeService != null) return activeService;
        return servicesMap.isEmpty() ? null : servicesMap.values().iterator().next();
    }

    public MenuItemObject findMenuItemById(String id) {
        if (id == null) return null;
        return productsMap.get(id);
    }

    /** Products of a store carrying a tag; with match false those not carrying it. */
    public List<MenuItemObject> findItemsWithTag(ServiceObject service, String tag, boolean match) {
        ArrayList<MenuItemObject> result = new ArrayList<>();
        for (MenuItemObject item : productsMap.values()) {
            // With a null service every store's products are searched.
            if (service != null && !java.util.Objects.equals(service.getId(), item.storeId)) continue;
            List<String> tags = item.tags;
            // A product with no tags never has the tag, so with match false it is included.
            boolean has = tags != null && tags.contains(tag);
            if (has == match) result.add(item);
        }
        return result;
    }

    public List<MenuItemObject> getGiftWrapProducts() {
        // The cart's store comes before the active one, so gift wraps match the store being
        // ordered from.
        return findItemsWithTag(cartService != null ? cartService : activeService, "gift_wrap", true);
    }

    public boolean hasInventory() {
        // True as soon as any single store tracks inventory.
        for (ServiceObject s : servicesMap.values()) if (s.getHasInventory()) return true;
        return false;
    }

    /** Without an inventory nothing is tracked, so every product is shown as in stock. */
    public void checkOutOfStockIfInventoryIsDisabled(Context context) {
        if (hasInventory()) return;
        // Only the map is dropped; stock values that setInventory already wrote onto products
        // stay, but addToCart no longer caps by them.
        inventory = null;
    }

    public void buildFavoriteStores() {
        favoriteStores.clear();
        // Kept in favoriteStoresIds order; ids of stores that are not loaded are skipped.
        for (String id : favoriteStoresIds) {
            ServiceObject s = findProviderById(id);
            if (s != null) favoriteStores.add(s);
        }
    }

    /** The stores that hold at least one favourite product, in store order. */
    public void buildFavorites() {
        favorites.clear();
        for (ServiceObject s : servicesMap.values()) {
            // The break adds each store at most once, and the outer loop keeps the result in store
            // load order.
            for (String id : favoriteIds) {
                MenuItemObject item = findMenuItemById(id);
                if (item != null && s.getId() != null && s.getId().equals(item.storeId)) {
                    favorites.add(s);
                    break;
                }
            }
        }
        // When favourite ids exist but none matches a loaded store's product, the active store is
        // listed alone.
        if (favorites.isEmpty() && !favoriteIds.isEmpty() && activeService != null) favorites.add(activeService);
    }

    public void buildHomePageSections(List sections) {
        // Sections that are not category beans sort as 0. Collections.sort is stable, so equal
        // orders keep their server order; orders 2, none and 1 end up as none, 1, 2.
        homePage.clear();
        if (sections != null) homePage.getItems().addAll(sections);
        Collections.sort(homePage.getItems(), (a, b) -> Integer.compare(sortOrderOf(a), sortOrderOf(b)));
    }

    public void buildSearchPageSections(List sections) {
        searchPage.clear();
        if (sections != null) searchPage.getItems().addAll(sections);
        Collections.sort(searchPage.getItems(), (a, b) -> Integer.compare(sortOrderOf(a), sortOrderOf(b)));
    }

    private static int sortOrderOf(Object o) {
        if (o instanceof com.dravirel.module.pojos.services.HomePageCategoryBean)
            return ((com.dravirel.module.pojos.services.HomePageCategoryBean) o).getSortOrder();
        return 0;
    }

    /** The page shown by the home tab: the selected page, else the main home page. */
    public MarketHomePage getCurrentHomePage() {
        // An id missing from homePages falls back to homePage rather than returning null.
        MarketHomePage page = currentHomePageId == null ? null : homePages.get(currentHomePageId);
        return page != null ? page : homePage;
    }

    public void setCurrentHomePage(MarketHomePage page) {
        currentHomePageId = page == null ? null : page.id;
    }

    /** Selects a home page by id (or the page itself); null goes back to the main page. */
    public void setCurrentHomePage(Object page) {
        // Any object other than a page is taken by its toString, so a String id works directly.
        if (page instanceof MarketHomePage) currentHomePageId = ((MarketHomePage) page).id;
        else currentHomePageId = page == null ? null : page.toString();
    }

    public MarketSearchPage getCurrentSearchPage() {
        MarketSearchPage page = currentSearchPageId == null ? null : searchPages.get(currentSearchPageId);
        return page != null ? page : searchPage;
    }

    /** The image of the home-page item whose label matches, if any. */
    public String getCategoryImageFromHomePageItems(String label) {
        if (label == null) return null;
        for (Object o : homePage.getItems()) {
            if (o instanceof com.dravirel.module.pojos.services.HomePageCategoryBean) {
                for (com.dravirel.module.pojos.services.HomePageItemBean item : ((com.dravirel.module.pojos.services.HomePageCategoryBean) o).getItems()) {
                    // The label is compared ignoring case, and the first match across all category
                    // sections wins.
                    if (label.equalsIgnoreCase(item.getItemLabel())) return item.getImageUrl();
                }
            }
        }
        return null;
    }

    /** The market's message for this screen (see AlertDisplayType), if any. */
    public com.dravirel.module.pojos.services.MarketAlert getAlerts(String displayType) {
        if (alerts == null || displayType == null) return null;
        for (com.dravirel.module.pojos.services.MarketAlert alert : alerts)
            if (alert != null && displayType.equalsIgnoreCase(alert.getType())) return alert;
        return null;
    }

    /** The promised delivery time, e.g. "35 min". */
    public String promiseTimeText() {
        // For example, a promiseTime of 35 gives 35 min.
        return promiseTime + " min";
    }

    // ---- addresses and location ----

    public List<AddressObject> getLocations() {
        return locations;
    }

    public void addLocation(AddressObject address) {
        if (address == null) return;
        // An address with the same code is removed and the new one appended at the end; an address
        // with no code is always appended.
        AddressObject old = address.getCode() == null ? null : findAddress(address.getCode());
        if (old != null) locations.remove(old);
        locations.add(address);
    }

    public void addLocations(List<AddressObject> addresses) {
        // The whole list is replaced. The current address is then pointed at the fresh object with
        // the same code, or left as it was when that code is no longer listed.
        locations.clear();
        if (addresses != null) locations.addAll(addresses);
        if (currentAddress != null && currentAddress.getCode() != null) {
            AddressObject fresh = findAddress(currentAddress.getCode());
            if (fresh != null) currentAddress = fresh;
        }
    }

    public void removeLocation(AddressObject address) {
        locations.remove(address);
    }

    public AddressObject findAddress(String code) {
        if (code == null) return null;
        for (AddressObject a : locations) if (code.equals(a.getCode())) return a;
        return null;
    }

    /** The saved address nearest to the fix, within 300 m. */
    public AddressObject findClosestLocation(Location location) {
        AddressObject best = null;
        // Starts at the 300 m limit and narrows with each closer match, and with <= a later
        // address at an equal distance wins. Addresses at 120 m and 80 m give the 80 m one; none
        // within 300 m gives null. The location must not be null.
        float bestDistance = 300f;
        for (AddressObject a : locations) {
            float[] d = new float[1];
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), a.getLat(), a.getLon(), d);
            if (d[0] <= bestDistance) {
                bestDistance = d[0];
                best = a;
            }
        }
        return best;
    }

    public AddressObject getCurrentAddress() {
        return currentAddress;
    }

    /** Selects the address and remembers its code for the next start. */
    public void setCurrentAddress(AddressObject address) {
        currentAddress = address;
        SharedPreferences p = prefs();
        if (p != null) {
            // An address without a code removes the saved key instead of saving null.
            if (address == null || address.getCode() == null) p.edit().remove(PreferencesEnums.CURRENT_ADDRESS.getKey()).apply();
            else p.edit().putString(PreferencesEnums.CURRENT_ADDRESS.getKey(), address.getCode()).apply();
        }
    }

    public boolean isValidAddress() {
        return currentAddress != null && currentAddress.isValidAddress();
    }

    /** Where the market is loaded for: the current address's place, else the last device location. */
    public LatLng getValidLocation() {
        // A latitude or longitude of exactly 0 counts as unset and falls back to validLocation.
        if (currentAddress != null && currentAddress.getLat() != 0 && currentAddress.getLon() != 0)
            return new LatLng(currentAddress.getLat(), currentAddress.getLon());
        return validLocation;
    }

    public void setValidLocation(LatLng latLng) {
        validLocation = latLng;
    }

    public void setCurrentLocation(LatLng latLng) {
        currentLocation = latLng;
        // A null location clears currentLocation but keeps the last valid one.
        if (latLng != null) validLocation = latLng;
    }

    public boolean isDelivery() {
        return isDelivery;
    }

    /** Switches between delivery and pickup, remembering the choice. */
    public void setDelivery(boolean delivery) {
        isDelivery = delivery;
        SharedPreferences p = prefs();
        if (p != null) p.edit().putBoolean("isDelivery", delivery).apply();
    }

    public void setChangeLocationTooltip(int resId) {
        changeLocationTooltip = resId;
    }

    public String getChangeLocationTooltip() {
        // Empty when no tooltip resource is set or no context is known yet.
        return changeLocationTooltip == 0 || appContext == null ? "" : appContext.getString(changeLocationTooltip);
    }

    // ---- pick and drop ----

    public boolean hasDetails() {
        // Notes that are empty don't count, but any voice note or image that is set does.
        return (notes != null && !notes.isEmpty()) || orderVoiceNote != null || orderImage != null;
    }

    /** Courier (pick-and-drop) stores price delivery by distance. */
    public boolean hasDynamicPricing(ServiceObject service) {
        return service != null && service.isCourier();
    }

    /** A new delivery address changes the delivery price of the cart's store. */
    public boolean getRecalculateDeliveryPrice() {
        // Checks the cart's store first, else the active one; only courier stores give true.
        return hasDynamicPricing(cartService != null ? cartService : activeService);
    }

    // ---- promo ----

    public void clearPromoCode() {
        promo = null;
        hasPromoCodeRedeemed = false;
        // The saved basket param is dropped along with the promo, as redeemPromoCode also does
        // when a new promo arrives.
        previousCalculateBasketParam = null;
    }

    /** Validates the code with the server and keeps it as the basket's promo. */
    public void redeemPromoCode(String code, Function1<? super PromoResultBean, Unit> onResult) {
        // With a null code or no activity it returns without calling onResult.
        if (code == null || currentActivity == null) return;
        // The cart's store comes before the active one; with neither, the provider uid is sent as
        // null.
        ServiceObject service = cartService != null ? cartService : activeService;
        Api.Companion.getInstance().validatePromoCode(currentActivity, false, code,
                service == null ? null : service.getServiceProviderUid(), isDelivery, result -> {
                    // Whatever the API passes back replaces promo before onResult runs.
                    promo = result;
                    previousCalculateBasketParam = null;
                    onResult.invoke(result);
                    return Unit.INSTANCE;
                });
    }

    // ---- cart ----

    public List<MenuItemObject> getCart() {
        return cart;
    }

    public boolean isCartEmpty() {
        return cart.isEmpty();
    }

    /** True when the cart holds anything, including items waiting for an update. */
    public boolean isCartUsed() {
        return !cart.isEmpty() || !cartToBeUpdated.isEmpty();
    }

    /**
     * Sets the quantity of a product in the cart; 0 removes it. A customised product keeps one
     * entry per variant. A product of another store asks first to clear the cart; the callback
     * runs once that product has been added after the user agreed. Outside a store's menu (a
     * banner's products) the product's own store is the cart's. Returns whether the cart changed now.
     */
    public boolean addToCart(Context context, MenuItemObject item, int quantity, CollectionData collection, Runnable callback) {
        // Negative quantities are refused and nothing changes.
        if (item == null || quantity < 0) return false;
        // The active store when one is open, else the product's own store.
        ServiceObject service = activeService != null ? activeService : item.getService();
        // The clear-cart prompt appears only when adding to a non-empty cart whose known store id
        // differs; lowering or removing a product is never blocked.
        if (!cart.isEmpty() && cartService != null && service != null && cartService.getId() != null
                && !cartService.getId().equals(service.getId()) && quantity > 0) {
            // The prompt needs an activity: the given context if it is one, else currentActivity.
            // With neither, false is returned and nothing changes.
            FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : currentActivity;
            if (activity == null) return false;
            app.popup.AlertDialogBuilder builder = new app.popup.AlertDialogBuilder(activity);
            builder.setTitle(activity.getString(uk.co.dranora.R.string.clear_product_title));
            builder.setMessage(activity.getString(uk.co.dranora.R.string.clear_product_message));
            builder.setConfirmText(activity.getString(uk.co.dranora.R.string.confirm));
            builder.setCancelVisible(true);
            builder.setCancelText(activity.getString(uk.co.dranora.R.string.cancel));
            builder.setConfirmListener(dialog -> {
                clearCart(true);
                // After confirming, the cart and its saved copy are cleared and the add is retried
                // with the now empty cart, so no prompt comes up again. The callback runs only if
                // that retry succeeds.
                if (addToCart(activity, item, quantity, collection, null) && callback != null) callback.run();
                return Unit.INSTANCE;
            });
            builder.show();
            // Returns false while the prompt is open; the cart changes only after the user
            // confirms.
            return false;
        }
        // The cap is the product's maximum, lowered to its stock when inventory is tracked and the
        // stock is not negative. Example: maximum 10 and stock 3 give a cap of 3.
        int limit = item.getMaxQty1();
        if (inventory != null && item.getStock() >= 0) limit = Math.min(limit, item.getStock());
        // Only increases above the current count are capped: with a cap of 3, going from 2 to 4
        // fails, but going from 5 to 4 is allowed.
        if (quantity > item.getItemsOrdered() && quantity > limit) return false;
        // The first product into an empty cart fixes the cart's store.
        if (cart.isEmpty()) cartService = service;

        // A customised product looks for its own variant entry; a plain one looks for the plain
        // entry with the same id.
        MenuItemObject entry = item.hasCustomizations() ? findVariant(item) : findById(item.id);
        // The previous count, for choosing the added or removed analytics event.
        int old = entry == null ? 0 : entry.getItemsOrdered();
        if (quantity == 0) {
            // Quantity 0 with no entry removes nothing, but the counts below are still set to 0
            // and the cart is saved.
            if (entry != null) cart.remove(entry);
        } else if (entry == null) {
            // The product object itself becomes the entry, with the collection it was added from.
            entry = item;
            cartCollections.put(entry, collection);
            cart.add(entry);
        }
        if (entry != null) entry.setItemsOrdered(quantity);
        // The entry found may be a different object from item, so both get the new count.
        item.setItemsOrdered(quantity);
        if (!item.hasCustomizations()) {
            // For plain products the shared product in productsMap is kept in step too, so every
            // list showing it sees the same count.
            MenuItemObject shared = findMenuItemById(item.id);
            if (shared != null) shared.setItemsOrdered(quantity);
        }
        // Once the cart is empty it no longer belongs to a store, and the saved basket param is
        // dropped.
        if (cart.isEmpty()) {
            cartService = null;
            previousCalculateBasketParam = null;
        }
        if (quantity > old) com.dravirel.module.core.analytics.Segment.productAdded(item, collection);
        else if (quantity < old) com.dravirel.module.core.analytics.Segment.productRemoved(item, collection);
        // Every accepted change is saved and announced so that badges and totals refresh.
        saveCartToStorage(context);
        EventManager.getInstance().updateCart();
        return true;
    }

    private MenuItemObject findById(String id) {
        if (id == null) return null;
        for (MenuItemObject m : cart) if (id.equals(m.id) && !m.hasCustomizations()) return m;
        return null;
    }

    private MenuItemObject findVariant(MenuItemObject item) {
        // Matches by reference or by equal hashCode, so another object with the same hash counts
        // as the same variant.
        for (MenuItemObject m : cart) if (m == item || m.hashCode() == item.hashCode()) return m;
        return null;
    }

    /** The cart entry for the product: the item itself when it is one, else the last added variant. */
    public MenuItemObject findInBasket(MenuItemObject item) {
        if (item == null) return null;
        // contains uses equals; if there is no such entry, the loop keeps the last entry with the
        // same id.
        if (cart.contains(item)) return item;
        MenuItemObject found = null;
        for (MenuItemObject m : cart) if (item.id != null && item.id.equals(m.id)) found = m;
        return found;
    }

    public List<MenuItemObject> getBasketItemsById(String id) {
        ArrayList<MenuItemObject> list = new ArrayList<>();
        for (MenuItemObject m : cart) if (id != null && id.equals(m.id)) list.add(m);
        return list;
    }

    public int getBasketItemCountById(String id) {
        int count = 0;
        // Adds up the quantities across variants; two variants ordered 2 and 1 give 3.
        for (MenuItemObject m : cart) if (id != null && id.equals(m.id)) count += m.getItemsOrdered();
        return count;
    }

    /** Adds one to the cart entry with this hash (a customised variant). */
    public boolean foundAndIncremented(int hash, Context context) {
        for (MenuItemObject m : cart) {
            if (m.hashCode() == hash) {
                // Reuses the entry's recorded collection and returns addToCart's result; with no
                // match it returns false.
                return addToCart(context, m, m.getItemsOrdered() + 1, cartCollections.get(m), null);
            }
        }
        return false;
    }

    /** Empties the cart; with clearStorage the saved cart goes too. */
    public void clearCart(boolean clearStorage) {
        // Counts are zeroed on the entries and on the shared products before the list is cleared,
        // so lists still holding them show 0.
        for (MenuItemObject m : cart) {
            m.setItemsOrdered(0);
            MenuItemObject shared = findMenuItemById(m.id);
            if (shared != null) shared.setItemsOrdered(0);
        }
        cart.clear();
        cartCollections.clear();
        cartToBeUpdated.clear();
        cartService = null;
        previousCalculateBasketParam = null;
        SharedPreferences p = prefs();
        // Without clearStorage the saved cart stays, and loadCartFromStorage on the now empty cart
        // would read it back.
        if (clearStorage && p != null) p.edit().remove(CART_KEY).remove(CART_SERVICE_KEY).apply();
    }

    public int getItemCount() {
        int count = 0;
        for (MenuItemObject m : cart) count += m.getItemsOrdered();
        return count;
    }

    public String getItemCount(Context context) {
        int count = getItemCount();
        // 1 gives the singular, as in 1 item, while 0 and 3 give plural forms; with no context
        // only the number and a trailing space are returned.
        return count + " " + (context == null ? "" : context.getString(count == 1 ? uk.co.dranora.R.string.item : uk.co.dranora.R.string.items));
    }

    /** Sum of unit price times quantity over the cart. */
    public double getSubtotalPrice() {
        double total = 0;
        // Unit total price times quantity; for example, 2.50 ordered 3 times adds 7.50.
        for (MenuItemObject m : cart) total += m.getTotalPrice() * m.itemsOrdered;
        return total;
    }

    public double calculateSubtotal() {
        return getSubtotalPrice();
    }

    public String getSubTotal(Context context) {
        ServiceObject service = cartService != null ? cartService : activeService;
        // The currency comes from the cart's store, else the active one; with neither,
        // Currency.format gets null.
        return com.dravirel.module.pojos.Currency.format(service != null ? service.getCurrency() : null, getSubtotalPrice());
    }

    /** Re-links cart entries to the loaded products and moves changed ones aside. */
    public void calculateBasket() {
        ArrayList<MenuItemObject> changed = new ArrayList<>();
        // Loops over a copy, so entries can be removed from cart during the loop.
        for (MenuItemObject m : new ArrayList<>(cart)) {
            MenuItemObject current = findMenuItemById(m.id);
            // An entry whose product is no longer loaded or is out of stock is moved aside.
            if (current == null || current.isOutOfStock()) {
                cart.remove(m);
                changed.add(m);
            }
        }
        // Appended without clearing, so entries from earlier calls stay in the list.
        cartToBeUpdated.addAll(changed);
        // The store is dropped only when neither list holds anything.
        if (cart.isEmpty() && cartToBeUpdated.isEmpty()) cartService = null;
    }

    public boolean hasVariablePrice() {
        // One entry with a struck price is enough.
        for (MenuItemObject m : cart) if (m.strikedPrice != null) return true;
        return false;
    }

    /** The cart entries sorted by their category order. */
    public List<MenuItemObject> getBasketItemsWithCategories() {
        // A new list in cart order, so callers can reorder it without changing the cart.
        return new ArrayList<>(cart);
    }

    /** Shows which basket products the stores no longer have enough of (the inventory check). */
    public void displayMissingItems(FragmentActivity activity, List<?> missing) {
        if (activity == null || missing == null || missing.isEmpty()) return;
        StringBuilder text = new StringBuilder();
        for (Object o : missing) {
            if (text.length() > 0) text.append("\n");
            // One line per item: a MissingItem's label, or else the item's string form.
            text.append(o instanceof com.dravirel.module.pojos.MissingItem ? ((com.dravirel.module.pojos.MissingItem) o).getLabel() : String.valueOf(o));
        }
        com.dravirel.module.utils.AppUtils.showAlert(activity.getString(uk.co.dranora.R.string.modified_items), text.toString());
    }

    /** Writes the cart and its store to the preferences as JSON. */
    public void saveCartToStorage(Context context) {
        // Falls back to the app context; with neither, nothing is saved.
        Context ctx = context != null ? context : appContext;
        if (ctx == null) return;
        SharedPreferences p = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // With no cart store the id is written as null, which SharedPreferences treats as removing
        // the key.
        p.edit().putString(CART_KEY, gson.toJson(cart))
                .putString(CART_SERVICE_KEY, cartService == null ? null : cartService.getId()).apply();
    }

    /**
     * Reads the saved cart back after a market load. Entries whose product is gone or out of stock
     * go to cartToBeUpdated.
     */
    public void loadCartFromStorage() {
        SharedPreferences p = prefs();
        // Only an empty cart is restored, so a cart already in use is never overwritten.
        if (p == null || !cart.isEmpty()) return;
        String json = p.getString(CART_KEY, null);
        if (json == null) return;
        List<MenuItemObject> saved;
        // A saved cart that fails to parse leaves the cart untouched.
        try {
            saved = new Gson().fromJson(json, new TypeToken<ArrayList<MenuItemObject>>() { }.getType());
        } catch (RuntimeException e) {
            return;
        }
        if (saved == null) return;
        // The store is found by the saved id among the loaded stores; if it is unknown or absent,
        // every saved entry goes to cartToBeUpdated.
        cartService = findProviderById(p.getString(CART_SERVICE_KEY, null));
        // Cleared first, so only this load's stale entries remain.
        cartToBeUpdated.clear();
        for (MenuItemObject m : saved) {
            MenuItemObject current = findMenuItemById(m.id);
            if (current == null || current.isOutOfStock() || cartService == null) {
                cartToBeUpdated.add(m);
                continue;
            }
            // A plain entry is replaced by the loaded product, which takes the saved count; a
            // customised entry keeps the saved object with its own selections.
            if (!m.hasCustomizations()) {
                current.setItemsOrdered(m.getItemsOrdered());
                cart.add(current);
            } else cart.add(m);
        }
        if (cart.isEmpty() && cartToBeUpdated.isEmpty()) cartService = null;
    }
}
