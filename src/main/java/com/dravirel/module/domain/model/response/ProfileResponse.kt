/*
 * Carries a user's profile on top of ResponseBean. Only uid is required; every other field may be
 * null.
 */
package com.dravirel.module.domain.model.response

import com.dravirel.module.pojos.ResponseBean

class ProfileResponse(
    var uid: String,
    var fullName: String?,
    var phoneNumber: String?,
    var email: String?,
    var birthDate: String?,
    var gender: String?
) : ResponseBean()
