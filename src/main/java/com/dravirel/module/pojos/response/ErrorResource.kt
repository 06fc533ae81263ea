package com.dravirel.module.pojos.response

/**
 * An error answer of the server (HTTP 400–511): title, description, status and optional data.
 */
class ErrorResource(
    var title: String? = null,
    var description: String? = null,
    var status: String? = null,
    var data: Any? = null
)
