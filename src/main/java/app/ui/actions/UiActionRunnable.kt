/*
 * Runs one of several UI actions chosen by the integer kind, casting target to the type that kind
 * expects. A target of the wrong type throws ClassCastException when run is called, not at
 * construction. Kinds 0 to 6 have explicit branches; any other value registers target as a
 * WebEngage lifecycle callback. Being a Runnable, an instance can be posted to a handler or view
 * so the action runs later on that thread.
 */
package app.ui.actions

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.ContentLoadingProgressBar
import androidx.room.RoomDatabase
import com.dravirel.module.api.Api
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.presentation.final_grid_fragment.PageObjectFragment
import com.dravirel.module.presentation.home.HomeFragment
import com.dravirel.module.presentation.search.SearchFragment
import com.dravirel.module.utils.AppUtils
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.callbacks.LifeCycleCallbacks
import java.util.Collections
import uk.co.dranora.R

class UiActionRunnable(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Cancels a pending hide and schedules the delayed show
                val progressBar = target as ContentLoadingProgressBar
                progressBar.show()
            }
            1 -> {
                val callback: RoomDatabase.QueryCallback = target as RoomDatabase.QueryCallback
                // Reports the exclusive transaction start to the Room query callback with an empty
                // list of bind arguments.
                callback.onQuery("BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList<Any>())
            }
            // The unchecked cast to a function type only succeeds if target is a Kotlin function
            // object.
            2 -> Api.onProfileDone(target as () -> Unit)
            3 -> {
                val activity = target as AuthActivity
                // Navigates to the user info sheet destination with no arguments and no navigation
                // options.
                activity.controller.navigate(R.id.userInfoDialogSheet, null, null)
            }
            4 -> (target as PageObjectFragment).retryDownloadFullscreenImage()
            5 -> {
                val fragment: MainFragment = target as HomeFragment
                AppUtils.hideLoading()
                // Clears the market loading flag on the view model after the global loading
                // indicator is hidden.
                fragment.viewModel().setLoadingMarket(false)
            }
            6 -> {
                val fragment = target as SearchFragment
                fragment.prepareSearchView()
                // Focus is requested before the keyboard check, so currentFocus can be non-null
                // below.
                fragment.binding.searchProducts.requestFocus()
                // Shows the soft keyboard when the activity has a focused view
                val activity: Activity? = fragment.activity
                if (activity != null && activity.currentFocus != null) {
                    // "input_method" is the service name that Context.INPUT_METHOD_SERVICE holds.
                    val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager
                    // The first argument is the show flags and the second the hide flags.
                    inputMethodManager.toggleSoftInput(2, 0)
                }
            }
            else -> WebEngage.registerLifeCycleCallback(target as LifeCycleCallbacks)
        }
    }
}
