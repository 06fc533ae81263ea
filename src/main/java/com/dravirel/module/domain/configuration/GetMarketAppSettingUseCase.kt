/*
 * Fetches the market app settings for an operation. When the server answers "valid", it copies the
 * languages and UI config into the shared ServicesModel and writes the operation id, the tenant id
 * and a multi-operation flag to AppPreferences, all before it emits the data. Collectors see
 * Loading first, then one Success or handled error, then Idle from the finally block, which also
 * runs after a caught exception.
 */
package com.dravirel.module.domain.configuration

import app.config.ConfigurationRepository
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.domain.model.response.MarketAppData
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import prefs.AppPreferences
import progress.ProgressBarState
import resource.Resource

/**
 * Loads the market app settings of an operation (blank id = the market's default). A "valid"
 * answer stores the languages, the UI config and the operation/tenant ids, and gives the data;
 * any other answer gives an empty MarketAppData.
 */
class GetMarketAppSettingUseCase(
    private val configurationRepository: ConfigurationRepository,
    private val servicesModel: ServicesModel,
    private val networkExceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(marketId: String): Flow<Resource<MarketAppData>> = flow {
        try {
            emit(Resource.Failure(ProgressBarState.Loading))
            // A blank marketId such as "  " becomes a null operationUid, which asks for the
            // market's default operation.
            val response = configurationRepository.getMarketAppSetting(
                MarketAppConfigParam(operationUid = marketId.ifBlank { null })
            )
            if (response.message.equals("valid", true)) {
                // Nothing here is stored when data or marketAppSettings is null. Languages and
                // config are each replaced only when the answer carries them, so a missing field
                // keeps the earlier value.
                response.data?.marketAppSettings?.run {
                    resLanguages?.let { servicesModel.languages = ArrayList(it) }
                    config?.let { servicesModel.config = it }
                    AppPreferences.put(PreferencesEnums.OPERATION_UID.key, operationUid)
                    AppPreferences.put(PreferencesEnums.TENANT_UID.key, tenantUid)
                }
                // The flag is true only for two or more operations; one operation gives false. A
                // null list leaves the stored flag unchanged.
                response.data?.operations?.let { operations ->
                    AppPreferences.put(PreferencesEnums.IS_OPERATIONS.key, operations.size > 1)
                }
                emit(Resource.Success(response.data ?: MarketAppData()))
            } else {
                emit(Resource.Success(MarketAppData()))
            }
        } catch (e: Exception) {
            emit(networkExceptionHandling.handle(e))
        } finally {
            emit(Resource.Failure(ProgressBarState.Idle))
        }
    }
}
