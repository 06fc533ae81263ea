/*
 * Base activity that applies a saved language before resources load, styles the window, and keeps
 * the shared ServicesModel pointed at the activity in front. attachBaseContext builds the locale
 * from stored preferences and hands super a localized context; onCreate later copies that base
 * context into `context`, which savePreference, selectLanguage and onStart depend on. onCreate
 * also sends users back to AuthActivity when ServicesModel is not initialized. onResume uses the
 * last sync time and preference flags to decide whether to return to the main view. Forward and
 * back transitions use mirrored slide animations when the default locale's language is "ar".
 */
package com.dravirel.module.core.base.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import prefs.AppPreferences
import com.dravirel.module.MainActivity
import com.dravirel.module.activities.OnBoardingActivity
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.pojos.LanguageOption
import com.dravirel.module.presentation.order.Data.DataViewModel
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.TooltipsManager
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.preference.PreferencesEnums
import java.util.Calendar
import java.util.Locale
import localization.LanguageUtils
import app.popup.ListAlertDialog
import logging.DebugLog
import uk.co.dranora.R

@Suppress("PropertyName")
abstract class MyAppCompatActivity : AppCompatActivity() {

    /**
     * Sent to Segment.screen on every onResume.
     */
    abstract val screenName: String
    @JvmField
    var servicesModel: ServicesModel = ServicesModel.instance()
    var viewRouter: ViewRouter = ViewRouter.getInstance()
    /**
     * Read at the very start of onCreate, before super.onCreate; false skips all status bar and
     * background styling.
     */
    var decorEnabled = true
    /**
     * Scoped to this activity by the viewModels delegate and created on first access.
     */
    val dataViewModel: DataViewModel by viewModels()

    /**
     * Assigned in onCreate, so reading it earlier, for example from attachBaseContext, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Uses `context`, so it is callable only after onCreate has run.
     */
    fun savePreference(key: String, value: Any) {
        AppPreferences.instance.putValue(context, key, value)
    }

    /**
     * Reads the "dravirel_preferences" file directly; a missing key reads as false.
     */
    fun getBooleanPreference(key: String): Boolean {
        val appContext = ServicesModel.instance().appContext
        val sharedPreferences = appContext.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(key, false)
    }

    /**
     * Only shows the chooser; it never applies the locale itself. A click dismisses the dialog,
     * marks SELECTED_LANGUAGE as true and passes the chosen locale to onConfirm, where a caller
     * can use applyLocale. The dialog cannot be cancelled with a button.
     */
    fun selectLanguage(onConfirm: ((Locale) -> Unit)?) {
        val systemLocales = LanguageUtils.getLanguageCodes(context)
        // With zero or one language code there is nothing to choose, so no dialog opens and
        // onConfirm is never called.
        if (systemLocales.size <= 1) return
        ListAlertDialog<LanguageOption>(this@MyAppCompatActivity, R.layout.list_popup_item_no_image).apply {
            setCancelableWithButton(false)
            setItems(ArrayList(LanguageUtils.getLanguageOptions(this@MyAppCompatActivity)))
            makeSelectable()
            setTitle(getString(R.string.select_language))
            setOnItemClickListener { item ->
                dismissDialog()
                AppPreferences.instance.saveValue(PreferencesEnums.SELECTED_LANGUAGE.key, true)
                onConfirm?.invoke(item.locale)
            }
            show()
        }
    }

    /**
     * Runs before onCreate, so it reads preferences through ServicesModel's appContext rather than
     * `context`, and it needs that appContext to be set already.
     */
    final override fun attachBaseContext(base: Context) {
        val sharedPreferences = ServicesModel.instance().appContext
            .getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE)
        val lang = sharedPreferences.getString(PreferencesEnums.SAVED_LANGUAGE.key, "") ?: ""
        // With no saved language, the locale falls back to the second code from getLanguageCodes,
        // or to the first when that list holds only one entry.
        val currentLocale = if (lang.isEmpty()) Locale(
            LanguageUtils.getLanguageCodes(base).joinToString(",")
                .split(",".toRegex()).dropLastWhile { it.isEmpty() }.let { codes -> codes.getOrElse(1) { codes[0] } }
        )
        else if (base.resources.getBoolean(R.bool.localizeByCountry) &&
            lang == LanguageUtils.getLanguageCodes(base).joinToString()
                .split(",".toRegex()).dropLastWhile { it.isEmpty() }[1]
        ) {
            // The saved country is added only in this branch; for example, language "en" with
            // country "GB" gives Locale("en", "GB"), while an empty stored country gives a locale
            // with no country.
            val countryPreferences = ServicesModel.instance().appContext
                .getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE)
            val country = countryPreferences.getString(PreferencesEnums.SAVED_COUNTRY.key, "") ?: ""
            Locale(lang, country)
        } else Locale(lang)
        // Changes the process-wide default, so number and date formatting everywhere follow this
        // locale too.
        Locale.setDefault(currentLocale)
        // On API 25 and above, a new configuration context is created and base's resources stay
        // untouched. On API 24 and below, base's own configuration is changed in place.
        val context = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            val configuration = base.resources.configuration
            val configLocale = Configuration(configuration).apply {
                setLocale(currentLocale)
            }
            base.createConfigurationContext(configLocale)
        } else {
            val resources = base.resources
            val configuration = resources.configuration
            configuration.setLocale(currentLocale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
            base
        }
        // Every resource this activity loads resolves through the context chosen above, so it uses
        // currentLocale.
        super.attachBaseContext(context)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags and backgrounds are set before super.onCreate, so they are in place before
        // any content view is attached.
        if (decorEnabled) {
            val window = window
            val backgroundColor = ContextCompat.getColor(this, R.color.statusBarTransparent)
            val backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.gradient_background)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = backgroundColor
            window.setBackgroundDrawable(backgroundDrawable)
            if (resources.getBoolean(R.bool.homeStatusBarChange)) {
                val root = window.decorView
                // Replaces the gradient set just above and switches the status bar to dark icons
                // for a light background.
                val backgroundDrawableStatus = ContextCompat.getDrawable(this, R.color.background)
                root.systemUiVisibility = root.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                window.setBackgroundDrawable(backgroundDrawableStatus)
            }
        }
        super.onCreate(savedInstanceState)
        // baseContext is the localized context passed to super in attachBaseContext.
        context = baseContext
        val preferences = AppPreferences.instance
        // The flag is set before the event is sent, so firstAppOpen fires once per preference
        // store.
        if (!preferences.getBoolean(PreferencesEnums.IS_FIRST_OPENED.key)) {
            preferences.setValue(PreferencesEnums.IS_FIRST_OPENED.key, true)
            Segment.firstAppOpen()
        }
        // AuthActivity and OnBoardingActivity are exempt so the redirect cannot loop. finish()
        // does not leave onCreate, so the lines below still run for this activity.
        if (!ServicesModel.isInitialized() && this !is AuthActivity && this !is OnBoardingActivity) {
            startActivity(Intent(context, AuthActivity::class.java).putExtra("restart", true))
            this.finish()
        }
        // Screen metrics are captured once and cached for the whole app
        val defaultDisplay = this.windowManager.defaultDisplay
        if (AppUtils.displayMetrics == null) {
            AppUtils.displayMetrics = context.resources.displayMetrics
            val point = Point()
            defaultDisplay.getSize(point)
            AppUtils.screenHeight = point.y
            AppUtils.screenWidth = point.x
        }
        // onResume sets this again, so returning to an activity makes it current once more.
        ServicesModel.instance().currentActivity = this
        TooltipsManager.clear()
        DebugLog.tag("Activity")
        DebugLog.log(this.javaClass.simpleName)
    }

    override fun onResume() {
        Segment.screen(screenName)
        servicesModel.currentActivity = this
        // The cutoff is now minus 90 minutes. At 12:00 the cutoff is 10:30, so a sync at 10:15
        // sets both flags, while a sync at 10:45 leaves them alone.
        val dateLimit = Calendar.getInstance().apply {
            add(Calendar.MINUTE, -90)
        }
        if (servicesModel.lastSyncDate != null) {
            val lastSyncDate = servicesModel.lastSyncDate!!
            if (lastSyncDate.before(dateLimit.time)) {
                savePreference(PreferencesEnums.RETURN_TO_MAIN_VIEW.key, true)
                savePreference(PreferencesEnums.RELOAD_SERVICES.key, true)
            }
        }
        // The flag is cleared before acting. MainActivity pops back to its main view, and any
        // other subclass simply finishes.
        if (this.getBooleanPreference(PreferencesEnums.RETURN_TO_MAIN_VIEW.key)) {
            savePreference(PreferencesEnums.RETURN_TO_MAIN_VIEW.key, false)
            if (this is MainActivity) ViewRouter.getInstance().popToMain(this)
            else finish()
        }
        // CONTINUE_FINISH is only cleared here, and only when MainActivity resumes; nothing else
        // acts on it in this class.
        if (this.getBooleanPreference(PreferencesEnums.CONTINUE_FINISH.key) && this is MainActivity) {
            savePreference(PreferencesEnums.CONTINUE_FINISH.key, false)
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // onStart follows onCreate, so `context` is already assigned.
        TooltipsManager.start(context)
    }

    @Suppress("DEPRECATION")
    final override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        if (resources.getBoolean(R.bool.animateActivityTransitions)) {
            val inAnim: Int
            val outAnim: Int
            if (servicesModel.defaultLocale.language == "ar") {
                inAnim = R.anim.slide_in_pop
                outAnim = R.anim.slide_out_pop
            } else {
                inAnim = R.anim.slide_in
                outAnim = R.anim.slide_out
            }
            overridePendingTransition(inAnim, outAnim)
        }
    }

    @Suppress("DEPRECATION")
    final override fun onBackPressed() {
        super.onBackPressed()
        val inAnim: Int
        val outAnim: Int
        if (servicesModel.defaultLocale.language == "ar") {
            inAnim = R.anim.slide_in
            outAnim = R.anim.slide_out
        } else {
            inAnim = R.anim.slide_in_pop
            outAnim = R.anim.slide_out_pop
        }
        overridePendingTransition(inAnim, outAnim)
    }

    @Suppress("DEPRECATION")
    final override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        overrideConfiguration?.apply {
            val uiMode = uiMode
            setTo(baseContext.resources.configuration)
            this.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Only locale.language is saved, so Locale("en", "GB") is stored as "en" and the country is
     * lost. The running activity's resources are not updated here; only servicesModel.appContext
     * is replaced with a context built for the new locale.
     */
    fun applyLocale(context: Context, locale: Locale) {
        // Both localized caches are cleared so that no strings cached under the old language are
        // reused.
        AppUtils.localizedCache.clear()
        AppUtils.localizedSecondaryCache.clear()
        val preferences = AppPreferences.instance
        preferences.setValue(PreferencesEnums.SAVED_LANGUAGE.key, locale.language)
        servicesModel.locale = locale
        preferences.setValue(PreferencesEnums.SAVED_LANGUAGE.key, locale.language)
        val config = Configuration(context.resources.configuration)
        ServicesModel.instance().locale = locale
        config.setLocale(locale)
        servicesModel.appContext = context.createConfigurationContext(config)
    }
}
