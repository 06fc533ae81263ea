/*
 * Decides whether a VerifiedUser may continue, and if not, shows a warning dialog whose confirm
 * action opens the support channel named by the user's supportType. The check returns true unless
 * the AppUtils feature flag is on and the user is present with verified equal to false. In that
 * case the dialog is shown and false is returned at once, whatever the user then picks. The chat
 * channels open only when ShareIntentHelper.config reports them as initialized; otherwise a toast
 * is shown.
 */
package com.dravirel.module.utils.validator

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.dravirel.module.pojos.SupportType
import com.dravirel.module.pojos.VerifiedUser
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.ShareIntentHelper
import com.freshchat.consumer.sdk.Freshchat
import com.dranebex.ui.Dranebex
import uk.co.dranora.R

object ValidatorHelper {

    @JvmStatic
    fun isValidUser(context: FragmentActivity, user: VerifiedUser?): Boolean {
        // A null user or a null verified value passes the check; only an explicit false blocks.
        if (AppUtils.isFeatureEnabled() && user != null && user.verified == false) {
            // Title, description and support text are force-unwrapped, so a blocked user missing
            // any of them throws before the dialog call.
            ViewRouter.instance.warnWithConfirmAndCancel(
                context, user.title!!, user.description!!, user.supportText!!, context.getString(R.string.dismiss),
                {
                    when (user.supportType!!) {

                        SupportType.DRANEBEX -> {
                            if (ShareIntentHelper.config.isDranebexChatInitialized) {
                                Dranebex.getInstance().open()
                            } else {
                                AppUtils.showToast(context.getString(R.string.something_went_wrong))
                            }
                        }

                        SupportType.FRESHCHAT -> {
                            if (ShareIntentHelper.config.freshChatInitialized) {
                                Freshchat.showConversations(context)
                            } else {
                                AppUtils.showToast(context.getString(R.string.something_went_wrong))
                            }
                        }

                        SupportType.EMAIL -> {
                            ShareIntentHelper.sendEmail(context, arrayOf(
                                ShareIntentHelper.config.supportEmail!!))
                        }

                        SupportType.PHONE -> {
                            val uri = Uri.parse("tel:${ServicesModel.instance().supportPhoneNumber}")
                            // ACTION_CALL needs the call permission; if it is refused, the
                            // SecurityException is caught and the dialer opens with the number
                            // filled in.
                            try {
                                context.startActivity(Intent(Intent.ACTION_CALL, uri))
                            } catch (e: SecurityException) {
                                context.startActivity(Intent(Intent.ACTION_DIAL, uri))
                            }
                        }

                        SupportType.WHATSAPP ->
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri
                                .parse("https://wa.me/${ServicesModel.instance().supportPhoneNumber}")))

                        else -> {
                        }
                    }
                }
            )
            return false
        }
        return true
    }
}
