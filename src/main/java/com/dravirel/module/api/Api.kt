/*
 * A singleton gateway for the market app's network calls: payments, saved cards, favourites,
 * documents, profile, promo codes, credibility, basket totals, notify-me products and sign-in.
 * Requests go out in two styles. One hands a `Market` or `LegacyMarket` call to `process` with a
 * callback object. The other uses the fluent `Rest` builder (uri, params, loader, response and
 * error handlers), ending in `post` or `get`. Response handlers copy results into the shared
 * `ServicesModel`, `Preferences` or `SessionStore` before invoking the caller's callback,
 * sometimes posting it to the UI thread. `model.credibilityChecked` and
 * `model.previousCalculateBasketParam` carry state between calls to suppress repeated credibility
 * and basket requests.
 */
package com.dravirel.module.api

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.domain.model.response.MarketAppData
import com.dravirel.module.domain.model.response.ProfileResponse
import com.dravirel.module.pojos.ActivateUserResponseBean
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.BusinessInformation
import com.dravirel.module.pojos.CalculateEtaResponse
import com.dravirel.module.pojos.ClosedDaysParam
import com.dravirel.module.pojos.CredibilityResponseBean
import com.dravirel.module.pojos.DocumentParams
import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.GetMarketStoreParam
import com.dravirel.module.pojos.GetRedirectUrlParam
import com.dravirel.module.pojos.PaymentOption
import com.dravirel.module.pojos.RateOrderParam
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.pojos.StoreFavoriteParams
import com.dravirel.module.pojos.UpdatedProductItemObject
import com.dravirel.module.pojos.UploadDocumentResponse
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.response.ErrorResource
import com.dravirel.module.pojos.response.OnBoarding
import com.dravirel.module.pojos.services.CalculateBasketParam
import com.dravirel.module.pojos.services.CalculateBasketResponseBean
import com.dravirel.module.pojos.services.CreditCardBean
import com.dravirel.module.pojos.services.CreditCardParam
import com.dravirel.module.pojos.services.DynamicDeliveryParam
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.PromoCodeParam
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.services.PurchaseOrderItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.pojos.services.ServicesBean
import com.dravirel.module.pojos.toCreditCardLabel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.firebase.auth.FirebaseUser

import json.JsonBody
import jsonbuilder.JsonBodyBuilder
import projectconfig.ProjectConfig
import session.SessionStore
import prefs.AppPreferences
import prefs.Preferences
import textutils.TextChecks

import org.jetbrains.anko.runOnUiThread

import uk.co.dranora.R

/**
 * The constructor is private, so the lazily created companion `instance` is the one object callers
 * use, and every method works on the same `model`.
 */
class Api private constructor() {

    /**
     * Read once when the singleton is built; all handlers below mutate this shared model rather
     * than returning data directly.
     */
    val model = ServicesModel.instance()

    companion object {
        // Kotlin's `lazy` defaults to synchronized initialisation, so concurrent first accesses
        // still build one `Api`; the JVM name gives Java callers an `instance()` getter.
        @get:JvmName("instance") val instance: Api by lazy { Api() }
        // Java-style accessor returning the same lazy singleton as `instance`.
        @JvmStatic fun getInstance(): Api {
            return instance
        }

        /** Runs the profile callback (posted to the UI thread once the profile is stored). */
        @JvmStatic fun onProfileDone(onResult: () -> Unit) = onResult()

        // Handed to the `Rest` response handler in `calculateBasket`; it only forwards the decoded
        // bean to the caller's callback.
        @JvmStatic fun onCalculateBasket(onResult: (result: CalculateBasketResponseBean) -> Unit, result: CalculateBasketResponseBean) {
            onResult(result)
        }
    }

    /**
     * When the user is not logged in this returns before any request, and `onResult` is never
     * invoked.
     */
    fun getPaymentSession(gateway: String, onResult: (Any?) -> Unit) {
        if (!AppUtils.isLoggedIn()) return

        Market.getApi().sessionData(gateway)
                .process(PaymentSessionCallback(onResult))
    }

    /**
     * Same as the overload above but passes an extra query string to the session call; it also
     * skips the callback entirely when logged out.
     */
    fun getPaymentSession(gateway: String, query: String, onResult: (Any?) -> Unit) {
        if (!AppUtils.isLoggedIn()) return

        Market.getApi().sessionData(gateway, query)
                .process(PaymentSessionQueryCallback(onResult))
    }

    /**
     * No login check here, unlike the payment session calls; the outcome is delivered through
     * `DeleteAccountCallback`.
     */
    fun deleteAccount(onResult: () -> Unit) {
        Market.getApi().deleteAccount()
                .process(DeleteAccountCallback(onResult))
    }

    fun getRedirectUrl(gateway: String, param: GetRedirectUrlParam, onResult: (Any?) -> Unit) {
        Market.getApi().getRedirectUrl(gateway, param)
                .process(RedirectUrlCallback(onResult))
    }

    /**
     * Overwrites `name` and `email` on the caller's `param` with the current `UserInfo` values
     * before posting it to `addCreditCard`. `onResult` runs only after a card with a uid comes
     * back, never on error.
     */
    fun saveCreditCard(activity: Activity?, param: CreditCardParam, onResult: (() -> Unit)? = null) {
        param.name = UserInfo.name
        param.email = UserInfo.email
        Rest.request()
                .uri("addCreditCard")
                .params(param)
                .showLoader(activity?.getString(R.string.saving_credit_card))
                .response(CreditCardBean::class.java, { onSaveCreditCard(activity, onResult, it) })
                .error(saveCreditCardError(activity, onResult))
                .post()
    }

    /**
     * Error path shows a fixed alert and deliberately leaves `onResult` uncalled, so callers
     * waiting on it see nothing on failure.
     */
    private fun saveCreditCardError(activity: Activity?, onResult: (() -> Unit)? = null) = object : Rest.GenericResponse {
        override fun onError(errorResource: ErrorResource?) {
            AppUtils.showAlert("Error", activity?.getString(R.string.unable_to_save_card))
        }
    }

    /**
     * A null bean does nothing. With a uid, the card is appended to `model.creditCards` (skipped
     * if that list is null), logged to analytics and made the current payment option, labelled
     * from its card number, before `onResult`.
     */
    private fun onSaveCreditCard(activity: Activity?, onResult: (() -> Unit)? = null, bean: CreditCardBean?) {
        bean?.let {
            if (AppUtils.hasValue(it.uid)) {
                model.creditCards?.add(it)
                Segment.creditCardAdded()
                model.setPaymentOption(PaymentOption("CREDIT", it.cardNumber.toCreditCardLabel(activity), CreditCardParam(it.uid, UserInfo.email, it.paymentGateway, it.cardToken)))
                onResult?.invoke()
            }
            // Complement of the check above: a bean without a uid counts as a failed save and gets
            // the same alert as the error handler.
            if (!AppUtils.hasValue(it.uid)) AppUtils.showAlert("Error", activity?.getString(R.string.unable_to_save_card))
        }
    }

    /**
     * `activity` serves only as a null guard. No response or error handler is attached, so the
     * request is fire-and-forget.
     */
    fun addStoreToFavorites(activity: MyAppCompatActivity?, param: StoreFavoriteParams) {
        activity ?: return
        Rest.request()
                .baseUrl("api/market/app/")
                .uri("public/addStoreToFavorite")
                .params(param)
                .post()
    }

    /**
     * Returns silently when `activity` is null. The decoded response is cast to
     * `UploadDocumentResponse` before reaching `onResult`.
     */
    fun uploadDocument(activity: MyAppCompatActivity?, param: DocumentParams, onResult: (UploadDocumentResponse?) -> Unit) {
        activity ?: return
        Rest.request()
                .baseUrl("api/market/app/")
                .uri("public/uploadDocument")
                .params(param)
                .response(UploadDocumentResponse::class.java, { onResult(it as UploadDocumentResponse) })
                .post()
    }


    /**
     * The loader is shown before the request is issued. The context and callback travel together
     * in `ProductCustomizationCallback`, which receives the server's updated items.
     */
    fun validateProductCustomization(context: Context, items: List<PurchaseOrderItemObject>, onResult: (List<UpdatedProductItemObject>?) -> Unit) {
        AppUtils.showLoader()

        Market.getApi().validateProductCustomization(items)
                .process(ProductCustomizationCallback(context, onResult))
    }

    /**
     * Variant for reordering: the same loader-then-process pattern, but the callback receives a
     * list of strings rather than updated items.
     */
    fun validateProductCustomizationForOrderAgain(context: Context, items: List<PurchaseOrderItemObject>, onResult: (List<String>?) -> Unit) {
        AppUtils.showLoader()

        Market.getApi().validateProductCustomizationForOrderAgain(items)
                .process(ProductCustomizationAgainCallback(context, onResult))
    }

    /**
     * Shows the loader, then sends the rating; `RateOrderCallback` delivers the server's
     * `ResponseBean`.
     */
    fun rateOrder(rateOrderParam: RateOrderParam, onResult: (ResponseBean?) -> Unit) {
        AppUtils.showLoader()

        Market.getApi().rateOrder(rateOrderParam)
                .process(RateOrderCallback(onResult))
    }

    /**
     * Fetches feedback for the order uid with the loader shown; the result arrives through
     * `FeedbackCallback`.
     */
    fun getFeedback(uid: String, onResult: (FeedbackDto?) -> Unit) {
        AppUtils.showLoader()

        Market.getApi().orderFeedback(uid)
                .process(FeedbackCallback(onResult))
    }

    /**
     * A null context returns with no callback. All four values are handed to the builder, and
     * after a response `onUserDetailsUpdated` mirrors the non-null ones into local storage.
     */
    fun updateUserDetails(context: Context?, name: String? = null, email: String? = null, phoneNumber: String? = null, doubleOptIn: Boolean? = null, onResult: () -> Unit) {
        context ?: return

        val body = JsonBody()
        val builder = JsonBodyBuilder()
        builder.body = body
        builder.putString(UserKeys.NAME.key, name)
        builder.putString("email", email)
        builder.putString(UserKeys.PHONE.key, phoneNumber)
        builder.putBoolean(PreferencesEnums.DOUBLE_OPT_IN.key, doubleOptIn)

        Rest.api("updateUserDetails")
                .params(builder.body!!)
                .showLoader(context.getString(R.string.updating))
                .response(ResponseBean::class.java, { onUserDetailsUpdated(name, phoneNumber, email, doubleOptIn, onResult, context, it) })
                .post()
    }

    /**
     * Only the values the caller supplied are written back, so a null argument leaves the stored
     * value untouched. `doubleOptIn` goes to `AppPreferences`, the rest to `Preferences`. The
     * server's `result` is not inspected before `onResult` runs.
     */
    private fun onUserDetailsUpdated(name: String?, phone: String?, email: String?, doubleOptIn: Boolean?, onResult: () -> Unit, context: Context, result: ResponseBean?) {
        name?.let { Preferences.putString(context, UserKeys.NAME.key, it) }
        phone?.let { Preferences.putString(context, UserKeys.PHONE.key, it) }
        email?.let { Preferences.putString(context, UserKeys.EMAIL.key, it) }
        doubleOptIn?.let { AppPreferences.putBoolean(context, PreferencesEnums.DOUBLE_OPT_IN.key, it) }
        onResult()
    }

    /**
     * Stores six profile fields under the `UserKeys` names, then posts `onResult` to the UI thread
     * so callers can touch views.
     */
    private fun onProfileFetched(context: FragmentActivity, onResult: () -> Unit, result: ProfileResponse) {
        Preferences.putString(context, UserKeys.UID.key, result.uid)
        Preferences.putString(context, UserKeys.PHONE.key, result.phoneNumber)
        Preferences.putString(context, UserKeys.NAME.key, result.fullName)
        Preferences.putString(context, UserKeys.GENDER.key, result.gender)
        Preferences.putString(context, UserKeys.BIRTHDATE.key, result.birthDate)
        Preferences.putString(context, UserKeys.EMAIL.key, result.email)
        context.runOnUiThread { onResult() }
    }

    /**
     * Uses the `LegacyMarket` API, which takes the date range, store and coordinates as separate
     * arguments instead of a param object.
     */
    fun getClosedDays(context: Context, params: ClosedDaysParam, onResult: (List<Long>?) -> Unit) {
        AppUtils.showLoader()

        LegacyMarket.getApi()
                .getClosedDays(params.start, params.end, params.store, params.lat, params.lon)
                .process(ClosedDaysCallback(context, onResult))
    }

    /**
     * Builds `{storeId, appName, coord: {lat, lon}}`. The result is stored as `model.promiseTime`
     * in `onCalculatePromiseTime` before the callback receives it.
     */
    fun calculatePromiseTime(context: Context, storeId: String, lat: Double?, lon: Double?, onResult: (Int) -> Unit) {
        val body = JsonBody()
        val builder = JsonBodyBuilder()
        builder.body = body
        builder.putString("storeId", storeId)
        builder.putString("appName", model.appName)

        val coordBody = JsonBody()
        val coordBuilder = JsonBodyBuilder()
        coordBuilder.body = coordBody
        coordBuilder.putNumber("lat", lat)
        coordBuilder.putNumber("lon", lon)
        val coord = coordBuilder.body

        // Attaches the inner coordinate object under the `coord` key of the outer body, so
        // latitude and longitude are nested rather than top-level.
        builder.body!!.addElement("coord", coord)

        // The builder itself is sent, not its JSON body
        Rest.api("calculatePromiseTime")
                .params(builder)
                .response(CalculateEtaResponse::class.java, { onCalculatePromiseTime(context, onResult, it as CalculateEtaResponse) })
                .post()
    }

    /**
     * Stamps the submitted code and service uid onto the server's bean before
     * `ViewRouter.applyPromo`; the caller's `onResult` runs only as that method's completion.
     */
    private fun onPromoValidated(promo: String, serviceUid: String?, context: FragmentActivity, onResult: (PromoResultBean) -> Unit, result: PromoResultBean) {
        result.promoCode = promo
        result.serviceUid = serviceUid
        ViewRouter.getInstance().applyPromo(context, result, { onResult(result) })
    }

    /**
     * An empty `promo` does nothing, with no callback. `context` must be a `MyAppCompatActivity`,
     * otherwise the cast below throws. Coordinates are sent only for a valid current address, and
     * `serviceUid` only when non-null.
     */
    fun validatePromoCode(context: FragmentActivity, isPostPrompt: Boolean, promo: String, serviceUid: String? = null, hasDelivery: Boolean = false, onResult: (PromoResultBean) -> Unit) {
        if (promo.isNotEmpty()) {
            val body = JsonBody()
            val builder = JsonBodyBuilder()
            builder.body = body
            val currentAddress = model.currentAddress

            if (currentAddress != null && currentAddress.isValidAddress) {
                builder.putNumber("lat", currentAddress.lat)
                builder.putNumber("lon", currentAddress.lon)
            }

            builder.putString("promo", promo)
            if (serviceUid != null)
                builder.putString("serviceUid", serviceUid)
            builder.putBoolean("hasDelivery", hasDelivery)

            val rb = Rest.request(context as MyAppCompatActivity)
                    .uri("validatePromoCode")
                    .params(builder)
                    .response(PromoResultBean::class.java, { onPromoValidated(promo, serviceUid, context, onResult, it as PromoResultBean) })
                    .error(object : Rest.GenericResponse {
                        // Clears any applied promo first, reports a denied coupon when the error
                        // carries a `PromoResultBean` with a uid, then shows the server's
                        // description as an alert.
                        override fun onError(errorResource: ErrorResource?) {
                            model.clearPromoCode()

                            if (errorResource?.data != null) {
                                val data: PromoResultBean = errorResource.data as PromoResultBean
                                data.uid?.let {
                                    Segment.couponDenied("", it, data.promoCode!!, errorResource.description!!)
                                }
                            }
                            AppUtils.showAlert(context.getString(R.string.invalid_promo), errorResource!!.description)
                        }
                    })
            // The two conditions are complementary, so the request is posted exactly once, with
            // the verification loader only when `isPostPrompt` is true.
            if (isPostPrompt) {
                rb.showLoader(context.getString(R.string.verify_code))
                        .post()
            }
            if (!isPostPrompt)
                rb.post()
        }
    }

    /**
     * `onProfileFetched` persists the profile fields, then posts `onResult` to the UI thread.
     */
    fun getProfile(context: FragmentActivity, onResult: () -> Unit) {
        Rest.request()
                .baseUrl("api/market/app/")
                .uri("public/users")
                .response(ProfileResponse::class.java, { onProfileFetched(context, onResult, it as ProfileResponse) })
                .get()
    }

    /**
     * A null context or a logged-out user returns with no callback. If a check already ran and
     * `isLogin` is false, `onResult(null)` fires at once. `isLogin = true` forces a fresh request.
     */
    fun checkCredibility(context: Context?, isLogin: Boolean = false, onResult: (result: CredibilityResponseBean?) -> Unit, onError: (() -> Unit)? = null) {
        context ?: return

        if (!AppUtils.isLoggedIn())
            return

        if (model.credibilityChecked && !isLogin) {
            onResult(null)
            return
        }
        // Set before the request goes out, so calls made while it is in flight take the shortcut
        // above. The error handler and a null result clear it again so a later call retries.
        model.credibilityChecked = true

        val param = JsonBody()
        param.addString("pushToken", Preferences.getString(UserKeys.PUSH_TOKEN.key))
        val projectConfig = ProjectConfig.getInstance()
        projectConfig.checkActive()
        param.addString("pushTokenProjectId", projectConfig.options.projectId)
        param.addNumber("appVersionCode", AppUtils.getAppVersionCode())
        param.addString("os", "android")
        param.addString("locale", UserInfo.language)

        // `operationUid` is included only when the session store holds a non-blank value.
        if (!TextChecks.isBlank(SessionStore.getOperationUid()))
            param.addString("operationUid", SessionStore.getOperationUid())

        Rest.request()
                .uri("checkCredibility/")
                .params(param)
                .response(CredibilityResponseBean::class.java, { onCheckCredibility(context, onError, onResult, it) })
                .error(checkCredibilityError(onError))
                .post()
    }

    /**
     * Resets the flag so the next `checkCredibility` call re-sends, then calls `onError` directly
     * on whatever thread delivers the error.
     */
    private fun checkCredibilityError(onError: (() -> Unit)?) = object : Rest.GenericResponse {
        override fun onError(errorResource: ErrorResource?) {
            model.credibilityChecked = false
            onError?.invoke()
        }
    }

    /**
     * A null body counts as failure: the flag is reset and `onError` is posted to the UI thread.
     * Otherwise every returned setting is copied into the model before any callback runs.
     */
    private fun onCheckCredibility(context: Context, onError: (() -> Unit)?, onResult: (result: CredibilityResponseBean?) -> Unit, result: CredibilityResponseBean?) {
        if (result == null) {
            model.credibilityChecked = false
            context.runOnUiThread { onError?.invoke() }
            return
        }

        model.supportEmail = result.supportEmail
        model.authProvider = result.authProvider
        // The defaults are not uniform: a missing phone-verified flag is treated as verified
        // (`true`), while missing booleans below fall back to `false`, maps to empty, wallet to
        // 0.0 and prep time to 0.
        model.isPhoneNumberVerified = result.isPhoneVerified ?: true
        model.setDisplayPayWithWalletOption(result.displayPayWithWalletOption
                ?: false)
        model.hasCustomFields = result.hasCustomFields ?: false
        model.isUserValid = result.isUserValid ?: false
        model.showUserInfoOnCheckout = result.showUserInfoOnCheckout ?: false
        model.addLocations(result.userStapCodeReserveBean)
        model.setProfileWebviews(result.profileWebViews)
        model.setCreditCardsEnabled(result.creditCardsEnabled ?: false)
        model.setShowItemsVat(result.showItemsVat)
        model.setShowDeliveryVat(result.showDeliveryVat)
        model.setPaymentGatewayNames(result.paymentGatewayNames ?: emptyMap<String, String>())
        model.setPaymentGatewayConfigMap(result.paymentGatewayConfigMap
                ?: emptyMap<String, Any>())
        model.setFaqUrl(result.faqUrl)
        model.setPrivacyUrl(result.termsUrl)
        model.setSupportPhoneNumber(result.supportPhoneNumber ?: "")
        model.setBillingRequired(result.billingRequired ?: false)
        model.amountInWallet = result.amountInWallet ?: 0.0
        model.tenantCurrency = result.tenantCurrency
        model.tenantIsSymbolPrefix = result.tenantIsSymbolPrefix
        model.tenantCurrencySymbol = result.tenantCurrencySymbol
        model.setTenantCurrencyShowSymbol(result.tenantCurrencyShowSymbol)
        model.setTenantCurrencyHideDecimals(result.tenantCurrencyHideDecimals)
        model.exchangeRate = result.exchangeRate
        model.paymentGateway = result.paymentGateway
        model.setReferralDescription(result.referralDescription)
        model.setReferralSubtitle(result.referralSubtitle)
        model.setCheckoutProdKey(result.checkoutProdKey)
        model.setBillingName(result.billingName ?: "")
        model.setBillingVat(result.billingVat ?: "")
        model.setEnableNotifyMe(result.enableNotifyMe ?: false)
        model.setShowOnBoardingScreen(result.showOnBoardingScreen ?: false)
        model.setOperationUid(result.operationUid ?: "")
        model.setEnablePickupStoresList(result.enablePickupStoresList)
        model.setEnableBusinessInformation(result.enableBusinessInformation ?: false)
        model.setPickupPrepTime(result.pickupPrepTime ?: 0)
        // The caller's callback runs before the login event is broadcast, both on the UI thread.
        context.runOnUiThread {
            onResult(result)
            EventManager.getInstance().login(true) }
    }

    /**
     * Without a `cartService` this returns and `onResult` is never called. `map` is used only for
     * its side effect of collecting the id of every cart entry.
     */
    fun checkPermanentPromo(context: FragmentActivity, isShowLoader: Boolean, onResult: () -> Unit) {
        if (model.cartService == null)
            return

        val cart = model.cart
        val productIds = mutableListOf<String>()
        cart.map { productIds.add(it.id) }

        if (isShowLoader) AppUtils.showLoader()
        // The address code may be null when no address is chosen; `cartService` is non-null here
        // because of the guard above.
        val param = Market.CheckPromoParam(model.cartService!!.id, productIds, model.currentAddress?.code)

        Market.getApi().checkPermanentPromo(param)
                .process(PermanentPromoCallback(context, this, onResult))
    }

    /**
     * A missing current address sends coordinates 0.0, 0.0 rather than skipping the request.
     */
    fun loadService(service: ServiceObject, onResult: ((result: ServicesBean) -> Unit)? = null) {
        val param = GetMarketStoreParam(service.id, model.currentAddress?.lat
                ?: 0.0, model.currentAddress?.lon ?: 0.0)

        Market.getApi().loadService(param)
                .process(ServiceCallback(service, this, onResult))
    }

    fun getAppLanguages(context: Context, onResult: (result: List<String>?) -> Unit) {
        AppUtils.showLoader()
        // The operation uid is read straight from the "dravirel_preferences" file. If it is absent,
        // an empty uid is sent.
        val uid = ServicesModel.instance().appContext
                .getSharedPreferences("dravirel_preferences", 0)
                .getString(PreferencesEnums.OPERATION_UID.key, "")

        Market.getApi().getLanguages(uid ?: "")
                .process(AppLanguagesCallback(context, this, onResult))
    }

    fun getAppOnBoarding(context: Context, param: MarketAppConfigParam, onResult: (result: List<OnBoarding>?) -> Unit) {
        Market.getApi().getOnBoarding(param)
                .process(AppOnBoardingCallback(context, onResult, this))
    }

    fun getBannerDetails(id: String, onResult: (result: BannerDto?) -> Unit) {
        Market.getApi().getBannerDetails(id)
                .process(BannerCallback(onResult))
    }

    /**
     * The callback receives `model.promiseTime` after assignment, so model and callback always see
     * the same value.
     */
    private fun onCalculatePromiseTime(context: Context, onResult: (result: Int) -> Unit, result: CalculateEtaResponse) {
        model.promiseTime = result.promiseTime
        context.runOnUiThread { onResult(model.promiseTime) }
    }

    /**
     * A null service returns with no callback. A missing `model.promo` is replaced by an empty
     * `PromoResultBean`, and a `PromoCodeParam` is built only when that bean has a code.
     */
    fun calculateBasket(fragment: MainFragment, activeService: ServiceObject?, orderHasDelivery: Boolean?, onResult: (result: CalculateBasketResponseBean) -> Unit) {
        activeService ?: return
        val promoResultBean = if (model.promo == null) PromoResultBean() else model.promo
        var promoCodeParam: PromoCodeParam? = null

        val dynParam = DynamicDeliveryParam(model.pickupDravirel?.lat, model.pickupDravirel?.lon,
                model.deliveryDravirel?.lat, model.deliveryDravirel?.lon, model.isRoundTrip)

        if (promoResultBean!!.promoCode != null)
            promoCodeParam = PromoCodeParam(model.currentAddress?.lat,
                    model.currentAddress?.lon, promoResultBean.promoCode, activeService.serviceProviderUid, orderHasDelivery)

        val param = CalculateBasketParam(activeService.id,
                dynParam, promoResultBean.uid, orderHasDelivery,
                model.tip, promoCodeParam, model.isPayWithWallet)
        // Items are copied from the cart before the duplicate check, so changing a quantity makes
        // the new param differ from the stored one.
        param.populateItems(model.cart)

        // The comparison uses `==`, that is the param's `equals`. For example, if tip, cart, promo
        // and locations are unchanged since the last call, this returns before any request and
        // `onResult` is not invoked.
        if (model.previousCalculateBasketParam != null && model.previousCalculateBasketParam == param)
            return

        val rest = Rest.request(fragment)
        rest.showLoader(fragment.getString(R.string.loader_text))
                .params(param)
                .baseUrl("api/market/app/")
                .uri("calculateBasket")
                .response(CalculateBasketResponseBean::class.java, { onCalculateBasket(onResult, it as CalculateBasketResponseBean) })
                .error(object : Rest.GenericResponse {
                    override fun onError(errorResource: ErrorResource?) {
                        // The stored param is cleared only if it is still this request's, so a
                        // failure arriving late cannot wipe the record of a newer basket request.
                        if (model.previousCalculateBasketParam == param)
                            model.previousCalculateBasketParam = null
                        // The failure is still shown, as Rest does when no handler is set.
                        rest.showError(errorResource)
                    }
                })
                .post()

        // Recorded as soon as the request is issued and cleared if it fails. The same basket is
        // not re-sent until some input changes.
        model.previousCalculateBasketParam = param
    }

    fun getBusinessInfo(context: Context, param: String, onResult: (result: BusinessInformation?) -> Unit) {
        Market.getApi().getBusinessInfo(param)
                .process(BusinessInfoCallback(context, onResult))
    }

    /**
     * The profile uid comes from `UserInfo.uid`, not from `param`. The saved object returned by
     * the server reaches `onResult` through `PostBusinessInfoCallback`.
     */
    fun postBusinessInfo(context: Context, param: BusinessInformation, onResult: (result: BusinessInformation) -> Unit) {
        Market.getApi().postBusinessInfo(UserInfo.uid, param)
                .process(PostBusinessInfoCallback(context, onResult))
    }

    /**
     * Fire-and-forget with a loader and no response handler. It falls back to an empty `JsonBody`
     * if the builder has none.
     */
    fun suggestItems(text: String) {
        val rest = Rest.api("suggestProduct")
        val body = JsonBody()
        val builder = JsonBodyBuilder()
        builder.body = body
        builder.putString("feedback", text)
        rest.params(builder.body ?: JsonBody())
                .showLoader()
                .post()
    }

    /**
     * Same shape as `suggestItems`, but posts to `customerFeedback` and requires the builder body
     * to be present.
     */
    fun sendFeedback(text: String) {
        val rest = Rest.api("customerFeedback")
        val body = JsonBody()
        val builder = JsonBodyBuilder()
        builder.body = body
        builder.putString("feedback", text)
        rest.params(builder.body!!)
                .showLoader()
                .post()
    }

    fun getOrdersDailyCountLimit(orderCountParams: Market.OrderCountParams, onResult: (Market.OrderCountResponse?) -> Unit) {
        Market.getApi().checkDailyOrderCount(orderCountParams)
                .process(OrderCountCallback(onResult))
    }

    /**
     * Sends the product id and whether to add or remove it. The numeric response goes to
     * `onNotifyProductsToggled`, which updates the local id set.
     */
    fun addToNotifyProducts(activity: FragmentActivity, view: View, product: MenuItemObject, addItem: Boolean, onResult: (Boolean) -> Unit) {
        val body = JsonBody()
        val builder = JsonBodyBuilder()
        builder.body = body
        builder.putString("productId", product.id)
        builder.putBoolean("addItem", addItem)
        val params = builder.body
        Rest.api("addToNotifyProducts").showLoader().params(params!!)
                .response(Number::class.java, { onNotifyProductsToggled(addItem, activity, product, onResult, it) })
                .post()
    }

    /**
     * Any result not equal to 0 counts as a change. For example, `addItem` true and result 1 for a
     * product not yet watched shows the snack, adds its id and reports `true`; result 0 changes
     * nothing and reports `false`.
     */
    private fun onNotifyProductsToggled(addItem: Boolean, activity: FragmentActivity, product: MenuItemObject, onResult: (Boolean) -> Unit, result: Number?) {
        val modified = !result?.equals(0)!!

        if (modified) {
            if (addItem) {
                val snackMSg = activity.resources.getString(R.string.notify_stock_note)
                ViewRouter.getInstance().showSnack(activity, snackMSg)
            }

            // The local set is toggled from the product's current state rather than from
            // `addItem`: a product already marked notify-me has its id removed, otherwise the id
            // is added.
            if (product.isNotifyMeProduct())
                model.notifyProductsIds.remove(product.id)
            else
                model.notifyProductsIds.add(product.id)
        }
        onResult(modified)
    }

    fun getAppConfig(context: Context, param: MarketAppConfigParam, onResult: (result: MarketAppData?) -> Unit) {
        Market.getApi().getMarketAppConfigPublic(param)
                .process(AppConfigCallback(context, onResult, this))
    }

    /**
     * Walks categories, subcategories and items of the active service and keeps only the ids found
     * in `productsMap`. With no active service, an empty list is still passed to
     * `initializeProducts`.
     */
    private fun initializeActiveStoreProducts() {
        val items = mutableListOf<MenuItemObject>()

        model.activeService?.let { activeService ->
            activeService.categories?.forEach { category ->
                category.subcategories?.forEach {
                    it.items?.forEach {
                        (model.productsMap[it.id] as MenuItemObject?)?.let { item ->
                            items += item
                        }
                    }
                }

            }
        }
        model.initializeProducts(items, true)
    }

    /**
     * Records activation, writes the session fields including `LOGIN = true` and the JWT, and
     * mirrors the token into `AppUtils.jwtToken` for in-memory use, then calls `onResult` on the
     * delivering thread.
     */
    private fun onActivateUsingAuth(context: Context, onResult: () -> Unit, authProvider: String, result: ActivateUserResponseBean) {
        Segment.activationCompleted()
        val sharedPreferences = Preferences.getPreferences(context)
        SessionStore.putValue(sharedPreferences, UserKeys.UID.key, result.uid)
        SessionStore.putValue(sharedPreferences, UserKeys.PHONE.key, result.phoneNumber)
        SessionStore.putValue(sharedPreferences, UserKeys.LOGIN.key, true)
        SessionStore.putValue(sharedPreferences, UserKeys.NAME.key, result.fullName)
        SessionStore.putValue(sharedPreferences, UserKeys.GENDER.key, result.gender)
        SessionStore.putValue(sharedPreferences, UserKeys.BIRTHDATE.key, result.birthdate)
        SessionStore.putValue(sharedPreferences, UserKeys.EMAIL.key, result.email)
        SessionStore.putValue(sharedPreferences, UserKeys.AUTH_PROVIDER.key, authProvider)
        SessionStore.putValue(sharedPreferences, UserKeys.JWT_TOKEN.key, result.jwtToken)
        AppUtils.jwtToken = result.jwtToken
        onResult()
    }

    fun activateUsingAuth(context: Context, user: FirebaseUser, onResult: () -> Unit) {
        // With more than one provider entry the second one's id is used. For example,
        // `providerData` of size 2 yields `providerData[1].providerId`, while size 1 falls back to
        // the user's own `providerId`.
        val authProvider = if (user.providerData.size > 1) user.providerData[1].providerId else user.providerId
        val body = JsonBody()
        val builder = JsonBodyBuilder()
        builder.body = body
        builder.putString("e164", user.phoneNumber)
        // Email and display name are trimmed before sending. The phone number is sent as the
        // `e164` field unchanged.
        builder.putString("email", user.email?.trim())
        builder.putString(UserKeys.NAME.key, user.displayName?.trim())
        builder.putString("pushToken", Preferences.getString(UserKeys.PUSH_TOKEN.key))
        builder.putString("authUid", user.uid)
        builder.putString("os", "android")
        builder.putString(UserKeys.AUTH_PROVIDER.key, authProvider)
        builder.putString("appIdentifier", ServicesModel.instance().appIdentifier)
        builder.putString("appName", context.getString(R.string.application))

        Rest.request()
                .baseUrl("api/market/app/")
                .uri("public/authenticate")
                .params(builder.body!!)
                .response(ActivateUserResponseBean::class.java, { onActivateUsingAuth(context, onResult, authProvider, it as ActivateUserResponseBean) })
                .post()
    }
}
