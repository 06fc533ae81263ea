/*
 * Declares a Retrofit service for the market app endpoints under "api/market/app/". Each method is
 * bound to one GET or POST path and returns a Simple wrapper around its response type. The
 * companion builds one instance through RetrofitUtil.createBuilder when it is first initialised,
 * and callers reach that instance through api or getApi. Request bodies are either imported
 * parameter types or the small data classes declared alongside the calls.
 */
package com.dravirel.module.api

import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.domain.model.response.MarketAppSettingResponse
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.BusinessInformation
import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.GetMarketStoreParam
import com.dravirel.module.pojos.GetRedirectUrlParam
import com.dravirel.module.pojos.OnBusinessInformationResponse
import com.dravirel.module.pojos.RateOrderParam
import com.dravirel.module.pojos.RecentOrdersDto
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.pojos.UpdatedProductItemObject
import com.dravirel.module.pojos.response.LanguagesResponse
import com.dravirel.module.pojos.response.OnBoardingResponse
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.services.PurchaseOrderItemObject
import com.dravirel.module.pojos.services.ServicesBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Market {

    /**
     * api is a val, so it reads sInstance only once, when the companion is initialised. Setting
     * sInstance before that first access makes api use the instance that was set. Setting it
     * afterwards leaves api unchanged.
     */
    companion object {
        var sInstance: Market? = null

        // Reuses an already set instance, otherwise builds one and remembers it
        @get:JvmName("api") val api: Market = sInstance ?: RetrofitUtil.createBuilder(
            "api/market/app/",
            Market::class.java
        ).also { sInstance = it }

        /** The same instance as api, for callers that ask for it as a call. */
        @JvmStatic fun getApi(): Market = api
    }

    @POST("rateOrder")
    fun rateOrder(@Body param: RateOrderParam): Simple<ResponseBean>

    @GET("orderFeedback")
    fun checkOrderFeedback(): Simple<FeedbackDto>

    /**
     * The limit is placed into the path, so recentOrders(5) requests orders/recent/5.
     */
    @GET("orders/recent/{limit}")
    fun recentOrders(@Path("limit") limit: Int): Simple<List<RecentOrdersDto>>

    @POST("clearRecentlyOrdered")
    fun clearRecentlyOrdered(): Simple<Void>

    /**
     * Sends the same MarketAppConfigParam body as getMarketAppConfigPublic, but to the onBoarding
     * path, and reads an OnBoardingResponse.
     */
    @POST("public/onBoarding")
    fun getOnBoarding(@Body request: MarketAppConfigParam): Simple<OnBoardingResponse>

    @POST("services/store")
    fun loadService(@Body param: GetMarketStoreParam): Simple<ServicesBean>

    @POST("checkPermanentPromo")
    fun checkPermanentPromo(@Body param: CheckPromoParam): Simple<PromoResultBean>

    @POST("deleteUser")
    fun deleteAccount(): Simple<Void>

    @POST("products/customizations/validate")
    fun validateProductCustomization(@Body param: List<PurchaseOrderItemObject>): Simple<List<UpdatedProductItemObject>>

    /**
     * Takes the same item list as validateProductCustomization, but the response is a plain list
     * of strings instead of updated item objects.
     */
    @POST("products/customizations/validate/ids")
    fun validateProductCustomizationForOrderAgain(@Body param: List<PurchaseOrderItemObject>): Simple<List<String>>

    @GET("getOrderFeedback/{uid}")
    fun orderFeedback(@Path("uid") uid: String): Simple<FeedbackDto>

    /**
     * Sent as the checkPermanentPromo body. storeId and dravirelCode may be null, while items must
     * be a list, even an empty one.
     */
    @Suppress("unused")
    data class CheckPromoParam(
        val storeId: String?,
        val items: List<String>,
        val dravirelCode: String?
    )

    @GET("bannerDetails/{id}")
    fun getBannerDetails(@Path("id") id: String): Simple<BannerDto>

    /**
     * The uid is nullable here, but Retrofit rejects a null path value with an
     * IllegalArgumentException when the call is made.
     */
    @GET("businessInfo/{uid}")
    fun getBusinessInfo(@Path("uid") uid: String?): Simple<OnBusinessInformationResponse>

    @POST("businessInfo/{uid}")
    fun postBusinessInfo(
        @Path("uid") uid: String?,
        @Body request: BusinessInformation?
    ): Simple<OnBusinessInformationResponse>

    @GET("languages/{operationUid}")
    fun getLanguages(@Path("operationUid") operationUid: String?): Simple<LanguagesResponse>

    @POST("3D/secured/redirect/url/{gateway}")
    fun getRedirectUrl(
        @Path("gateway") gateway: String,
        @Body param: GetRedirectUrlParam
    ): Simple<ResponseBean>

    /**
     * With encoded = true the query text is added to the URL without further encoding, so callers
     * must pass it already encoded. Leaving it null omits the parameter entirely.
     */
    @GET("paymentSession/{gateway}")
    fun sessionData(
        @Path("gateway") gateway: String,
        @Query(encoded = true, value = "query") query: String? = null
    ): Simple<ResponseBean>

    @POST("checkDailyOrderCount")
    fun checkDailyOrderCount(@Body param: OrderCountParams): Simple<OrderCountResponse>

    @Suppress("unused")
    data class OrderCountParams(
        val storeId: String,
        val deliveryDate: String
    )

    /**
     * Extends ResponseBean, so this response can be passed wherever a ResponseBean is accepted.
     * ordersCount is a var and can be changed after parsing.
     */
    @Suppress("unused")
    data class OrderCountResponse(
        var ordersCount: Int,
        val date: Long
    ) : ResponseBean()

    @POST("public/marketPlaceAppData")
    fun getMarketAppConfigPublic(@Body request: MarketAppConfigParam): Simple<MarketAppSettingResponse>

    @Suppress("unused")
    data class BillingInfoParam(val vatNumber: String, val companyName: String)

    @POST("billingInfo")
    fun updateBillingInfo(@Body param: BillingInfoParam): Simple<Void>
}
