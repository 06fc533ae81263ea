/*
 * Time picker settings as two nullable Config properties; both defaults are non-null, but either
 * may later be assigned null.
 */
package com.dravirel.module.domain.model.response

data class TimePickerScreen (
    var section: Config? = Config("Order Deatil Screen", "In this screen you can see the complete detail of orders."),
    var showTodayDataForSchedule: Config? = Config("Show Pickup From Store Option", enable = true),
)
