/*
 * Declares a suspend-style lookup: a MarketAppConfigParam goes in and a MarketAppSettingResponse
 * comes back through the Kotlin Continuation.
 */
package app.config;

import com.dravirel.module.domain.model.request.MarketAppConfigParam;
import com.dravirel.module.domain.model.response.MarketAppSettingResponse;

import kotlin.coroutines.Continuation;

public interface ConfigurationRepository {
    Object getMarketAppSetting(MarketAppConfigParam marketAppConfigParam, Continuation<? super MarketAppSettingResponse> continuation);
}
