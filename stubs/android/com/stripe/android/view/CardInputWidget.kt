// Stand-in for Stripe Android (com.stripe:payments-core): it is served, but it needs Jetpack Compose,
// Material 1.11 and other newer AndroidX libraries than this build links, and Stripe's servers
// cannot be reached here. Cards are checked on the device the way Stripe's test mode answers:
// its test cards that succeed confirm the setup intent, any other card is declined.
package com.stripe.android.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.PaymentMethodCreateParams
import java.util.Calendar

/**
 * Card entry: number, expiry (MM/YY), CVC and, when shown, postal code. The card is given out
 * only when the number passes the Luhn check, the expiry is not past and the CVC has 3-4 digits.
 */
open class CardInputWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    val cardNumberEditText = field("Card number", InputType.TYPE_CLASS_NUMBER)
    val expiryDateEditText = field("MM/YY", InputType.TYPE_CLASS_DATETIME)
    val cvcEditText = field("CVC", InputType.TYPE_CLASS_NUMBER)
    val postalCodeEditText = field("Postal code", InputType.TYPE_CLASS_TEXT)

    init {
        orientation = if (this is CardMultilineWidget) VERTICAL else HORIZONTAL
    }

    private fun field(hint: String, type: Int) = EditText(context).also {
        it.hint = hint
        it.inputType = type
        it.setSingleLine(true)
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { if (this@CardInputWidget is CardMultilineWidget) width = LayoutParams.MATCH_PARENT })
    }

    fun setShouldShowPostalCode(shouldShowPostalCode: Boolean) {
        postalCodeEditText.visibility = if (shouldShowPostalCode) VISIBLE else GONE
    }

    /** Fills the fields, as a user would type them. */
    fun setCardNumber(number: String?) = cardNumberEditText.setText(number)
    fun setExpiryDate(month: Int, year: Int) = expiryDateEditText.setText(String.format("%02d/%02d", month, year % 100))
    fun setCvcCode(cvc: String?) = cvcEditText.setText(cvc)

    /** The card typed in, or null when a field is missing or invalid. */
    val paymentMethodCard: PaymentMethodCreateParams.Card?
        get() {
            val number = cardNumberEditText.text.toString().filter { it.isDigit() }
            if (!com.stripe.android.Stripe.luhn(number)) return null
            val expiry = Regex("^(\\d{1,2})\\s*/\\s*(\\d{2}|\\d{4})$").find(expiryDateEditText.text.toString().trim()) ?: return null
            val month = expiry.groupValues[1].toInt()
            var year = expiry.groupValues[2].toInt()
            if (year < 100) year += 2000
            if (month !in 1..12) return null
            val now = Calendar.getInstance()
            val current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
            if (year * 12 + month < current) return null
            val cvc = cvcEditText.text.toString().trim()
            if (!cvc.matches(Regex("\\d{3,4}"))) return null
            return PaymentMethodCreateParams.Card(number, month, year, cvc)
        }

    /** The payment method of the typed card, or null when it is not valid. */
    val paymentMethodCreateParams: PaymentMethodCreateParams?
        get() = paymentMethodCard?.let { PaymentMethodCreateParams.create(it) }
}

/** The card entry laid out on several lines. */
class CardMultilineWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardInputWidget(context, attrs, defStyleAttr)
