package com.dravirel.module.pojos.response

/**
 * The answer of `languages/{operationUid}`: message "valid" and the language codes.
 */
class LanguagesResponse {
    var message: String? = null
    val languages: List<String>? = null
}
