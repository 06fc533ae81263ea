package com.dravirel.module.pojos

/**
 * The signed-in user as `public/authenticate` returns it, with the session's JWT.
 */
class ActivateUserResponseBean : ResponseBean() {
    var uid: String? = null
    var phoneNumber: String? = null
    var fullName: String? = null
    var gender: String? = null
    var birthdate: String? = null
    var email: String? = null
    var jwtToken: String? = null
}
