package com.dravirel.module.domain.model.request

import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.preference.PreferencesEnums
import prefs.AppPreferences

/**
 * The body of `checkCredibility`: this device's push token, app version, OS, language and
 * operation; by default read from the stored values when built.
 */
data class CredibilityParam(
    val pushToken: String? = UserInfo.pushToken,
    val pushTokenProjectId: String? = null,
    val appVersionCode: Long = AppUtils.getAppVersionCode(),
    val os: String = "android",
    val locale: String = UserInfo.language,
    val operationUid: String? = AppPreferences.getString(PreferencesEnums.OPERATION_UID.key).ifEmpty { null }
)
