/*
 * Routes a click to one of several screens through a single listener class, picked by the integer
 * id given at construction. Each id from 0 to 7 casts target to the type that branch expects and
 * runs its handler. Any other id treats target as the card payment activity and starts a Stripe
 * setup-intent confirmation. A target that does not match its id fails with a ClassCastException
 * only when the view is clicked.
 */
package app.address.create

import android.view.View
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.presentation.address.edit.EditDravirelFragment
import com.dravirel.module.presentation.cart.BasketFragment
import com.dravirel.module.presentation.checkout.CheckoutFragment
import com.dravirel.module.presentation.pick_drop.PickDropFragment
import com.dravirel.module.presentation.product.ProductFragment
import com.dravirel.module.presentation.profile.AccountInfoSheet
import app.timepicker.DaySchedule as DateTimeEntry
import app.timepicker.TimePickerView
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import uk.co.dranora.StripeCardPaymentGatewayActivity

/**
 * Every id fixes the type target must have, so the two must be created as a matching pair.
 */
class ClickDispatcher(private val target: Any, private val id: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> AddressDetailsDialogFragment.selectOther(target as AddressDetailsDialogFragment)
            1 -> EditDravirelFragment.handleClick(target as EditDravirelFragment)
            2 -> (target as BasketFragment).apply {
                onBackPressed()
            }
            3 -> CheckoutFragment.handleClick(target as CheckoutFragment)
            // Pending details are submitted only when the sheet's input checks pass; otherwise the
            // sheet shows its error and nothing is sent.
            4 -> {
                val sheet = target as PickDropFragment.DetailsSheet
                if (sheet.isInputValid()) {
                    sheet.submit(PickDropFragment.pendingDetails())
                } else {
                    sheet.showInputError()
                }
            }
            // serviceObject must be non-null when this runs, or the !! throws; productId is passed
            // as null when no product is loaded.
            5 -> {
                val fragment = target as ProductFragment
                ViewRouter.instance.goToServiceProvider(
                    fragment.mainActivity(),
                    fragment.viewModelState.serviceObject!!.slug,
                    productId = fragment.viewModelState.product?.id
                )
            }
            6 -> AccountInfoSheet.saveDetails(target as AccountInfoSheet)
            // The clicked view's tag must hold a DaySchedule; it is passed unchanged to the
            // picker's listener.
            7 -> {
                val picker = target as TimePickerView
                picker.listener.onEntrySelected(view.tag as DateTimeEntry)
            }
            else -> {
                // The button is disabled and dimmed first, so extra taps cannot start a second
                // confirmation while one is running.
                val activity = target as StripeCardPaymentGatewayActivity
                activity.binding.submitButton.isEnabled = false
                activity.binding.submitButton.alpha = 0.5f
                val paymentMethodCard = activity.binding.cardInput.paymentMethodCard
                val details = PaymentMethod.BillingDetails.Builder()
                    .setEmail(UserInfo.email)
                    .setPhone(UserInfo.phone)
                    .build()
                // paymentMethodCard is null when the card input holds no usable card. The button
                // is then restored to enabled and full opacity, and nothing is sent.
                if (paymentMethodCard != null) {
                    // The payment method carries the stored user's email and phone, and the setup
                    // intent is confirmed with the activity's client secret while the loading view
                    // is shown.
                    val params = PaymentMethodCreateParams.create(paymentMethodCard, details, null)
                    val confirmParams = ConfirmSetupIntentParams.create(params, activity.clientSecret)
                    AppUtils.hideKeyboard(null)
                    activity.binding.loadingView.root.visibility = View.VISIBLE
                    activity.stripe.confirmSetupIntent(activity, confirmParams)
                } else {
                    activity.binding.submitButton.isEnabled = true
                    activity.binding.submitButton.alpha = 1.0f
                }
            }
        }
    }
}
