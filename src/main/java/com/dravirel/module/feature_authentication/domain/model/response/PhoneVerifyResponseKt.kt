/*
 * Maps a Firebase user into a PhoneVerifyResponse, taking the provider id from its provider list
 * when that list holds several entries.
 */
@file:JvmName("PhoneVerifyResponseKt")

package com.dravirel.module.feature_authentication.domain.model.response

import com.google.firebase.auth.FirebaseUser

fun FirebaseUser?.toPhoneVerifyResponse(): PhoneVerifyResponse {
  // A null receiver is not supported: the !! on the provider list size throws before userUid is
  // read.
  val displayName = this?.displayName
  val email = this?.email
  val phone = this?.phoneNumber
  // With more than one provider linked, the second entry holds the sign-in provider
  val providerId = if (this?.providerData?.size!! > 1) {
    this?.providerData?.get(1)!!.providerId
  } else {
    this?.providerId
  }
  val userUid = this?.uid!!

  return PhoneVerifyResponse(
    displayName = displayName,
    email = email,
    phone = phone,
    providerId = providerId,
    userUid = userUid,
  )
}
