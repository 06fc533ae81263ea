package com.dravirel.module.domain.model.request

import com.dravirel.module.pojos.Address

/**
 * The body of `saveAddress`: the address to create or (with its code) update.
 */
data class AddressSaveParam(val address: Address)
