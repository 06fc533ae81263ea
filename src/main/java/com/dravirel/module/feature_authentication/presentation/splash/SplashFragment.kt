/*
 * Runs the splash screen: it inflates the layout, then either shows a root warning or sends the
 * view model a start or reset action. It also reacts to the view model's event flow. On the empty
 * state it handles first-run language choice, notification permission, the country and language
 * buttons and the stored promo, then either runs a silent credibility check or shows the content.
 * On success it shows a country picker whose choice stores the country and sends start again. The
 * binding exists only between onCreateView and onDestroyView, and the flow is collected in the
 * view lifecycle scope so it ends with the view.
 */
package com.dravirel.module.feature_authentication.presentation.splash

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentSplashBinding
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.preference.PreferencesEnums
import com.facebook.imageutils.d_2
import com.scottyab.rootbeer.RootBeerNative
import com.scottyab.rootbeer.util.QLog
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale
import java.util.NoSuchElementException
import java.util.Scanner
import json.JsonMapper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import locale.LocaleUtils
import navigation.NavigationHelper
import app.image.ClickHandler
import app.popup.AlertDialogBuilder
import app.popup.ListAlertDialog
import prefs.AppPreferences
import rootcheck.RootBeerHelper
import rootconst.RootPaths
import session.SessionStore
import ui.LoadState
import ui.SplashUiState
import ui.UiAction
import uk.co.dranora.R

class SplashFragment constructor(
    type: FragmentTypes
) : SplashBaseFragment(type) {

    /**
     * Backing field for the binding, null outside the view lifecycle; reading binding at any other
     * time makes the !! throw.
     */
    private var _binding: FragmentSplashBinding? = null
    private val binding: FragmentSplashBinding get() = _binding!!
    /**
     * Assigned in onViewCreated, before isDeviceRooted receives it.
     */
    private lateinit var rootBeer: RootBeerHelper
    private val servicesModel: ServicesModel = ServicesModel.instance()
    /**
     * Scoped to this fragment by the viewModels delegate and created on first access.
     */
    val viewModel by viewModels<SplashViewModel>()

    /**
     * Routes by request code alone and ignores granted: SHOW_LANGUAGES (222) opens the main screen
     * and SHOW_BROWSE_SCREEN (111) opens login. Any other code, including
     * REQUEST_NOTIFICATION_PERMISSION, does nothing.
     */
    override fun onPermissionResult(granted: Boolean, requestCode: Int) {
        when (requestCode) {
            Companion.SHOW_LANGUAGES -> {
                authActivity.openMainScreen()
            }
            Companion.SHOW_BROWSE_SCREEN -> {
                NavigationHelper.findNavController(this)
                    .navigate(R.id.action_splashFragment_to_loginFragment, null, null)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_splash, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; binding throws after this until the
        // next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the fragment to the layout's binding expressions, and executePendingBindings
        // applies it now rather than on the next frame.
        binding.callback = this@SplashFragment
        binding.executePendingBindings()
        NavigationHelper.findNavController(this)
        rootBeer = RootBeerHelper(context)
        // A silent start keeps the content's space but hides it. The showBrowseButton check below
        // can still collapse it to GONE.
        when (AppUtils.isSilentStart()) {
            true -> {
                binding.content.visibility = View.INVISIBLE
            }
            else -> {
                binding.content.visibility = View.VISIBLE
            }
        }
        if (!resources.getBoolean(R.bool.showBrowseButton)) {
            binding.content.visibility = View.GONE
        }
        // The && operands run left to right, so the root checks, which spawn processes, run even
        // when root checking is disabled. When the warning shows, neither Start nor Reset is sent.
        if ((isDeviceRooted(rootBeer) || Build.FINGERPRINT.contains("generic"))
            && !AppUtils.isRootCheckDisabled()
        ) {
            AlertDialogBuilder(requireActivity(), 2).apply {
                this.setTitle(getString(R.string.warning))
                this.setMessage(getString(R.string.rooted_warning))
                this.setConfirmText(getString(R.string.exit))
                this.setCancelText(getString(R.string.nevermind))
                // The dialog cannot be dismissed by back or outside taps. Exit finishes the
                // activity; the cancel button only dismisses, and no action is sent to the view
                // model.
                this.setCancelable2(false)
                this.setCancelListener {
                    it.dismissDialog()
                }
                this.setConfirmListener {
                    requireActivity().finish()
                }
                this.show2()
            }
        } else if (resources.getBoolean(R.bool.runOperation))
            // The runOperation resource chooses between sending Start and Reset.
            viewModel.handleEvent(UiAction.Start.INSTANCE)
        else viewModel.handleEvent(UiAction.Reset.INSTANCE)
        // Each event is handled on the view lifecycle scope, so handlers touching binding run only
        // while the view exists.
        viewModel.event
            .onEach { event ->
                when (event) {
                    LoadState.Empty.INSTANCE -> {
                        // First-run handling, skipped on silent start. With one language or none
                        // it marks the flag and restarts; otherwise the picker's callback marks
                        // it. The rest of this branch still runs in the same call.
                        if (!AppPreferences.getBoolean(PreferencesEnums.IS_FIRST_OPERATIONS.key) && !AppUtils.isSilentStart()) {
                            if (LocaleUtils.getSupportedLanguages(requireActivity()).size <= 1) {
                                AppPreferences.put(PreferencesEnums.IS_FIRST_OPERATIONS.key, true)
                                authActivity.restartActivity()
                            } else {
                                showLanguageSelection()
                            }
                        }
                        if (!AppUtils.isSilentStart()) {
                            // Asked only on non-silent starts; its request code has no case in
                            // onPermissionResult.
                            permissionHelper.checkForPermissions(
                                "android.permission.POST_NOTIFICATIONS",
                                REQUEST_NOTIFICATION_PERMISSION
                            )
                        }
                        // One-shot flag, cleared before the language reset so the reset happens
                        // once per flag set.
                        if (AppPreferences.getBoolean("isReset")) {
                            AppPreferences.put("isReset", false)
                            LocaleUtils.resetLanguage(requireContext().applicationContext)
                        }
                        // Read straight from the "dravirel_preferences" file with a false default.
                        val sharedPreferences = ServicesModel.instance().appContext
                            .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
                        // Shows the country button only when this stored flag is true; the stored
                        // flag text replaces the label only when it is not blank.
                        if (sharedPreferences.getBoolean(PreferencesEnums.IS_OPERATIONS.key, false)
                        ) {
                            binding.countryButton.visibility = View.VISIBLE
                            val flag = AppPreferences.getString(PreferencesEnums.OPERATION_FLAG.key)
                            if (!flag.isBlank())
                                binding.countryButton.text = flag
                            binding.countryButton.setOnClickListener(ClickHandler(this@SplashFragment, 1))
                        }
                        // Deserialized from the stored JSON on every empty event, replacing any
                        // promo already on servicesModel.
                        servicesModel.promo =
                            JsonMapper().fromJson(
                                AppPreferences.getString(PreferencesEnums.PROMO_CODE.key),
                                PromoResultBean::class.java
                            )
                        // Single-language builds: if the default locale tag differs from the
                        // stored language, the language is reset and the activity restarted. The
                        // language button is hidden either way.
                        if (LocaleUtils.getSupportedLanguages(requireActivity()).size <= 1) {
                            if (Locale.getDefault().toLanguageTag() != LocaleUtils.getLanguage(requireActivity())) {
                                LocaleUtils.resetLanguage(requireActivity())
                                authActivity.restartActivity()
                            }
                            binding.languageButton.visibility = View.GONE
                        } else {
                            // The start-time picker needs both the resource flag and
                            // servicesModel.canSelectLanguage.
                            if (resources.getBoolean(R.bool.chooseLanguageOnStart)) {
                                if (servicesModel.canSelectLanguage(requireActivity()))
                                    showLanguageSelection()
                            }

                            if (resources.getBoolean(R.bool.showLanguageButton)) {
                                // The label comes from defaultLocale.language, shown as an emoji
                                // string or as text depending on showFlagsOnStart.
                                binding.languageButton.visibility = View.VISIBLE
                                // Flag emoji or upper-case code of the default language, British flag otherwise
                                binding.languageButton.text =
                                    if (requireContext().resources.getBoolean(R.bool.showFlagsOnStart)) {
                                        // Unlisted language codes fall back to the same string as
                                        // "en".
                                        when (ServicesModel.instance().defaultLocale.language) {
                                            "ar" -> "\ud83c\uddf8\ud83c\udde6"
                                            "de" -> "\ud83c\udde9\ud83c\uddea"
                                            "en" -> "\ud83c\uddec\ud83c\udde7"
                                            "es" -> "\ud83c\uddea\ud83c\uddf8"
                                            "fr" -> "\ud83c\uddeb\ud83c\uddf7"
                                            "pt" -> "\ud83c\uddf5\ud83c\uddf9"
                                            "tr" -> "\ud83c\uddf9\ud83c\uddf7"
                                            else -> "\ud83c\uddec\ud83c\udde7"
                                        }
                                    } else {
                                        // For example, "de" gives "DE". Codes outside the list get
                                        // the emoji string, not a text code.
                                        when (ServicesModel.instance().defaultLocale.language) {
                                            "ar" -> "AR"
                                            "de" -> "DE"
                                            "en" -> "EN"
                                            "es" -> "ES"
                                            "fr" -> "FR"
                                            "pt" -> "PT"
                                            "tr" -> "TR"
                                            else -> "\ud83c\uddec\ud83c\udde7"
                                        }
                                    }
                                // The button always opens the picker, whether or not it is the
                                // first run.
                                binding.languageButton.setOnClickListener {
                                    showLanguageSelection()
                                }
                            }
                        }
                        // On a silent start the content stays invisible and checkCredibility runs
                        // with null. Otherwise the content is shown unless showGifOnSplash is set,
                        // and analytics identify runs.
                        when (
                            AppUtils.isSilentStart()
                        ) {
                            true -> {
                                binding.content.visibility = View.INVISIBLE
                                authActivity.checkCredibility(null)
                            }
                            else -> {
                                if (!resources.getBoolean(R.bool.showGifOnSplash))
                                    binding.content.visibility = View.VISIBLE
                                Segment.identify(requireActivity())
                            }
                        }
                    }
                    is LoadState.Error -> {
                        // Error and loading states are passed straight to the base fragment's
                        // handlers.
                        this@SplashFragment.showError(event.uiComponent, event.errorType)
                    }
                    is LoadState.Loading -> {
                        this@SplashFragment.showProgressBar(event.progressBarState)
                    }
                    // Expects the current state to be a SplashUiState with non-null countries; the
                    // cast or the !! throws otherwise.
                    LoadState.Success.INSTANCE -> {
                        (viewModel.state.value as SplashUiState).countries!!.let { countries ->
                            ListAlertDialog<IListItem>(
                                requireActivity(),
                                R.layout.list_popup_item_no_image
                            ).apply {
                                // The list is copied into a new ArrayList before it is handed to
                                // the dialog.
                                setItems(ArrayList(countries))
                                enableSelection()
                                // No cancel button, so the user must pick. The pick dismisses the
                                // dialog, stores the country in SessionStore and sends Start
                                // again.
                                this.setCancelableWithButton(false)
                                this.setTitle(getString(R.string.select_country))
                                setOnItemClick {
                                    this@apply.dismissDialog()
                                    SessionStore.setCountry(it)
                                    viewModel.handleEvent(UiAction.Start.INSTANCE)
                                }
                                show2()
                            }
                        }
                    }
                    is LoadState.Idle -> {
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // Root detection: root apps, su binary, dangerous props, rw system mounts,
    // test-keys build, "which su", native check and magisk binary
    private fun isDeviceRooted(rootBeer: RootBeerHelper): Boolean {
        // Checks run from cheapest to most costly, and the method returns true at the first
        // positive.
        if (rootBeer.isAnyPackageInstalled(ArrayList(RootPaths.rootAppPackages.asList()))) return true
        if (rootBeer.isAnyPackageInstalled(ArrayList(RootPaths.dangerousAppPackages.asList()))) return true
        if (rootBeer.isBinaryFound("su")) return true

        // getprop prints lines such as "[ro.debuggable]: [1]". A line counts when it contains a
        // key and the bracketed bad value, so "[ro.secure]: [0]" matches.
        val dangerousProps = HashMap<String, String>()
        dangerousProps["ro.debuggable"] = "1"
        dangerousProps["ro.secure"] = "0"
        var propsProcess: Process? = null
        val props: Array<String>? = try {
            propsProcess = Runtime.getRuntime().exec("getprop")
            val inputStream: InputStream? = propsProcess.inputStream
            if (inputStream != null) {
                // With the \A delimiter, next() returns the whole output as one token; empty
                // output throws NoSuchElementException, which becomes null. Trailing empty lines
                // are dropped.
                Scanner(inputStream).use { it.useDelimiter("\\A").next() }
                    .split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
            } else {
                null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
            null
        } finally {
            // The process is destroyed whether reading succeeded or failed.
            propsProcess?.destroy()
        }
        var dangerousPropFound = false
        if (props != null) {
            for (line in props) {
                for (key in dangerousProps.keys) {
                    if (line.contains(key)) {
                        val badValue = "[" + dangerousProps[key] + "]"
                        if (line.contains(badValue)) {
                            QLog.v("$key = $badValue detected!")
                            dangerousPropFound = true
                        }
                    }
                }
            }
        }
        // Every line is still scanned before this return, even after a match.
        if (dangerousPropFound) return true

        var mountProcess: Process? = null
        val mounts: Array<String>? = try {
            // Output lines are read the same way as getprop's, with the same null fallbacks.
            mountProcess = Runtime.getRuntime().exec("mount")
            val inputStream: InputStream? = mountProcess.inputStream
            if (inputStream != null) {
                Scanner(inputStream).use { it.useDelimiter("\\A").next() }
                    .split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
            } else {
                null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
            null
        } finally {
            mountProcess?.destroy()
        }
        var rwPathFound = false
        if (mounts != null) {
            // The column layout depends on SDK level: above 23 a line looks like "dev on /system
            // type ext4 (ro,seclabel)", and 23 and below uses fewer columns.
            val sdkVersion = Build.VERSION.SDK_INT
            for (line in mounts) {
                val args = line.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
                // && binds tighter than ||, so a line is skipped with fewer than 4 fields on SDK
                // 23 or lower, or fewer than 6 above.
                if (sdkVersion <= 23 && args.size < 4 || sdkVersion > 23 && args.size < 6) {
                    QLog.e("Error formatting mount line: $line")
                } else {
                    val mountPoint: String
                    var mountOptions: String
                    // For example, above SDK 23 args[2] is "/system" and args[5] is
                    // "(ro,seclabel)", which becomes ro and seclabel after the brackets are
                    // stripped, so there is no rw.
                    if (sdkVersion > 23) {
                        mountPoint = args[2]
                        mountOptions = args[5]
                    } else {
                        mountPoint = args[1]
                        mountOptions = args[3]
                    }
                    for (path in RootPaths.readOnlyPaths) {
                        if (mountPoint.equals(path, ignoreCase = true)) {
                            if (Build.VERSION.SDK_INT > 23) {
                                mountOptions = mountOptions.replace("(", "").replace(")", "")
                            }
                            val options = mountOptions.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                            for (option in options) {
                                if (option.equals("rw", ignoreCase = true)) {
                                    QLog.v("$path path is mounted with rw permissions! $line")
                                    rwPathFound = true
                                    // The break leaves only the option loop; other paths are still
                                    // compared, and rwPathFound stays true.
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
        if (rwPathFound) return true

        val tags = Build.TAGS
        // Build.TAGS is null-checked before the substring test.
        if (tags != null && tags.contains("test-keys")) return true

        var process: Process? = null
        // Any output line from which counts as found. Any Throwable, including failure to start
        // the process, counts as not found.
        val suFound = try {
            process = Runtime.getRuntime().exec(arrayOf("which", "su"))
            BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
        } catch (e: Throwable) {
            false
        } finally {
            process?.destroy()
        }
        if (suFound) return true

        // When RootBeerNative.wasNativeLibraryLoaded() is false, the native check counts as no root.
        val nativeRootFound = if (!RootBeerNative().wasNativeLibraryLoaded()) {
            QLog.e("We could not load the native library to test for root")
            false
        } else {
            val paths = RootPaths.binaryPaths()
            // su is appended directly to each path entry; checkForRoot returning above zero counts
            // as root, and an UnsatisfiedLinkError counts as none.
            val suPaths = Array(paths.size) { index -> paths[index] + "su" }
            val rootBeerNative = RootBeerNative()
            try {
                rootBeerNative.setLogDebugMessages(true)
                rootBeerNative.checkForRoot(suPaths) > 0
            } catch (e: UnsatisfiedLinkError) {
                false
            }
        }
        // The magisk binary check runs only when every earlier check was negative, including the
        // native one.
        return nativeRootFound || rootBeer.isBinaryFound("magisk")
    }

    /**
     * true uses SHOW_BROWSE_SCREEN, which onPermissionResult sends to login; false uses
     * SHOW_LANGUAGES, which opens the main screen.
     */
    fun requestLocationPermission(isFirstRequest: Boolean) {
        val code = if (isFirstRequest) {
            Companion.SHOW_BROWSE_SCREEN
        } else {
            Companion.SHOW_LANGUAGES
        }
        permissionHelper.checkForPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            code
        )
    }

    fun showLanguageSelection() {
        // The first-run flag is set for any choice. Only a language different from the current one
        // triggers analytics, locale application, restart and clearing servicesInitialized, in
        // that order.
        authActivity.selectLanguage { language ->
            AppPreferences.put(PreferencesEnums.IS_FIRST_OPERATIONS.key, true)
            if (language.language != LocaleUtils.getLanguage(requireContext())) {
                Segment.languageSelected(language.language)
                authActivity.applyLocale(requireActivity(), language)
                d_2.y0(requireActivity(), language.language)
                authActivity.restartActivity()
                servicesModel.servicesInitialized = false
            }
        }

    }

    /**
     * Request codes must stay distinct because onPermissionResult routes on them.
     */
    companion object {
        private const val SHOW_LANGUAGES = 222
        private const val SHOW_BROWSE_SCREEN = 111
        private const val REQUEST_NOTIFICATION_PERMISSION = 1001
    }
}
