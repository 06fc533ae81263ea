/*
 * Handles a permanent promo check. A usable result is applied through ViewRouter with
 * PermanentPromoApplied as its completion. Otherwise the promo code is cleared unless it was
 * already redeemed, and progress is hidden before onResult runs on the UI thread.
 */
package com.dravirel.module.api

import androidx.fragment.app.FragmentActivity
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils

internal class PermanentPromoCallback(val context: FragmentActivity, val api: Api, val onResult: () -> Unit) :
    (PromoResultBean?, Throwable?) -> Unit {
    override fun invoke(p1: PromoResultBean?, p2: Throwable?) {
        // The comparison is case-sensitive, so only exactly "invalid" is rejected; "INVALID" or a
        // null message still goes to applyPromo.
        if(p1 != null && !p1.message.equals("invalid", false)) {
            ViewRouter.instance.applyPromo(context, p1, PermanentPromoApplied(context, onResult))
            return
        }

        if(!api.model.hasPromoCodeRedeemed){
            api.model.clearPromoCode()
        }

        context.runOnUiThread {
            AppUtils.hideProgress()
            onResult()
        }
    }
}
