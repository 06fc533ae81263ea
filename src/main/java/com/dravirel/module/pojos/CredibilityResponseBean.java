/*
 * Carries one settings answer as plain fields, each with a getter and setter, and no logic or
 * checks. Most flags, numbers and texts are wrapper types that can be null, so callers need
 * null-aware reads; forceUpdate and shouldUpdateApp are primitives that start false. It also holds
 * the user's addresses as AddressObject entries, profile web pages as the nested WebView type, and
 * payment gateway settings as maps. Getters return the stored lists and maps themselves, so
 * changes made through them change this object.
 */
package com.dravirel.module.pojos;

import java.util.List;
import java.util.Map;

/**
 * The app settings and user state the server sends after checkCredibility.
 */
public class CredibilityResponseBean {
    /**
     * Texts and URLs are stored as they arrive, unchecked, so any of them may be null or empty.
     */
    private String supportEmail;
    private String authProvider;
    /**
     * null is a third state, separate from false. Unboxing a null Boolean in a plain boolean
     * condition throws NullPointerException.
     */
    private Boolean isPhoneVerified;
    private Boolean displayPayWithWalletOption;
    private Boolean hasCustomFields;
    private Boolean isUserValid;
    private Boolean showUserInfoOnCheckout;
    /**
     * Stored as given and null when nothing was set; each AddressObject keeps its own code and
     * flags.
     */
    private List<AddressObject> userStapCodeReserveBean;
    /**
     * Inside this file, WebView means the nested class below, not the Android widget of the same
     * name.
     */
    private List<WebView> profileWebViews;
    private Boolean creditCardsEnabled;
    private Boolean showItemsVat;
    private Boolean showDeliveryVat;
    /**
     * The names map has string keys and string labels. The config map's values are untyped
     * Objects, so each reader must check their type and cast them.
     */
    private Map<String, String> paymentGatewayNames;
    private Map<String, Object> paymentGatewayConfigMap;
    private String faqUrl;
    private String termsUrl;
    private String supportPhoneNumber;
    private Boolean billingRequired;
    /**
     * A Double wrapper, so a missing balance is null rather than 0.0 and differs from a zero
     * balance.
     */
    private Double amountInWallet;
    /**
     * These currency settings are nullable, while Currency keeps non-null values with defaults
     * (showSymbol true, the other flags false, exchangeRate 0.0). Code that copies them into a
     * Currency has to pick a value for each null.
     */
    private String tenantCurrency;
    private Boolean tenantIsSymbolPrefix;
    private String tenantCurrencySymbol;
    private Boolean tenantCurrencyShowSymbol;
    private Boolean tenantCurrencyHideDecimals;
    private Double exchangeRate;
    private String paymentGateway;
    private String referralDescription;
    private String referralSubtitle;
    private String checkoutProdKey;
    private String billingName;
    private String billingVat;
    private Boolean enableNotifyMe;
    private Boolean showOnBoardingScreen;
    private String operationUid;
    private Boolean enablePickupStoresList;
    private Boolean enableBusinessInformation;
    /**
     * An Integer wrapper that is null when not set; the class states no unit for it.
     */
    private Integer pickupPrepTime;
    /**
     * Both update flags are primitive and start false. Their getters are named getForceUpdate and
     * getShouldUpdateApp, not isForceUpdate and isShouldUpdateApp.
     */
    private boolean forceUpdate;
    private String forceUpdateDesc;
    private boolean shouldUpdateApp;
    private String freshChatAppId;
    private String freshChatKey;

    /**
     * Each setter writes only its own field. Related values such as exchangeRate and
     * tenantCurrency are therefore independent, and nothing keeps them consistent with each other.
     */
    public String getSupportEmail() { return supportEmail; }
    public void setSupportEmail(String supportEmail) { this.supportEmail = supportEmail; }
    public String getAuthProvider() { return authProvider; }
    public void setAuthProvider(String authProvider) { this.authProvider = authProvider; }
    public Boolean getIsPhoneVerified() { return isPhoneVerified; }
    public void setIsPhoneVerified(Boolean isPhoneVerified) { this.isPhoneVerified = isPhoneVerified; }
    public Boolean getDisplayPayWithWalletOption() { return displayPayWithWalletOption; }
    public void setDisplayPayWithWalletOption(Boolean displayPayWithWalletOption) { this.displayPayWithWalletOption = displayPayWithWalletOption; }
    public Boolean getHasCustomFields() { return hasCustomFields; }
    public void setHasCustomFields(Boolean hasCustomFields) { this.hasCustomFields = hasCustomFields; }
    public Boolean getIsUserValid() { return isUserValid; }
    public void setIsUserValid(Boolean isUserValid) { this.isUserValid = isUserValid; }
    public Boolean getShowUserInfoOnCheckout() { return showUserInfoOnCheckout; }
    public void setShowUserInfoOnCheckout(Boolean showUserInfoOnCheckout) { this.showUserInfoOnCheckout = showUserInfoOnCheckout; }
    public List<AddressObject> getUserStapCodeReserveBean() { return userStapCodeReserveBean; }
    public void setUserStapCodeReserveBean(List<AddressObject> userStapCodeReserveBean) { this.userStapCodeReserveBean = userStapCodeReserveBean; }
    public List<WebView> getProfileWebViews() { return profileWebViews; }
    public void setProfileWebViews(List<WebView> profileWebViews) { this.profileWebViews = profileWebViews; }
    public Boolean getCreditCardsEnabled() { return creditCardsEnabled; }
    public void setCreditCardsEnabled(Boolean creditCardsEnabled) { this.creditCardsEnabled = creditCardsEnabled; }
    public Boolean getShowItemsVat() { return showItemsVat; }
    public void setShowItemsVat(Boolean showItemsVat) { this.showItemsVat = showItemsVat; }
    public Boolean getShowDeliveryVat() { return showDeliveryVat; }
    public void setShowDeliveryVat(Boolean showDeliveryVat) { this.showDeliveryVat = showDeliveryVat; }
    public Map<String, String> getPaymentGatewayNames() { return paymentGatewayNames; }
    public void setPaymentGatewayNames(Map<String, String> paymentGatewayNames) { this.paymentGatewayNames = paymentGatewayNames; }
    public Map<String, Object> getPaymentGatewayConfigMap() { return paymentGatewayConfigMap; }
    public void setPaymentGatewayConfigMap(Map<String, Object> paymentGatewayConfigMap) { this.paymentGatewayConfigMap = paymentGatewayConfigMap; }
    public String getFaqUrl() { return faqUrl; }
    public void setFaqUrl(String faqUrl) { this.faqUrl = faqUrl; }
    public String getTermsUrl() { return termsUrl; }
    public void setTermsUrl(String termsUrl) { this.termsUrl = termsUrl; }
    public String getSupportPhoneNumber() { return supportPhoneNumber; }
    public void setSupportPhoneNumber(String supportPhoneNumber) { this.supportPhoneNumber = supportPhoneNumber; }
    public Boolean getBillingRequired() { return billingRequired; }
    public void setBillingRequired(Boolean billingRequired) { this.billingRequired = billingRequired; }
    public Double getAmountInWallet() { return amountInWallet; }
    public void setAmountInWallet(Double amountInWallet) { this.amountInWallet = amountInWallet; }
    public String getTenantCurrency() { return tenantCurrency; }
    public void setTenantCurrency(String tenantCurrency) { this.tenantCurrency = tenantCurrency; }
    public Boolean getTenantIsSymbolPrefix() { return tenantIsSymbolPrefix; }
    public void setTenantIsSymbolPrefix(Boolean tenantIsSymbolPrefix) { this.tenantIsSymbolPrefix = tenantIsSymbolPrefix; }
    public String getTenantCurrencySymbol() { return tenantCurrencySymbol; }
    public void setTenantCurrencySymbol(String tenantCurrencySymbol) { this.tenantCurrencySymbol = tenantCurrencySymbol; }
    public Boolean getTenantCurrencyShowSymbol() { return tenantCurrencyShowSymbol; }
    public void setTenantCurrencyShowSymbol(Boolean tenantCurrencyShowSymbol) { this.tenantCurrencyShowSymbol = tenantCurrencyShowSymbol; }
    public Boolean getTenantCurrencyHideDecimals() { return tenantCurrencyHideDecimals; }
    public void setTenantCurrencyHideDecimals(Boolean tenantCurrencyHideDecimals) { this.tenantCurrencyHideDecimals = tenantCurrencyHideDecimals; }
    public Double getExchangeRate() { return exchangeRate; }
    public void setExchangeRate(Double exchangeRate) { this.exchangeRate = exchangeRate; }
    public String getPaymentGateway() { return paymentGateway; }
    public void setPaymentGateway(String paymentGateway) { this.paymentGateway = paymentGateway; }
    public String getReferralDescription() { return referralDescription; }
    public void setReferralDescription(String referralDescription) { this.referralDescription = referralDescription; }
    public String getReferralSubtitle() { return referralSubtitle; }
    public void setReferralSubtitle(String referralSubtitle) { this.referralSubtitle = referralSubtitle; }
    public String getCheckoutProdKey() { return checkoutProdKey; }
    public void setCheckoutProdKey(String checkoutProdKey) { this.checkoutProdKey = checkoutProdKey; }
    public String getBillingName() { return billingName; }
    public void setBillingName(String billingName) { this.billingName = billingName; }
    public String getBillingVat() { return billingVat; }
    public void setBillingVat(String billingVat) { this.billingVat = billingVat; }
    public Boolean getEnableNotifyMe() { return enableNotifyMe; }
    public void setEnableNotifyMe(Boolean enableNotifyMe) { this.enableNotifyMe = enableNotifyMe; }
    public Boolean getShowOnBoardingScreen() { return showOnBoardingScreen; }
    public void setShowOnBoardingScreen(Boolean showOnBoardingScreen) { this.showOnBoardingScreen = showOnBoardingScreen; }
    public String getOperationUid() { return operationUid; }
    public void setOperationUid(String operationUid) { this.operationUid = operationUid; }
    public Boolean getEnablePickupStoresList() { return enablePickupStoresList; }
    public void setEnablePickupStoresList(Boolean enablePickupStoresList) { this.enablePickupStoresList = enablePickupStoresList; }
    public Boolean getEnableBusinessInformation() { return enableBusinessInformation; }
    public void setEnableBusinessInformation(Boolean enableBusinessInformation) { this.enableBusinessInformation = enableBusinessInformation; }
    public Integer getPickupPrepTime() { return pickupPrepTime; }
    public void setPickupPrepTime(Integer pickupPrepTime) { this.pickupPrepTime = pickupPrepTime; }
    public boolean getForceUpdate() { return forceUpdate; }
    public void setForceUpdate(boolean forceUpdate) { this.forceUpdate = forceUpdate; }
    public String getForceUpdateDesc() { return forceUpdateDesc; }
    public void setForceUpdateDesc(String forceUpdateDesc) { this.forceUpdateDesc = forceUpdateDesc; }
    public boolean getShouldUpdateApp() { return shouldUpdateApp; }
    public void setShouldUpdateApp(boolean shouldUpdateApp) { this.shouldUpdateApp = shouldUpdateApp; }
    public String getFreshChatAppId() { return freshChatAppId; }
    public void setFreshChatAppId(String freshChatAppId) { this.freshChatAppId = freshChatAppId; }
    public String getFreshChatKey() { return freshChatKey; }
    public void setFreshChatKey(String freshChatKey) { this.freshChatKey = freshChatKey; }

    /** A page of the profile screen that opens in a web view. */
    public static class WebView implements java.io.Serializable {
        /**
         * Has getters but no setters or constructor, so nothing in this class assigns title, url
         * or iconUrl. They stay null unless something writes the fields directly.
         */
        private String title;
        private String url;
        private String iconUrl;

        public String getTitle() { return title; }
        public String getUrl() { return url; }
        public String getIconUrl() { return iconUrl; }
    }
}
