/*
 * Implements Rest.GenericResponse by calling the optional onError lambda and ignoring the
 * ErrorResource; a null lambda makes errors no-ops.
 */
package com.dravirel.module.api

import com.dravirel.module.pojos.response.ErrorResource

class CheckCredibilityCallback(val onError: (() -> Unit)?) : Rest.GenericResponse {
    override fun onError(resource: ErrorResource?) {
        onError?.invoke()
    }
}
