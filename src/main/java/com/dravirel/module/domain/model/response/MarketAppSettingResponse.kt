package com.dravirel.module.domain.model.response

/**
 * The answer of `public/marketPlaceAppData`: message "valid" and the data.
 */
class MarketAppSettingResponse {
    var message: String? = null
    var data: MarketAppData? = null
}
