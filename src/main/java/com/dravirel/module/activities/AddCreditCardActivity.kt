package com.dravirel.module.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import app.image.CardFieldKeyListener
import app.image.ExpiryFieldKeyListener

import com.dravirel.module.api.Api
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.ActivityAddCardBinding
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.services.CreditCardParam

import java.util.Calendar

import app.search.ViewClickListener

import uk.co.dranora.R

import unnamed.PaymentGateway

/**
 * Validates the card number, expiry and CVV typed by the user, then hands the card to the payment
 * gateway.
 */
class AddCreditCardActivity : MyAppCompatActivity() {

    lateinit var binding: ActivityAddCardBinding

    override val screenName: String
        get() = "Add Card"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_card)
        // Without a checkout key the layout is shown but no listeners are attached, so nothing can
        // be submitted.
        if (servicesModel.checkoutProdKey == null) {
            return
        }
        binding.expiryField.setOnKeyListener(ExpiryFieldKeyListener(this))
        binding.addCreditCard.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(v: View) {
                val cardNumber: String = binding.creditCardField.text.toString()
                val expDate: String = binding.expiryField.text.toString()
                val cvv: String = binding.cvv.text.toString()
                // Only spaces and dashes are stripped, e.g. "4111 1111-1111 1111" becomes
                // "4111111111111111". Any other non-digit fails the check below.
                var tmpNumber = cardNumber.replace(" ".toRegex(), "")
                tmpNumber = tmpNumber.replace("-".toRegex(), "")
                // Spaces and dashes become slashes. A 3-character date is zero-padded and then
                // split 2/2, e.g. "125" becomes "0125" and then "01/25".
                var tmpDate = expDate.replace(" ".toRegex(), "/")
                tmpDate = tmpDate.replace("-".toRegex(), "/")
                if (tmpDate.length == 3) tmpDate = "0$tmpDate"
                if (tmpDate.length == 4) tmpDate = tmpDate.substring(0, 2) + "/" + tmpDate.substring(2)
                var valid = true
                // Only digits are checked here, with no length limit. An empty number fails
                // because the pattern needs at least one digit.
                if (!Regex("[0-9]+").matches(tmpNumber)) {
                    Toast.makeText(context, getString(R.string.wrong_card_number), Toast.LENGTH_SHORT).show()
                    valid = false
                } else {
                    val dateParts: Array<String> = tmpDate.split("/").toTypedArray()
                    var month: String
                    var year: String
                    // Exactly one slash is required, so "05/25/1" is rejected.
                    if (dateParts.size != 2) {
                        Toast.makeText(context, getString(R.string.wrong_expiry_date), Toast.LENGTH_SHORT).show()
                        valid = false
                    } else {
                        month = dateParts[0]
                        if (month.length == 1) month = "0$month"
                        if (!Regex("[0-9]+").matches(month) || month.length != 2) {
                            Toast.makeText(context, getString(R.string.wrong_expiry_month), Toast.LENGTH_SHORT).show()
                            valid = false
                        } else {
                            try {
                                val imonth: Int = month.toInt()
                                if (imonth < 1 || imonth > 12) {
                                    Toast.makeText(context, getString(R.string.wrong_expiry_month), Toast.LENGTH_SHORT).show()
                                    valid = false
                                }
                            } catch (ex: Exception) {
                                Toast.makeText(context, getString(R.string.wrong_expiry_month), Toast.LENGTH_SHORT).show()
                                valid = false
                            }
                            // Validation stops at the first invalid field
                            if (valid) {
                                year = dateParts[1]
                                // A four-digit year keeps its last two digits, e.g. "2027" becomes
                                // "27". Any other length except 2 is rejected.
                                if (year.length == 4) year = year.substring(2)
                                if (!Regex("[0-9]+").matches(year) || year.length != 2) {
                                    Toast.makeText(context, getString(R.string.wrong_expiry_year), Toast.LENGTH_SHORT).show()
                                    valid = false
                                } else {
                                    try {
                                        val iyear: Int = year.toInt()
                                        // The year is compared with the current year mod 1000. If
                                        // that value is 30, only years 30 through 40 pass.
                                        if (iyear < Calendar.getInstance()[Calendar.YEAR] % 1000) {
                                            Toast.makeText(context, getString(R.string.wrong_expiry_year), Toast.LENGTH_SHORT).show()
                                            valid = false
                                        }
                                        if (iyear > Calendar.getInstance()[Calendar.YEAR] % 1000 + 10) {
                                            Toast.makeText(context, getString(R.string.wrong_expiry_year), Toast.LENGTH_SHORT).show()
                                            valid = false
                                        }
                                    } catch (ex: Exception) {
                                        Toast.makeText(context, getString(R.string.wrong_expiry_year), Toast.LENGTH_SHORT).show()
                                        valid = false
                                    }
                                    if (valid) {
                                        // The CVV must be all digits, at least 3 long, with no
                                        // upper limit.
                                        if (!Regex("[0-9]+").matches(cvv) || cvv.length < 3) {
                                            Toast.makeText(context, getString(R.string.wrong_cvv), Toast.LENGTH_SHORT).show()
                                            valid = false
                                        } else {
                                            // Month and year are normalized again from tmpDate,
                                            // the same way as above, before conversion to Int.
                                            var monthParts: Array<String> = tmpDate.split("/").toTypedArray()
                                            month = monthParts[0]
                                            if (month.length == 1) month = "0$month"
                                            year = monthParts[1]
                                            if (year.length == 4) year = year.substring(2)
                                            val creditCard = CreditCardParam()
                                            creditCard.name = UserInfo.name
                                            creditCard.email = UserInfo.email
                                            creditCard.expiryMonth = month.toInt()
                                            creditCard.expiryYear = year.toInt()
                                            creditCard.cardNumber = tmpNumber
                                            creditCard.cvv = cvv
                                            // If the gateway cannot be created or cast, iGateway
                                            // stays null and the submit is skipped with no
                                            // message.
                                            var iGateway: IPaymentGateway? = null
                                            try {
                                                iGateway = PaymentGateway::class.java.newInstance() as IPaymentGateway
                                            } catch (e: Exception) {
                                                e.toString()
                                            }
                                            // The card is saved only inside the gateway callback,
                                            // and the activity finishes after the save callback.
                                            iGateway?.submitCreditCard(this@AddCreditCardActivity, this@AddCreditCardActivity, creditCard) { req ->
                                                Api.getInstance().saveCreditCard(this@AddCreditCardActivity, req ?: return@submitCreditCard
                                                ) { finish() }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
        binding.expiryField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // This reacts only when characters were inserted, so deleting never reformats the
            // field.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, count: Int) {
                if (count != 0) {
                    val expDate: String = binding.expiryField.text.toString()
                    // Each run of non-digits becomes a single "/". A first digit from 2 to 9
                    // becomes a padded month, e.g. "5" becomes "05/".
                    var cleanExpDate: String = expDate.replace("[^0-9]+".toRegex(), "/")
                    val firstNumber: String = cleanExpDate.substring(0, 1)
                    if (!firstNumber.equals("0", ignoreCase = true) && !firstNumber.equals("1", ignoreCase = true)) {
                        cleanExpDate = ""
                        try {
                            firstNumber.toInt()
                            cleanExpDate = "0$firstNumber"
                        } catch (ex: Exception) {
                        }
                    }
                    if (cleanExpDate.length == 2) {
                        if (!cleanExpDate.contains("/")) cleanExpDate += "/"
                    }
                    // A slash at index 1 means a one-digit month, e.g. "1/" becomes "01/".
                    if (cleanExpDate.indexOf("/") == 1) {
                        cleanExpDate = "0$cleanExpDate"
                    }
                    // The text is capped at five characters, the MM/YY shape.
                    if (cleanExpDate.length > 5) cleanExpDate = cleanExpDate.substring(0, 5)
                    if (cleanExpDate.length >= 2) {
                        val secondNumber: String = cleanExpDate.substring(1, 2)
                        // A month starting with 1 may only continue with 0, 1 or 2, so "13"
                        // becomes "12/".
                        if (firstNumber.equals("1", ignoreCase = true) && !secondNumber.equals("0", ignoreCase = true) && !secondNumber.equals("1",
                                ignoreCase = true
                            ) && !secondNumber.equals("2", ignoreCase = true)) {
                            cleanExpDate = cleanExpDate.substring(0, 1) + "2/"
                        }
                    }
                    // setText fires this watcher again. Writing only when the text differs ends
                    // that recursion, and the cursor then moves to the end.
                    if (binding.expiryField.text.toString().compareTo(cleanExpDate) != 0) {
                        binding.expiryField.setText(cleanExpDate)
                        binding.expiryField.setSelection(cleanExpDate.length)
                    }
                }
            }
            override fun afterTextChanged(editable: Editable) {}
        })
        binding.creditCardField.setOnKeyListener(CardFieldKeyListener(this))
        binding.creditCardField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var secondNumber = ""
                if (count != 0) {
                    secondNumber = binding.creditCardField.text.toString()
                    // Each run of non-digits becomes a space. A space is inserted when the length
                    // reaches 5, 10 or 15, e.g. "12345" becomes "1234 5". The cap of 19 fits 16
                    // digits and 3 spaces.
                    secondNumber = secondNumber.replace("[^0-9]+".toRegex(), " ")
                    if (secondNumber.length == 5) secondNumber = secondNumber.substring(
                        0,
                        4
                    ) + " " + secondNumber.substring(4)
                    if (secondNumber.length == 10) secondNumber = secondNumber.substring(
                        0,
                        9
                    ) + " " + secondNumber.substring(9)
                    if (secondNumber.length == 15) secondNumber = secondNumber.substring(
                        0,
                        14
                    ) + " " + secondNumber.substring(14)
                    if (secondNumber.length > 19) secondNumber = secondNumber.substring(0, 19)
                    // Same guard as the expiry field: the text is replaced only when it changed,
                    // which stops this watcher from re-triggering itself.
                    if (binding.creditCardField.text.toString().compareTo(secondNumber) != 0) {
                        binding.creditCardField.setText(secondNumber)
                        binding.creditCardField.setSelection(secondNumber.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    companion object {
        /** Initial value of the card form's key handling flag. */
        const val INITIAL_FLAG = 0
    }
}
