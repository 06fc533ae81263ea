package com.dravirel.module.domain.model.request

/**
 * The body of `deleteAddress/`: the saved address's code and the app's hash.
 */
data class AddressDeleteParam(val hash: String, val code: String)
