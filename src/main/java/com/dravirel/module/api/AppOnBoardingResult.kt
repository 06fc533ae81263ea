/*
 * Receives the onboarding response and drops the Throwable. It then schedules AppOnBoardingOnUi on
 * the UI thread through Anko's runOnUiThread with the same onResult and api.
 */
package com.dravirel.module.api

import android.content.Context
import com.dravirel.module.pojos.response.OnBoarding
import com.dravirel.module.pojos.response.OnBoardingResponse
import org.jetbrains.anko.runOnUiThread

internal class AppOnBoardingCallback(
    val context: Context, val onResult: (List<OnBoarding>) -> Unit, val api : Api
) : (OnBoardingResponse?, Throwable?) -> Unit {
    override fun invoke(p1: OnBoardingResponse?, p2: Throwable?) {
        context.runOnUiThread(AppOnBoardingOnUi(p1, onResult, api))
    }
}
