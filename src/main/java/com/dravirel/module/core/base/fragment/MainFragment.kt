/*
 * Base class for the app's full screens. Each subclass passes a FragmentTypes value and a
 * screenName, and gets the activity-scoped DataViewModel, ServicesModel, ViewRouter and host
 * MainActivity. onViewCreated marks the screen active, reports it to Segment unless tracking is
 * off, sends the nav-bar flag to EventManager, then creates the PermissionHelper. onDestroyView
 * marks it inactive, and isUnavailable reads that flag. setShowNavBar and disableScreenTracking
 * only take effect if called before the view is created.
 */
package com.dravirel.module.core.base.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.dravirel.module.MainActivity
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.presentation.order.Data.DataViewModel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.permission.PermissionHelper
import app.popup.AlertDialogBuilder
import uk.co.dranora.R
import v4.BaseSettingsFragment
import callbacks.PermissionListener
import progress.ProgressBarState
import app.logging.DialogState

abstract class MainFragment(private val fragmentType: FragmentTypes) :
    BaseSettingsFragment(), PermissionListener {

    /**
     * Scoped to the host activity, so every fragment in that activity gets the same DataViewModel
     * instance.
     */
    val viewModel: DataViewModel by activityViewModels()
    val router = ViewRouter.getInstance()
    /**
     * This is what viewModel() returns, so that function is not the same as the viewModel
     * property, which holds the DataViewModel.
     */
    val model = ServicesModel.instance()
    private val eventManager = EventManager.getInstance()
    /**
     * Set in onViewCreated, so reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var permissionHelper: PermissionHelper

    val viewRouter = ViewRouter.getInstance()

    /** The router, for callers that call it. */
    fun viewRouter(): ViewRouter = viewRouter

    /** The shared app state (same as [model]). */
    fun viewModel(): ServicesModel = model

    /** The permission helper, once the view exists. */
    fun permissionHelper(): PermissionHelper = permissionHelper

    /** Leaves this screen: back to the previous one, or closes the activity at the first. */
    fun goBack() {
        // popBackStack returns false when nothing is left to pop, so the first screen finishes the
        // activity.
        if (!navigation.NavigationHelper.findNavController(this).popBackStack()) requireActivity().finish()
    }

    /**
     * Read only in onViewCreated, so a change after the view exists waits until the view is next
     * recreated.
     */
    private var showNavBar = false
    fun setShowNavBar(showNavBar: Boolean) {
        this.showNavBar = showNavBar
    }

    private var index = -1

    fun setIndex(index: Int) {
        this.index = index
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        // Runs on every resume, so returning to a screen sets its colour again after another
        // screen changed it.
        if (activity.resources.getBoolean(R.bool.homeStatusBarChange)) {
            if (fragmentType == FragmentTypes.HOME) {
                activity.window.statusBarColor = activity.resources.getColor(R.color.homeStatusBarTransparent)
            } else {
                activity.window.statusBarColor = activity.resources.getColor(R.color.statusBarTransparent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (mainActivity == null) return
        // Set back to true because onDestroyView clears it and the view can be created again.
        isActive = true

        if (trackScreen) {
            Segment.screen(screenName)
        }
        EventManager.getInstance().updateNavBar(showNavBar)
        super.onViewCreated(view, savedInstanceState)
        // Created after super, with this fragment as both host and listener, so results come back
        // through onPermissionResult.
        permissionHelper = PermissionHelper(this, this)
    }

    private var trackScreen = true

    /** Drops views a screen cached by id; screens that cache views override it. */
    override fun clearViewCache() {}

    fun disableScreenTracking() {
        trackScreen = false
    }

    /**
     * commit() schedules the removal rather than doing it at once.
     */
    fun removeSelf() {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.remove(this)
        transaction.commit()
    }

    /**
     * Empty by default; subclasses override it to react to permission results.
     */
    override fun onPermissionResult(granted: Boolean, requestCode: Int) {

    }

    /**
     * Throws if the fragment is not attached or its host is not a MainActivity.
     */
    val mainActivity: MainActivity
        get() = requireActivity() as MainActivity

    abstract val screenName: String

    private var isActive = true

    override fun onDestroyView() {
        isActive = false
        super.onDestroyView()
    }

    /**
     * True once the view is destroyed or the fragment is detached or being removed; a late
     * callback can check it before touching the UI.
     */
    fun isUnavailable() = context == null || !isActive || isRemoving || !isAdded

    fun showError(uiComponent: DialogState, type: ErrorType) {
        when (uiComponent) {
            is DialogState.TitledDialog -> {
                // The only button, the confirm button, closes the dialog because cancel is hidden.
                // The three alert branches differ only in whether the title and message are plain
                // strings or resource ids.
                AlertDialogBuilder(requireActivity(), 2).apply {
                    setTitle(uiComponent.title)
                    setMessage(uiComponent.description)
                    setCancelVisible(false)
                    setConfirmText(requireActivity().getString(R.string.dismiss))
                    setConfirmListener {
                        it.dismissDialog()
                    }
                    show()
                }
            }

            is DialogState.StringTitledDialog -> {
                AlertDialogBuilder(requireActivity(), 2).apply {
                    setTitle(getString(uiComponent.titleResId))
                    setMessage(uiComponent.description)
                    setCancelVisible(false)
                    setConfirmText(requireActivity().getString(R.string.dismiss))
                    setConfirmListener {
                        it.dismissDialog()
                    }
                    show()
                }
            }

            is DialogState.ResourceDialog -> {
                AlertDialogBuilder(requireActivity(), 2).apply {
                    setTitle(getString(uiComponent.titleResId))
                    setMessage(getString(uiComponent.descriptionResId))
                    setCancelVisible(false)
                    setConfirmText(requireActivity().getString(R.string.dismiss))
                    setConfirmListener {
                        it.dismissDialog()
                    }
                    show()
                }
            }

            is DialogState.MessageDialog -> {
                // Message-only states show a long toast rather than a dialog.
                Toast.makeText(mainActivity, uiComponent.message, Toast.LENGTH_LONG).show()
            }

            is DialogState.ResourceMessageDialog -> {
                Toast.makeText(mainActivity, getString(uiComponent.messageResId), Toast.LENGTH_LONG).show()
            }

        }
    }

    /**
     * Always reports the back press as handled and navigates up with MainActivity's navController.
     * Unlike goBack, it never finishes the activity itself.
     */
    open fun onBackPressed(): Boolean {
        mainActivity.navController.navigateUp()
        return true
    }

    fun updateProgressBar(progressBarState: ProgressBarState) {
        mainActivity.updateProgressBar(progressBarState)
    }
}
