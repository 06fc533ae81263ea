/*
 * Base for fragments hosted by an AuthActivity: it turns DialogState errors into dialogs or
 * toasts, reports a screen event with the fragment type's name once the view is created, and
 * forwards progress-bar updates to the activity. The entries map is emptied whenever the view is
 * destroyed.
 */
package com.dravirel.module.core.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.logging.DialogState
import app.popup.AlertDialogBuilder
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.utils.permission.PermissionHelper
import fragments.CoreFragment
import listeners.ConnectivityListener
import progress.ProgressBarState
import uk.co.dranora.R

abstract class BaseFragment(private val fragmentType: FragmentTypes) : CoreFragment(), ConnectivityListener{

    lateinit var permissionHelper: PermissionHelper
    private var entries = mutableMapOf<Any , Any>()

    /**
     * Fixed at true, so every subclass reports its screen in onViewCreated.
     */
    protected val trackScreen = true


    companion object {
        const val NONE = 0

   }

    /**
     * Chooses the UI by DialogState subtype: the three dialog kinds build an alert with only a
     * confirm button that dismisses it, and the two message kinds show a long toast.
     */
    fun onError(uiComponent: DialogState, type: ErrorType) {
        when(uiComponent) {
            is DialogState.TitledDialog -> {
                AlertDialogBuilder(requireActivity(), 2).apply {
                    setTitle(uiComponent.title)
                    setMessage(uiComponent.description)
                    setCancelVisible(false)
                    setConfirmText(requireActivity().getString(R.string.dismiss))
                    setConfirmListener { f -> f.dismissDialog() }
                    show()
                }
            }
            is DialogState.StringTitledDialog -> {
                // Same alert as above, but the title is looked up from a string resource.
                AlertDialogBuilder(requireActivity(), 2).apply {
                    setTitle(getString(uiComponent.titleResId))
                    setMessage(uiComponent.description)
                    setCancelVisible(false)
                    setConfirmText(requireActivity().getString(R.string.dismiss))
                    setConfirmListener { f -> f.dismissDialog() }
                    show()
                }
            }
            is DialogState.ResourceDialog -> {
                AlertDialogBuilder(requireActivity(), 2).apply {
                    setTitle(getString(uiComponent.titleResId))
                    setMessage(getString(uiComponent.descriptionResId))
                    setCancelVisible(false)
                    setConfirmText(requireActivity().getString(R.string.dismiss))
                    setConfirmListener { f -> f.dismissDialog() }
                    show()
                }
            }
            is DialogState.MessageDialog -> {
                // Toasts take the AuthActivity as context, so these branches need that host too.
                Toast.makeText(getAuthActivity(), uiComponent.message, Toast.LENGTH_LONG).show()
            }
            is DialogState.ResourceMessageDialog -> {
                Toast.makeText(getAuthActivity(), getString(uiComponent.messageResId), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here, so permissionHelper is only usable once the view exists.
        permissionHelper = PermissionHelper(this, this)

        if (trackScreen){
            Segment.screen(fragmentType.name)
        }
    }

    /**
     * Connectivity changes are ignored unless a subclass overrides this.
     */
    override fun onNetworkStateChanged(isConnected: Boolean, status: Int) {}

    open fun clearEntries() = entries.clear()
    /**
     * Any host that is not an AuthActivity makes this cast throw ClassCastException.
     */
    fun getAuthActivity(): AuthActivity = requireActivity() as AuthActivity

    fun showProgressBar( progressBarState: ProgressBarState) =  getAuthActivity().updateProgressBar(progressBarState)

    override fun onDestroyView() {
        super.onDestroyView()
        // Because clearEntries is open, a subclass override runs here on every view teardown.
        clearEntries()
    }
}
