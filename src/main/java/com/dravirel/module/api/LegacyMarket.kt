/*
 * Retrofit interface for endpoints under v1/app/, reached through one lazily built shared
 * instance; each call returns a Simple wrapper of its response type.
 */
package com.dravirel.module.api

import com.dravirel.module.pojos.CalculateEtaResponse
import com.dravirel.module.pojos.CredibilityResponseBean
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.services.PurchaseOrderObject
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LegacyMarket {
	@POST("validatePromoCode")
	fun validatePromoCode(): Simple<PromoResultBean>

	@POST("getOrderHistory")
	fun orderHistory(): Simple<List<PurchaseOrderObject>>

	@POST("checkCredibility")
	fun checkCredibility(): Simple<CredibilityResponseBean>

	@POST("calculatePromiseTime")
	fun calculatePromiseTime(): Simple<CalculateEtaResponse>

	@GET("orders/check/dailyLimit")
	fun getClosedDays(
		@Query("start") start: String?,
		@Query("end") end: String?,
		@Query("store") store: String?,
		@Query("lat") lat: Double,
		@Query("lon") lon: Double
	): Simple<List<Long>>

	companion object {
		var sInstance: LegacyMarket? = null
		// First access builds the instance and keeps it in sInstance, and clearing sInstance makes
		// the next access build a new one. The getter is renamed api so it does not clash on the
		// JVM with getApi below.
		@get:JvmName("api") val api: LegacyMarket
			get() {
				if (sInstance == null) {
					sInstance = RetrofitUtil.createBuilder(
						"v1/app/", LegacyMarket::class.java
					)
				}
				return sInstance!!
			}

		/** The same instance as api, for callers that ask for it as a call. */
		@JvmStatic fun getApi(): LegacyMarket = api
	}
}
