/*
 * Passes a non-null banner to onResult; a null banner produces no call at all.
 */
package com.dravirel.module.api

import com.dravirel.module.pojos.BannerDto

internal class BannerCallback(val onResult: (BannerDto) -> Unit) : (BannerDto?, Throwable?) -> Unit {
    override fun invoke(p1: BannerDto?, p2: Throwable?) {
        p1?.apply(onResult)
    }
}
