package com.dravirel.module.pojos

/**
 * The answer of `businessInfo/{uid}`: message "valid" and the business details.
 */
class OnBusinessInformationResponse {
    var message: String? = null
    var businessInfo: BusinessInformation? = null
}
