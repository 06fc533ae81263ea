/*
 * Builds the profile screen from a data-bound layout. onCreateView inflates the binding, and
 * onViewCreated wires the rows' click listeners, adds a row per profile web view entry, then shows
 * or hides optional sections from boolean resources and the shared model. Clicks go to small
 * listener objects that receive this fragment and an integer code. Promo redemption flows through
 * profileViewModel: its state is collected on the view lifecycle, and a validated promo records
 * analytics, dismisses the sheet, updates the model and reruns configureSections. Between onStart
 * and onStop the fragment is registered on EventBus, so DisplayUserInfoEvent refreshes the name
 * and contact line while visible.
 */
package com.dravirel.module.presentation.profile

import com.dravirel.module.presentation.setting.BaseSettingsFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.View.inflate
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.MultiCallback
import app.feedback.ui.ViewClickHandler
import app.image.ClickHandler
import app.popup.PromoCodeSheet
import app.profile.ui.OrdersVisibilityObserver
import profile.ProfileActionClickListener
import app.profile.ui.ProfileClickListener
import app.profile.ui.ProfileMenuClickListener
import app.profile.ui.ProfileNavClickListener
import app.profile.ui.PromoIntent
import app.profile.ui.PromoState
import app.profile.ui.RecentOrdersAdapter
import app.profile.ui.WalletAmountObserver
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ClickRouter
import app.ui2.DispatchClickListener
import app.ui3.ItemClickListener
import links.LinkClickListener as OpenUrlClickListener
import app.util.UriUtils
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.databinding.ProfileFragmentBinding
import com.dravirel.module.pojos.CredibilityResponseBean
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.presentation.wallet.WalletSharedViewModel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.ShareIntentHelper
import com.leinardi.android.speeddial.SpeedDialActionItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uk.co.dranora.R

class ProfileFragment : BaseSettingsFragment(FragmentTypes.PROFILE) {

    val profileViewModel by viewModels<ProfileViewModel>()
    /**
     * Scoped to the activity, not this fragment, so the balance it holds is shared with other
     * fragments of the same activity and outlives this view.
     */
    private val walletViewModel by activityViewModels<WalletSharedViewModel>()
    /**
     * Assigned in onViewCreated; onSheetResult reads it, so a sheet result arriving before then
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    lateinit var binding: ProfileFragmentBinding
    /**
     * Exposed as a plain field to Java callers. Nothing in this class assigns it; the
     * validated-promo branch dismisses it through a safe call, which does nothing while it is
     * null.
     */
    @JvmField
    var promoCodeDialog: PromoCodeSheet? = null

    override val screenName: String
        get() = "Profile"

    /**
     * Runs at construction, before any view or context exists, so only plain fragment settings are
     * made here.
     */
    init {
        setShowNavBar(true)
        index = 3
    }

    /**
     * Each optional section is driven by a boolean resource: when it is off, the section is set to
     * GONE; when it is on, it gets its listener or data. It runs from onViewCreated and again
     * after a promo is redeemed.
     */
    private fun configureSections() {
        val showWallet = resources.getBoolean(R.bool.showWalletInProfile)
        if (showWallet) {
            // The model value fills the text at once; the observer registered next replaces it
            // when the shared balance LiveData has or gets a value.
            binding.walletAmount.text = AppUtils.formatCurrency(context, model.amountInWallet.toDouble(), model.tenantCurrency, model.getTenantCurrencyHideDecimals())
            walletViewModel.balance.observe(viewLifecycleOwner, WalletAmountObserver(this))
            binding.walletLayout.setOnClickListener(ProfileActionClickListener(this, 1))
        } else binding.walletLayout.visibility = View.GONE

        val shareApp = resources.getBoolean(R.bool.showReferFriendInProfile)
        if (shareApp)
            binding.shareAppLayout.setOnClickListener(ProfileClickListener(this, 1))
        else
            binding.shareAppLayout.visibility = View.GONE

        val showPromo = resources.getBoolean(R.bool.showPromoCodesInProfile)
        if (showPromo)
            binding.promoLayout.setOnClickListener(ProfileMenuClickListener(this, 2))
        else
            binding.promoLayout.visibility = View.GONE

        val showRecentOrders =
            requireContext().resources.getBoolean(R.bool.showRecentOrdersInProfile)
        if (showRecentOrders) {
            binding.ordersRecyclerView.adapter =
                RecentOrdersAdapter(requireActivity(), this, viewModel.recentOrders)
            binding.ordersRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Visibility is set from the current list before the observer runs, e.g. a null or
            // empty list gives GONE and one order gives VISIBLE.
            binding.orders.visibility =
                if (viewModel.recentOrders.value.isNullOrEmpty()) GONE else VISIBLE
            viewModel.recentOrders.observe(
                viewLifecycleOwner,
                OrdersVisibilityObserver(this)
            )
        } else {
            binding.orders.visibility = GONE
        }

        // This only ever turns the row on; when the flag is false, the layout's own visibility
        // stays.
        if (model.enableNotifyMe)
            binding.notifyMeLayout.visibility = VISIBLE

        if (!isUnavailable()) {
            binding.speedDial.setOnActionSelectedListener(MultiCallback(this, 3))
            // Clearing first keeps a second run of this method from adding every action again.
            // Items appear in the order added: chat, WhatsApp, email when enabled, then call
            // support and feedback unconditionally.
            binding.speedDial.clearActionItems()
            val showLiveChat = requireContext().resources.getBoolean(R.bool.showLiveChatInProfile)
            // Chat needs both the resource flag and model.freshChatInitialized; either one false
            // leaves it out.
            if (showLiveChat && model.freshChatInitialized) binding.speedDial.addActionItem(styleSpeedDialAction(SpeedDialActionItem.Builder(R.id.fab_chat, R.drawable.chat).setLabel(R.string.chat)).create())
            val showWhatsApp = requireContext().resources.getBoolean(R.bool.hasWhatsApp)
            if (showWhatsApp) binding.speedDial.addActionItem(styleSpeedDialAction(SpeedDialActionItem.Builder(R.id.fab_whatsapp, R.drawable.whatsapp).setLabel(R.string.whatsApp)).create())
            val emailEnabled = resources.getBoolean(R.bool.emailSupportEnabled)
            if (emailEnabled) {
                // Email needs the resource flag and a supportEmail that is neither null nor blank,
                // so a value of only spaces adds nothing.
                model.supportEmail?.let {
                    if (!it.isBlank()) binding.speedDial.addActionItem(styleSpeedDialAction(SpeedDialActionItem.Builder(R.id.fab_email, R.drawable.email).setLabel(R.string.email)).create())
                }
            }
            binding.speedDial.addActionItem(styleSpeedDialAction(SpeedDialActionItem.Builder(R.id.fab_support, R.drawable.phone).setLabel(R.string.call_support)).create())
            binding.speedDial.addActionItem(styleSpeedDialAction(SpeedDialActionItem.Builder(R.id.fab_feedback, R.drawable.send_feedback).setLabel(R.string.send_comments)).create())
        }
    }

    /**
     * Fills the header from UserInfo; the second line shows the phone when authProvider equals
     * "phone" ignoring case (so "PHONE" also matches) and the email for any other value.
     */
    private fun updateUserInfo() {
        binding.textViewName.text = UserInfo.name
        binding.textViewEmail.text = when {
            UserInfo.authProvider.equals("phone", true) -> UserInfo.phone
            else -> UserInfo.email
        }
    }

    /**
     * Mutates the builder it is given and returns that same instance, so callers can chain
     * create() on the result. Colours are resolved against mainActivity.
     */
    private fun styleSpeedDialAction(actionBuilder: SpeedDialActionItem.Builder): SpeedDialActionItem.Builder {
        actionBuilder.apply {
            setLabelBackgroundColor(ContextCompat.getColor(mainActivity, R.color.black))
            setLabelColor(ContextCompat.getColor(mainActivity, R.color.white))
            setFabSize(0)
            setFabBackgroundColor(ContextCompat.getColor(mainActivity, R.color.primaryColor))
            ContextCompat.getColor(mainActivity, R.color.white).also {
                if (it == null) {
                    setFabImageTintColor(null)
                } else {
                    setFabImageTintColor(it)
                }
            }
        }
        return actionBuilder
    }

    /**
     * Delivered on the main thread so it can touch views, and only while registered between
     * onStart and onStop; logged-out users keep the current header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun displayUserInfo(displayUserInfoEvent: EventManager.DisplayUserInfoEvent) {
        if (AppUtils.isLoggedIn())
            updateUserInfo()
    }

    /**
     * Code 111 navigates whether or not the sheet was confirmed. Code 222 (the speed dial's call)
     * calls support only when CALL_PHONE was granted.
     */
    override fun onSheetResult(confirmed: Boolean, operation: Int) {
        // Operation codes other than these two are ignored.
        when (operation) {
            111 -> {
                navController.navigate(R.id.contactUsSheet, null, null)
            }

            222 -> {
                if (confirmed) ShareIntentHelper.callSupport(
                    requireActivity(), null
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before onViewCreated and configureSections dereference it.
        binding = DataBindingUtil.inflate(inflater, R.layout.profile_fragment, container, false)
        // The flag is cleared on the activity's shared window, so it stays cleared after this
        // fragment leaves unless other code sets it again.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop; EventBus throws if the same subscriber is registered
        // twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Found from the fragment's root view, which must already be attached to a navigation
        // host.
        navController = Navigation.findNavController(view)

        if (!model.profileWebviews.isNullOrEmpty()) {
            binding.promoLayout.background = context?.run {
                ContextCompat.getDrawable(this, R.color.white)
            }
        }
        // Each child is appended, so the order is kept. For [A, B, C] the
        // layout shows A, B, C, and A, which has the rounded top, comes first.
        model.profileWebviews?.forEachIndexed { index: Int, webView: CredibilityResponseBean.WebView ->
            binding.webViewsLayouts.visibility = View.VISIBLE
            // Inflated without a parent, so the row joins the tree only at addView below.
            val child = inflate(context, R.layout.profile_webview_item, null)
            val container = child.findViewById<RelativeLayout>(R.id.container)
            // Only the first row gets the rounded-top background; later rows keep the item
            // layout's own background.
            if (index == 0) {
                container.background = context?.run {
                    ContextCompat.getDrawable(this, R.drawable.rounded_corners_white_10_top)
                }
            }
            val textView = child.findViewById<TextView>(R.id.textView)
            val image = child.findViewById<ImageView>(R.id.image)
            textView.text = webView.getTitle()
            image.setImageURI(UriUtils.parseUri(webView.iconUrl))
            binding.webViewsLayouts.addView(child)
            // The listener gets this fragment, the row's web view entry and code 3.
            child.setOnClickListener(ItemClickListener(this, webView, 3))
        }

        binding.orderHistory.setOnClickListener(ProfileMenuClickListener(this, 0))

        binding.language.setOnClickListener(ClickRouter(this, 8))

        binding.contact.setOnClickListener(ClickDispatcher(this, 10))

        val faqUrl = model.faqUrl
        // The FAQ row shows only when faqUrl has non-blank text and showFaqInSettings is false,
        // e.g. a null or "" faqUrl hides it.
        if (!faqUrl.isNullOrBlank() && !resources.getBoolean(R.bool.showFaqInSettings)) {
            binding.faqCell.visibility = VISIBLE
            binding.faqCell.setOnClickListener(ProfileActionClickListener(this, 0))
        } else {
            binding.faqCell.visibility = View.GONE
        }

        binding.contactUsLayout.setOnClickListener(ProfileMenuClickListener(this, 1))

        // A null or blank model URL falls back to the string resource; if that is blank too, the
        // privacy row is hidden.
        var privacyUrl = model.privacyUrl
        if (privacyUrl.isNullOrBlank()) {
            privacyUrl = getString(R.string.privacyPolicyUrl)
        }
        if (!privacyUrl.isBlank()) {
            binding.privacyCell.setOnClickListener(OpenUrlClickListener(privacyUrl, this, 2))
            binding.termsCell.setOnClickListener(ViewClickHandler(privacyUrl, this, 2))
        } else {
            binding.privacyCell.visibility = View.GONE
        }

        binding.deactivate.setOnClickListener(FragmentActions(this, 1))

        binding.deleteAccount.setOnClickListener(AccountActionListener(this, 1))

        // Payments shows only when credit cards are enabled and showFaqInSettings is false; either
        // condition failing hides it.
        if (model.getCreditCardsEnabled() && !resources.getBoolean(R.bool.showFaqInSettings)) {
            binding.paymentsLayout.visibility = VISIBLE
            binding.paymentsLayout.setOnClickListener(ProfileNavClickListener(this, 1))
        } else {
            binding.paymentsLayout.visibility = View.GONE
        }

        binding.settingsLayout.setOnClickListener(ProfileClickListener(this, 0))

        binding.viewAll.setOnClickListener(ClickHandler(this, 10))

        binding.addressesLayout.setOnClickListener(FragmentActions(this, 0))

        binding.accountInfoLayout.setOnClickListener(AccountActionListener(this, 0))

        binding.favoriteLayout.setOnClickListener(ProfileNavClickListener(this, 0))

        binding.notifyMeLayout.setOnClickListener(DispatchClickListener(this, 7))

        // Runs after the fixed listeners are set, so sections it hides already have listeners,
        // which stay unused while GONE.
        configureSections()
        updateUserInfo()

        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed
        // and restarts with the next onViewCreated. Idle refreshes the header; Validated runs its
        // block as the callback given to applyPromo.
        profileViewModel.state.onEach { state ->
            when (state) {
                is PromoState.Error -> showError(state.uiComponent, ErrorType.NETWORK)
                is PromoState.Loading -> mainActivity.showProgress(state.progressBarState)
                is PromoState.Validated -> ViewRouter.getInstance().applyPromo(
                    mainActivity, state.result
                ) {
                    // A missing uid falls back to the promo code, e.g. uid null and promoCode
                    // "SAVE10" makes uid "SAVE10" before the analytics call.
                    if (state.result.uid == null) {
                        state.result.uid = state.result.promoCode
                    }
                    Segment.couponEntered(null, state.result.uid!!, state.result.promoCode!!)
                    promoCodeDialog?.dismissDialog()
                    // The callback may run after the view is gone; the snackbar is shown only
                    // while a view exists.
                    if (view != null) {
                        viewRouter.showSnack(mainActivity, R.string.promo_code_redeemed)
                    }
                    model.apply {
                        hasPromoCodeRedeemed = true
                    }
                    // Rebuilds the sections so they reflect the updated model.
                    configureSections()
                }

                is PromoState.Idle -> updateUserInfo()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Sent on every view creation, after the collector has been launched.
        profileViewModel.sendIntent(PromoIntent.Reset.INSTANCE)
        EventManager.getInstance().updateNavBar(true)
    }

    companion object {
        /**
         * INITIAL_FLAG is defined as INITIAL_VALUE, so both are 0.
         */
        const val INITIAL_VALUE = 0
        const val INITIAL_FLAG = INITIAL_VALUE
    }
}
