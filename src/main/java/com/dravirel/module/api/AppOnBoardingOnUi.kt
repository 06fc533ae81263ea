/*
 * On the UI thread, a valid onboarding response has its items sorted by sortOrder, stored in
 * api.model and passed to onResult.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.pojos.response.OnBoarding
import com.dravirel.module.pojos.response.OnBoardingResponse

internal class AppOnBoardingOnUi(val response: OnBoardingResponse?, val onResult: (List<OnBoarding>) -> Unit, val api : Api) :
    (Context) -> Unit {
    override fun invoke(p1: Context) {
        if(response?.message.equals("valid", true)){

            response?.data?.let { data ->
                val sortedItems = data.sortedWith(OnBoardingSortComparator())
                api.model.onBoardingItems = sortedItems
                onResult(sortedItems)
                // Returning skips the empty-list fallback. A valid response with null data falls
                // through and still reports an empty list.
                return
            }
        }

        onResult(emptyList())
    }
}
