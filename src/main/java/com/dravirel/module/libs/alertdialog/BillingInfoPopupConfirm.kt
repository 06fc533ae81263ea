/*
 * Callback, matching (Void?, Throwable?) -> Unit, that commits the billing popup. It stores the
 * name and VAT text into the settings' billing info, closes the popup, refreshes app data, and
 * then runs onConfirm if one is given. Both arguments are ignored, so it does the same whether or
 * not a Throwable arrives.
 */
package com.dravirel.module.libs.alertdialog

import com.dravirel.module.presentation.setting.BaseSettingsFragment
import com.dravirel.module.utils.AppUtils

internal class BillingInfoPopupConfirm(
    private val settings: BaseSettingsFragment,
    private val onConfirm: (() -> Unit)?
) : (Void?, Throwable?) -> Unit {
    override fun invoke(p1: Void?, p2: Throwable?) {
        settings.billingInfo.setBillingName(settings.nameInput.text.toString())
        settings.billingInfo.setBillingVat(settings.vatInput.text.toString())
        settings.dismissPopup()
        AppUtils.refreshData()
        onConfirm?.invoke()
    }
}
