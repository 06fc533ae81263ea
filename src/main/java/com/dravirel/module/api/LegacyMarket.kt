package com.dravirel.module.api

import com.dravirel.module.pojos.CalculateEtaResponse
import com.dravirel.module.pojos.CredibilityResponseBean
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.services.PurchaseOrderObject
import qx.f_2
import qx.o_2
import qx.t_2

interface LegacyMarket {
	@o_2("validatePromoCode")
	fun validatePromoCode(): Simple<PromoResultBean>

	@o_2("getOrderHistory")
	fun orderHistory(): Simple<List<PurchaseOrderObject>>

	@o_2("checkCredibility")
	fun checkCredibility(): Simple<CredibilityResponseBean>

	@o_2("calculatePromiseTime")
	fun calculatePromiseTime(): Simple<CalculateEtaResponse>

	@f_2("orders/check/dailyLimit")
	fun getClosedDays(
		@t_2("start") start: String?,
		@t_2("end") end: String?,
		@t_2("store") store: String?,
		@t_2("lat") lat: Double,
		@t_2("lon") lon: Double
	): Simple<List<Long>>

	companion object {
		// Public and mutable; assigning it changes what api returns.
		var sInstance: LegacyMarket? = null
		// Created on first access with base path v1/app/, then reused from sInstance.
		val api: LegacyMarket
			get() {
				if (sInstance == null) {
					sInstance = RetrofitUtil.createBuilder(
						"v1/app/", LegacyMarket::class.java
					)
				}
				return sInstance!!
			}
	}
}
