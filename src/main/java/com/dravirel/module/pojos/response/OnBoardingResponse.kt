package com.dravirel.module.pojos.response

/**
 * The answer of `public/onBoarding`: message "valid" and the pages.
 */
class OnBoardingResponse {
    var message: String? = null
    var data: List<OnBoarding>? = null
}
