/*
 * Groups settings screen options as mutable Config defaults; all three flags pass true as Config's
 * third argument.
 */
package com.dravirel.module.domain.model.response

data class SettingScreen(

    var section: Config = Config("Splash Screen", "First Screen App"),

    var showBillingInfo: Config = Config("Something", null, true, null),
    var showFaqInSettings: Config = Config("Something", null, true, null),
    var showLanguageButtonOnSetting: Config = Config("Something", null, true, null),

)
