/*
 * Groups the profile screen's settings as mutable Config values that all have defaults, so the
 * model can be built with no arguments.
 */
package com.dravirel.module.domain.model.response

data class ProfileScreen(

    var section: Config = Config("Splash Screen", "First Screen App"),

    var showRecentOrdersInProfile: Config = Config("Something", null, true, null),
    var showWalletInProfile: Config = Config("Something", null, true, null),
    var showReferFriendInProfile: Config = Config("Something", null, true, null),
    var showPromoCodesInProfile: Config = Config("Something", null, true, null),

)
