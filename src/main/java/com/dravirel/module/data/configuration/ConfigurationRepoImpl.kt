/*
 * Fetches market app settings by passing the given config param straight to the configuration
 * service and returning its response, with no caching or mapping.
 */
package com.dravirel.module.data.configuration

import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.domain.model.response.MarketAppSettingResponse
import configurationapi.ConfigurationService as ConfigurationApi
import app.config.ConfigurationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConfigurationRepoImpl(
    private val configurationApi: ConfigurationApi
) : ConfigurationRepository {
    /**
     * The caller suspends until the service returns on the IO pool, and any exception the service
     * throws reaches the caller unchanged.
     */
    override suspend fun getMarketAppSetting(param: MarketAppConfigParam): MarketAppSettingResponse = withContext(Dispatchers.IO) {
        configurationApi.getMarketAppSetting(param)
    }


}
