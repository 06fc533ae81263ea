/*
 * Groups search screen settings as mutable Config defaults; both flags pass Config a single
 * string.
 */
package com.dravirel.module.domain.model.response

data class SearchScreen(

    var section: Config = Config("Splash Screen", "First Screen App"),

    var homeSearchMerchantsOnly: Config = Config("Something"),
    var searchLayoutTypeEnabled: Config = Config("Something"),

)
