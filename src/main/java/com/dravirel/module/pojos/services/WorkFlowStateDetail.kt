package com.dravirel.module.pojos.services

import java.io.Serializable

/**
 * One state of an order's workflow as listed on the order screen (title, subtitle, time, color).
 */
class WorkFlowStateDetail : Serializable {
    var title: String? = null
    var subtitle: String? = null
    var elapsedTime: String? = null
    var color: String? = null
    var isCanceled: Boolean? = null
}
