/*
 * Holds a group of response settings, each held as a Config, and supplies a default Config for
 * every one so a General can be built with no input. Most defaults pass only a label, and only
 * section passes a second text argument.
 */
package com.dravirel.module.domain.model.response

/**
 * Every property is a var with a default, so Kotlin gives a no-argument constructor and fields can
 * be reassigned later; equals, hashCode and copy cover all of them. Seven defaults pass null and
 * true as extra Config arguments.
 */
data class General(
    var section: Config = Config("Splash Screen", "First Screen App"),
    var enableAcceptPrivacy: Config = Config("Something"),
    var enableAdjust:Config = Config("Something") ,
    var showFullWidthStores: Config = Config("Something"),
    var showFullWidthItem: Config = Config("Something"),
    var additionalInfoIsRequired: Config = Config("Something"),
    var showProductSuggestions: Config = Config("Something",null,true),
    var changeArabicFont: Config = Config("Something"),
    var showTabIndicator: Config = Config("Something",null,true),
    var textButtonAllCaps: Config = Config("Something",null,true),
    var showFeedbackPopup: Config = Config("Something",null,true),
    var showAlternatives: Config = Config("Something"),
    var roundItems: Config = Config("Something",null,true),
    var cartHasBackground: Config = Config("Something",null,true),
    var showAppRating: Config = Config("Something",null,true),
    var showAddressString: Config = Config("Something"),
    var showCurrencyBeforeAmount: Config = Config("Something"),
    var showMoreAddressDetails: Config = Config("Something"),
    var enableWebEngage: Config = Config("Something"),
    var animateActivityTransitions: Config = Config("Something"),
)
