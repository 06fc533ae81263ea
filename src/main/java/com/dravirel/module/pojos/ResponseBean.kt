package com.dravirel.module.pojos

/**
 * The common part of the server's answers: a message ("valid"/"invalid"...), a status and a free
 * data payload.
 */
open class ResponseBean {
    var message: String? = null
    var status: String? = null
    @JvmField
    var data: Any? = null
}
