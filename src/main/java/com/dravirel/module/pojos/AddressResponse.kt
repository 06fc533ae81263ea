package com.dravirel.module.pojos

/**
 * The answer of `saveAddress`: the address as saved.
 */
class AddressResponse : ResponseBean() {
    var address: Address? = null
}
