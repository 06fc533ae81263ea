/*
 * Onboarding request parameters; the locale default is read from ServicesModel each time an
 * instance is built.
 */
package com.dravirel.module.domain.model.request

import com.dravirel.module.ui.model.ServicesModel

data class GetOnBoardingParam(
    val appName: String,
    val appIdentifier: String? = null,
    val operationUid: String? = null,
    val locale: String = ServicesModel.instance().defaultLocale.language
)
