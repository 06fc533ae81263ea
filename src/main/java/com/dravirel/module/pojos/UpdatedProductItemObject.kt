package com.dravirel.module.pojos

import com.dravirel.module.pojos.services.ProductCustomizationGroup

/**
 * A basket product whose customizations changed on the server (`products/customizations/validate`).
 */
class UpdatedProductItemObject {
    var id: String? = null
    var customizationItems: ArrayList<ProductCustomizationGroup>? = null
    var thirdPartyUid: String? = null
    var category: String? = null
}
