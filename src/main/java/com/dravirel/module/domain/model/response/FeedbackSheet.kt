/*
 * Holds feedback sheet settings; showing the service name starts switched on by default.
 */
package com.dravirel.module.domain.model.response

data class FeedbackSheet(
    var section: Config = Config(
        label = "Splash Screen",
        description = "First Screen App",
    ),
    var showServiceName: Config = Config(
        label = "Something",
        value = true,
    )
)
