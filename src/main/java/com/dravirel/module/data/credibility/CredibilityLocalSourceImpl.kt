/*
 * Copies a credibility response into the shared ServicesModel and turns nullable fields into fixed
 * defaults where the code gives one. Each call overwrites the model's fields in place, so the
 * latest response wins and earlier values are not kept. Fields with no fallback are copied exactly
 * as they arrive.
 */
package com.dravirel.module.data.credibility

import com.dravirel.module.pojos.CredibilityResponseBean
import com.dravirel.module.ui.model.ServicesModel
import credibilityrepo.CredibilityLocalSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CredibilityLocalSourceImpl(
    private val servicesModel: ServicesModel
) : CredibilityLocalSource {

    /**
     * The model is changed inside this Default-dispatcher block, so callers should await this call
     * before reading the updated values.
     */
    override suspend fun updateModelConstants(bean: CredibilityResponseBean) = withContext(Dispatchers.Default) {
        with(servicesModel) {
            supportEmail = bean.supportEmail
            authProvider = bean.authProvider
            // A missing phone-verification flag counts as verified, unlike the other flags, which
            // fall back to false.
            phoneNumberVerified = bean.isPhoneVerified ?: true
            displayPayWithWalletOption = bean.displayPayWithWalletOption ?: false
            // Comparing with true maps both null and false to false.
            hasCustomFields = bean.hasCustomFields == true
            userValid = bean.isUserValid == true
            showUserInfoOnCheckout = bean.showUserInfoOnCheckout == true
            addLocations(bean.userStapCodeReserveBean)
            profileWebviews = bean.profileWebViews
            creditCardsEnabled = bean.creditCardsEnabled ?: false
            showItemsVat = bean.showItemsVat
            showDeliveryVat = bean.showDeliveryVat
            // Null maps become empty maps, so these two fields get an empty map rather than null.
            paymentGatewayNames = bean.paymentGatewayNames ?: emptyMap<String, String>()
            paymentGatewayConfigMap = bean.paymentGatewayConfigMap ?: emptyMap<String, Any>()
            faqUrl = bean.faqUrl
            privacyUrl = bean.termsUrl
            // Missing text values, such as this phone number, the billing name, the billing VAT
            // and the operation uid, become empty strings.
            supportPhoneNumber = bean.supportPhoneNumber ?: ""
            billingRequired = bean.billingRequired ?: false
            amountInWallet = bean.amountInWallet ?: 0.0
            tenantCurrency = bean.tenantCurrency
            tenantIsSymbolPrefix = bean.tenantIsSymbolPrefix
            tenantCurrencySymbol = bean.tenantCurrencySymbol
            tenantCurrencyShowSymbol = bean.tenantCurrencyShowSymbol
            tenantCurrencyHideDecimals = bean.tenantCurrencyHideDecimals
            exchangeRate = bean.exchangeRate
            paymentGateway = bean.paymentGateway
            referralDescription = bean.referralDescription
            referralSubtitle = bean.referralSubtitle
            checkoutProdKey = bean.checkoutProdKey
            billingName = bean.billingName ?: ""
            billingVat = bean.billingVat ?: ""
            enableNotifyMe = bean.enableNotifyMe ?: false
            showOnBoardingScreen = bean.showOnBoardingScreen ?: false
            operationUid = bean.operationUid ?: ""
            enablePickupStoresList = bean.enablePickupStoresList
            enableBusinessInformation = bean.enableBusinessInformation ?: false
            pickupPrepTime = bean.pickupPrepTime ?: 0
        }
    }


}
