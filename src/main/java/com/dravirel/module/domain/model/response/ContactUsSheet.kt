/*
 * Holds the contact sheet's settings; the WhatsApp flag starts off, since Config's value defaults
 * to false.
 */
package com.dravirel.module.domain.model.response

data class ContactUsSheet(
    var section: Config = Config(
        label = "Splash Screen",
        description = "First Screen App",
    ),
    var hasWhatsApp: Config = Config(
        label = "Something",
    )
)
