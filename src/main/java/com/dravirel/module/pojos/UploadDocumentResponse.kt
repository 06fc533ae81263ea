package com.dravirel.module.pojos

/**
 * Where an uploaded document can be fetched.
 */
class UploadDocumentResponse {
    var documentURL: String? = null
}
