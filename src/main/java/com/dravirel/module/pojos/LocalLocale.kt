package com.dravirel.module.pojos

import com.dravirel.module.ui.model.ServicesModel

/**
 * Base of request bodies that carry the app's language as `locale`.
 */
open class LocalLocale {
    var locale: String = ServicesModel.instance().defaultLocale.language
}
