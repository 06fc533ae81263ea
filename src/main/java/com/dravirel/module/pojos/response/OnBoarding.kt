package com.dravirel.module.pojos.response

import java.io.Serializable

/**
 * A page of the onboarding screens: background, icon and its place in the sequence.
 */
class OnBoarding : Serializable {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var backgroundImageUrl: String? = null
    var iconImageUrl: String? = null
    var sortOrder: Int? = null
}
