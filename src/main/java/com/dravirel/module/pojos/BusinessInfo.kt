package com.dravirel.module.pojos

import com.dravirel.module.utils.BusinessInfoKeys
import prefs.Preferences

/**
 * The user's business details as stored on the device.
 */
object BusinessInfo {
    val businessId: String
        get() = Preferences.getString(BusinessInfoKeys.ID.key)

    val businessName: String
        get() = Preferences.getString(BusinessInfoKeys.NAME.key)

    val businessIdType: String
        get() = Preferences.getString(BusinessInfoKeys.TYPE.key)
}
