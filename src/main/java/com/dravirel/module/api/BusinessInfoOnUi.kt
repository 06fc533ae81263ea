/*
 * On the UI thread, passes business information to onResult only when the message equals "valid"
 * ignoring case and the info is non-null; otherwise onResult is never called.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.pojos.BusinessInformation
import com.dravirel.module.pojos.OnBusinessInformationResponse

internal class BusinessInfoOnUi(val response: OnBusinessInformationResponse?, val onResult: (BusinessInformation) -> Unit) : (Context) -> Unit {
    override fun invoke(p1: Context) {

        if(response?.message.equals("valid", true)){

            response?.businessInfo?.apply(onResult)
        }
    }
}
