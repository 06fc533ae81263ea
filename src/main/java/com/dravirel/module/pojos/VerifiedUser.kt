package com.dravirel.module.pojos

import java.io.Serializable

/**
 * Whether the user is verified, with the texts and the support channel shown to an unverified one.
 */
class VerifiedUser : Serializable {
    var verified: Boolean? = null
    /** The short notice shown in the navigation bar (e.g. "You are not verified"). */
    var label: String? = null
    var title: String? = null
    var description: String? = null
    var supportText: String? = null
    var supportType: SupportType? = null
}
