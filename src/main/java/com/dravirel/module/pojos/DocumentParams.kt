package com.dravirel.module.pojos

/**
 * The body of `public/uploadDocument`: a base64 document and its type ("audio" or "picture").
 */
class DocumentParams {
    var documentPath: String? = null
    var documentType: String? = null
}
