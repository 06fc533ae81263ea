/*
 * Pairs a phone number with operation and tenant ids.
 */
package com.dravirel.module.feature_authentication.domain.model.request

import android.content.Context
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums

/**
 * Omitted ids are read from the private "dravirel_preferences" file through the ServicesModel app
 * context; a missing key yields an empty string.
 */
data class PhoneGenerateRequest(
    val phone: String,
    val operationUid: String = ServicesModel.instance().appContext.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE).getString(PreferencesEnums.OPERATION_UID.key, "") ?: "",
    val tenantUid: String? = ServicesModel.instance().appContext.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE).getString(PreferencesEnums.TENANT_UID.key, "") ?: ""
)
