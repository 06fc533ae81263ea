/*
 * Carries the identity fields of a verified phone sign-in; only userUid is required, and
 * providerId defaults to null.
 */
package com.dravirel.module.feature_authentication.domain.model.response

import com.dravirel.module.pojos.ResponseBean

import com.google.gson.annotations.SerializedName

data class PhoneVerifyResponse(
  val displayName: String?,
  val email: String?,
  @SerializedName("phone")
  val phone: String?,
  val providerId: String? = null,
  val userUid: String,
): ResponseBean()
