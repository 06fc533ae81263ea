/*
 * A bottom sheet for viewing and editing the signed-in user's name, email, phone, gender and
 * birthdate, and for sending changes to the server. onViewCreated fills the fields from
 * Preferences at once, then calls Api getProfile. Its callback wires the click listeners and fills
 * the fields again. The gender and date pickers write into the sheet's fields and state, and the
 * birthdate is kept in a companion variable that DatePickerFragment also writes. Confirm runs
 * update, which validates the form, sends gender and birthdate as separate requests, then either
 * routes to phone verification or saves the details, and finally dismisses the sheet.
 */
package com.dravirel.module.presentation.profile

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.profile.ui.HiltBottomSheetFragment
import com.dravirel.module.api.Api
import com.dravirel.module.api.DravirelRequest
import com.dravirel.module.api.RestClient
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.FragmentAccountInfoBinding
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.UserKeys
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.DebugLog
import org.json.JSONObject
import prefs.Preferences
import uk.co.dranora.R
import java.util.Calendar

class AccountInfoSheet : HiltBottomSheetFragment() {

    /**
     * Set in onCreateView, so any binding access before the view exists throws.
     */
    private lateinit var binding: FragmentAccountInfoBinding
    /**
     * Filled in onViewCreated. Indices 0, 1 and 2 match the codes "m", "f" and "o", and the !!
     * reads in populateFields and onGenderSelected rely on this being set first.
     */
    private var genderItems: Array<CharSequence>? = null
    private val phoneUtil = PhoneNumberUtil.getInstance()
    /**
     * Set from the country picker at the start of update, before validate, which rejects an empty
     * value.
     */
    private var countryIso = ""
    /**
     * Loaded on the first failed check, from the host activity, so it needs the sheet to be
     * attached.
     */
    private val shake: Animation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.shake)
    }

    /**
     * These start from the stored values when the sheet is built; populateFields reloads them and
     * update overwrites them with the edited text.
     */
    private var name = Preferences.getString(UserKeys.NAME.key)
    private var email = Preferences.getString(UserKeys.EMAIL.key)
    private var phone = Preferences.getString(UserKeys.PHONE.key)
    private var gender = Preferences.getString(UserKeys.GENDER.key)
    private var authProvider = Preferences.getString(UserKeys.AUTH_PROVIDER.key)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_account_info,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before populateFields, which indexes into this array.
        genderItems = arrayOf(
            resources.getString(R.string.male),
            resources.getString(R.string.female),
            resources.getString(R.string.other)
        )
        // Fills the fields from stored values right away. Click listeners are only attached in the
        // getProfile callback, so taps before it arrives do nothing.
        populateFields()
        Api.getInstance().getProfile(requireActivity() as MyAppCompatActivity) {
            setClickListeners()
            populateFields()
        }
    }

    private fun setClickListeners() {
        binding.birthdateField.setOnClickListener {
            showDatePicker(this)
        }
        binding.genderField.setOnClickListener {
            showGenderDialog(this)
        }
        binding.confirmButton.setOnClickListener {
            update(this)
        }
    }

    fun populateFields() {
        name = Preferences.getString(UserKeys.NAME.key)
        email = Preferences.getString(UserKeys.EMAIL.key)
        phone = Preferences.getString(UserKeys.PHONE.key)
        gender = Preferences.getString(UserKeys.GENDER.key)
        birthdate = Preferences.getString(UserKeys.BIRTHDATE.key)
        authProvider = Preferences.getString(UserKeys.AUTH_PROVIDER.key)
        binding.nameField.setText(name)
        // Any stored email that begins with "null" is shown as an empty field.
        if (email.indexOf("null") == 0) email = ""
        binding.emailField.setText(email)
        // Without OTP login the phone number and country picker are locked. validate then skips
        // the phone checks, and update keeps the stored number.
        val isOTPVerificationEnabled =
            model.config?.authentication?.loginWithOtpEnabled?.value == true
        if (!isOTPVerificationEnabled) {
            binding.phoneNumberField.isEnabled = false
            binding.ccp.isFocusable = false
            binding.ccp.isClickable = false
        }
        // Checks the global UserInfo.authProvider, not the local authProvider field.
        // Phone-signed-in accounts don't see the phone block at all.
        if (UserInfo.authProvider.equals("phone", true)) {
            binding.phoneLayout.visibility = View.GONE
        } else if (!phone.isBlank()) {
            // Parsing with an empty region only accepts numbers in international form. For
            // example, "+447911123456" gives country code 44 and national number 7911123456. Any
            // failure gives a pair of nulls, so the raw stored string is shown instead.
            val phoneNumber =
                try {
                    val parsed =
                        phoneUtil.parse(phone, "")
                    Pair(parsed.countryCode, parsed.nationalNumber)
                } catch (e: Exception) {
                    Pair(null, null)
                }
            if (phoneNumber.first != null) {
                binding.ccp.setCountryForPhoneCode(phoneNumber.first!!)
            }
            if (phoneNumber.second != null) {
                binding.phoneNumberField.setText(phoneNumber.second.toString())
            } else {
                binding.phoneNumberField.setText(phone)
            }
        }
        // birthdate is the companion variable, so this clean-up changes the value that update
        // later sends and saves.
        if (birthdate.indexOf("null") == 0) birthdate = ""
        binding.birthdateField.setText(birthdate)
        // Stored codes are matched case-insensitively. An empty or unknown code leaves the field
        // blank, and update then skips the gender request.
        if (gender.equals("m", true)) {
            binding.genderField.setText(genderItems!![0])
        } else if (gender.equals("f", true)) {
            binding.genderField.setText(genderItems!![1])
        } else if (gender.equals("o", true)) {
            binding.genderField.setText(genderItems!![2])
        } else {
            binding.genderField.setText("")
        }
    }

    /**
     * The dialog always opens on today's date, not the stored birthdate. A picked date is written
     * both to the shared companion birthdate and to the given view.
     */
    @Suppress("DEPRECATION")
    class DatePickerFragment(private val birthdateView: TextView? = null) : DialogFragment(),
        DatePickerDialog.OnDateSetListener {

        /**
         * Calendar.MONTH is zero-based, which is what DatePickerDialog expects.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c: Calendar = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            val day = c.get(Calendar.DAY_OF_MONTH)
            return DatePickerDialog(requireActivity(), this, year, month, day)
        }

        /**
         * The month comes in zero-based and is shifted, with no zero padding. For example, 5 March
         * 1990 becomes "5 / 3 / 1990".
         */
        override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
            birthdate = "$day / ${month + 1} / $year"
            birthdateView?.text = birthdate
        }
    }

    /**
     * These helpers take the sheet as an argument and reach its private members. The birthdate
     * here is static, so every sheet instance shares it and it lasts beyond any one sheet.
     */
    companion object {
        /** The confirm button: sends the edited details (same as its click listener). */
        @JvmStatic
        fun saveDetails(sheet: AccountInfoSheet) = update(sheet)

        // Shared with DatePickerFragment, which stores the picked date here
        private var birthdate = Preferences.getString(UserKeys.BIRTHDATE.key)

        /**
         * Hides the keyboard first so it doesn't cover the dialog. The fragment is shown under the
         * "datePicker" tag, and the picked date is written into birthdateField.
         */
        @JvmStatic
        fun showDatePicker(it: AccountInfoSheet) {
            AppUtils.hideKeyboard(it.requireActivity())
            val datePickerDialogFragment =
                DatePickerFragment(it.binding.birthdateField)
            datePickerDialogFragment.show(
                it.requireActivity().supportFragmentManager,
                "datePicker"
            )
        }

        /**
         * A status that begins with "valid" counts as success. On success the shared birthdate is
         * stored in its " / " form, not the dashed form that was sent.
         */
        @JvmStatic
        fun onBirthdateSaved(
            context: Context?, it: AccountInfoSheet, response: JSONObject
        ) {
            if (AppUtils.getStatus(response).indexOf("valid") == 0) {
                DebugLog.log("saved")
                Preferences.save(context, UserKeys.BIRTHDATE.key, birthdate)
            } else {
                Toast.makeText(
                    context, context?.getString(R.string.failed_update_birthday), Toast.LENGTH_LONG
                ).show()
            }
        }

        /**
         * Starts from "m", so index 0 and any index other than 1 or 2 select male.
         */
        @JvmStatic
        fun onGenderSelected(it: AccountInfoSheet, which: Int) {
            it.gender = "m"
            when (which) {
                1 -> {
                    it.binding.genderField.setText(it.genderItems!![1])
                    it.gender = "f"
                }
                2 -> {
                    it.binding.genderField.setText(it.genderItems!![2])
                    it.gender = "o"
                }
                else -> {
                    it.binding.genderField.setText(it.genderItems!![0])
                }
            }
        }

        /**
         * Offers the localized genderItems as a list. Tapping an entry passes its index to
         * onGenderSelected.
         */
        @JvmStatic
        fun showGenderDialog(it: AccountInfoSheet) {
            AppUtils.hideKeyboard(it.requireActivity())
            val builder = AlertDialog.Builder(it.requireActivity())
            builder.setTitle(it.getString(R.string.pick_gender))
            builder.setItems(it.genderItems) { _, which -> onGenderSelected(it, which) }
            val dialog = builder.create()
            dialog.show()
        }

        /**
         * Returns an empty string when every check passes. Otherwise it returns the first message
         * met, checking name, then phone, then email. Each failure re-enables the confirm button
         * and shakes the field at fault. The phone checks are skipped for accounts signed in by
         * phone and when the phone field is disabled.
         */
        private fun validate(it: AccountInfoSheet): String {
            if (it.binding.nameField.text.isEmpty()) {
                val error = it.getString(R.string.invalid_name)
                it.binding.nameField.startAnimation(it.shake)
                it.binding.confirmButton.isEnabled = true
                return error
            }
            if (UserInfo.authProvider != "phone" && it.binding.phoneNumberField.isEnabled) {
                if (it.countryIso.isEmpty()) {
                    it.binding.ccp.startAnimation(it.shake)
                    val error = it.getString(R.string.invalid_phone)
                    it.binding.confirmButton.isEnabled = true
                    return error
                }
                if (it.binding.phoneNumberField.text.isEmpty()) {
                    it.binding.phoneNumberField.startAnimation(it.shake)
                    val error = it.getString(R.string.invalid_phone)
                    it.binding.confirmButton.isEnabled = true
                    return error
                }
            }
            if (!AppUtils.isValidEmail(it.binding.emailField.text.toString())) {
                val error = it.getString(R.string.invalid_email)
                it.binding.emailField.startAnimation(it.shake)
                it.binding.confirmButton.isEnabled = true
                return error
            }
            return ""
        }

        private fun update(it: AccountInfoSheet) {
            // Read before validate, which fails when no country code is selected.
            it.countryIso = it.binding.ccp.selectedCountryNameCode
            val error = validate(it)
            // On failure only the error is shown; validate has already re-enabled the button and
            // shaken the field.
            if (error.isEmpty()) {
                AppUtils.showLoading()
                it.name = it.binding.nameField.text.toString().trim()
                it.email = it.binding.emailField.text.toString().trim()
                // Phone-auth accounts and a disabled phone field keep the stored number. Others are
                // parsed against the chosen country and saved in E.164 form, e.g. "+447911123456".
                it.phone = if (UserInfo.authProvider == "phone" || !it.binding.phoneNumberField.isEnabled) {
                    it.phone
                } else {
                    val phoneNumber =
                        try {
                            it.phoneUtil.parse(it.binding.phoneNumberField.text, it.binding.ccp.selectedCountryNameCode)
                        } catch (e: NumberParseException) {
                            null
                        }
                    // An unparseable or invalid number stops everything here, before any request
                    // is sent or the sheet is dismissed, and loading is hidden again.
                    if (phoneNumber == null || !it.phoneUtil.isValidNumber(phoneNumber)) {
                        it.binding.phoneNumberField.startAnimation(it.shake)
                        AppUtils.showError(it.getString(R.string.invalid_phone))
                        AppUtils.hideLoading()
                        it.binding.confirmButton.isEnabled = true
                        return
                    }
                    it.phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
                }
                // Sent only when the field shows a label. The code and context are copied into
                // locals so the callback stores the value that was sent, even if the sheet's state
                // changes later.
                if (it.binding.genderField.text.isNotEmpty()) {
                    val request = JSONObject()
                    try {
                        request.put("gender", it.gender)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val gender = it.gender
                    val context = it.context
                    DravirelRequest(context,
                        "updateGender",
                        request,
                        { response ->
                            if (AppUtils.getStatus(response).indexOf("valid") == 0) {
                                Preferences.save(context, UserKeys.GENDER.key, gender)
                            }
                        },
                        { requestError ->
                            Toast.makeText(context, requestError.message, Toast.LENGTH_LONG).show()
                        }
                    )
                        .run { RestClient.getInstance(it.requireContext()).addToRequestQueue(this) }
                }
                // The shared birthdate is sent with " / " turned into dashes. For example, "5 / 3
                // / 1990" is sent as "5-3-1990".
                if (it.binding.birthdateField.text.isNotEmpty()) {
                    val request = JSONObject()
                    try {
                        request.put(
                            UserKeys.BIRTHDATE.key, birthdate.replace(" / ", "-")
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val context = it.context
                    DravirelRequest(
                        context,
                        "updateBirthdate",
                        request,
                        { response -> onBirthdateSaved(context, it, response) },
                        { _ ->
                            Toast.makeText(
                                context, context?.getString(R.string.failed_update_birthday), Toast.LENGTH_LONG
                            ).show()
                        }
                    ).run {
                        RestClient.getInstance(it.requireContext())
                            .addToRequestQueue(this)
                    }
                }
                // A changed phone number goes through OTP verification when that login is enabled
                val phoneNoChanged = !it.phone.equals(UserInfo.phone, true)
                // The comparison with UserInfo.phone ignores case. An unchanged number, or OTP
                // login being off, goes straight to updateUserDetails.
                val verifyPhone = phoneNoChanged && it.model.config?.authentication?.loginWithOtpEnabled?.value == true
                if (verifyPhone) {
                    ViewRouter.getInstance().verifyPhone(it.requireActivity(), it.phone)
                } else {
                    // After the result, the sheet's values are written to Preferences, and
                    // hideLoading is launched on the main dispatcher whatever thread the callback
                    // comes on.
                    Api.getInstance().updateUserDetails(
                        it.context, it.name, it.email, it.phone, onResult = {
                            saveToPreferences(it)
                            CoroutineScope(Dispatchers.Main).launch {
                                AppUtils.hideLoading()
                            }
                        }
                    )
                }
                // Dismisses right after the requests are queued, without waiting for their
                // replies. The callbacks still hold the captured context and sheet.
                it.dismiss()
            } else {
                AppUtils.showError(error)
            }
        }

        /**
         * Uses Preferences.put with the sheet's current values and the shared birthdate in its " /
         * " form. This runs even though the gender and birthdate requests save their own keys on
         * success.
         */
        private fun saveToPreferences(it: AccountInfoSheet) {
            Preferences.put(UserKeys.NAME.key, it.name)
            Preferences.put(UserKeys.EMAIL.key, it.email)
            Preferences.put(UserKeys.PHONE.key, it.phone)
            Preferences.put(UserKeys.GENDER.key, it.gender)
            Preferences.put(UserKeys.BIRTHDATE.key, birthdate)
        }
    }
}
