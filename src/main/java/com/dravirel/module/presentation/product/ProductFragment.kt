/*
 * Shows one product's detail screen, where the user sets a quantity, picks customizations and adds
 * the product to the cart held by getModel(). onCreate copies the arguments (product, optional
 * source collection JSON) into the ProductDataState owned by ProductViewModel, and nearly every
 * later step dereferences product!!. addToOrderOnProductView picks the mode: when false, each plus
 * or minus tap writes straight to the cart; when true, taps only move the local itemsQty, which
 * addToOrder then commits in one call. updateBasketUi repaints both button sets, the count and the
 * total from that shared state after each change. EventBus and EventManager events keep carousels
 * and other screens in step, and view model results arrive through the viewState flow.
 */
package com.dravirel.module.presentation.product

import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import app.product.NotifyAction
import app.product.ProductCustomizationAdapter
import app.product.ProductDataState
import app.product.ProductImagePagerAdapter
import app.product.ProductInfoPopup
import app.product.ProductReplaceSheet
import app.product.ViewState
import app.search.ItemClickListener
import app.search.ViewClickListener
import com.bumptech.glide.Glide
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.ProductFragmentBinding
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ProductCustomizationGroup
import com.dravirel.module.pojos.services.ProductCustomizationItem
import com.dravirel.module.pojos.services.IProductCustomizationItem
import com.dravirel.module.presentation.home.HomeFragmentDirections
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.NonScrollingManager
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uk.co.dranora.R

/**
 * Passes FragmentTypes.PRODUCT to the base fragment, and uses its getModel(), showNavBar,
 * mainActivity, showError and updateProgressBar.
 */
class ProductFragment : BaseProductFragment2(FragmentTypes.PRODUCT) {

    /**
     * Assigned in onCreateView; any use before that, such as an EventBus event arriving earlier,
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductFragmentBinding
    /**
     * The same object as productViewModel.dataState.value, so field writes here change the view
     * model's state directly rather than a copy.
     */
    lateinit var viewModelState: ProductDataState

    /**
     * Runs at construction, before any lifecycle callback, so the nav bar is hidden exactly when
     * the screen collects its own quantity before ordering.
     */
    init {
        showNavBar = !ServicesModel.instance().addToOrderOnProductView
    }

    /**
     * Scoped to this fragment, so the state survives configuration changes while the fragment
     * stays on the back stack.
     */
    private val productViewModel by viewModels<ProductViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the argument reads below, because they write into this state object.
        viewModelState = productViewModel.dataState.value
        // The source collection travels as JSON and is parsed with Gson; when it is missing,
        // sourceCollection keeps whatever the state already held.
        val collectionJson = arguments?.getString("collectionData")
        if (collectionJson != null) {
            viewModelState.sourceCollection = Gson().fromJson(collectionJson, CollectionData::class.java)
        }
        // The key is the literal string shown, not an expression; the product is only replaced
        // when the argument is present.
        val product =
            arguments?.getSerializable("productViewModel.dataState.value.product") as MenuItemObject?
        if (product != null) {
            viewModelState.product = product
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false so the fragment manager attaches the root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.product_fragment, container, false)
        return binding.root
    }

    /**
     * Plus button handler, with two paths picked by addToOrderOnProductView.
     */
    fun increaseQuantity() {
        // An out-of-stock product, or a single-selection product already chosen, ignores taps
        // altogether.
        if (viewModelState.product!!.isOutOfStock) return
        if (viewModelState.product!!.isSingleSelection && viewModelState.product!!.isItemSelected) return

        // Immediate mode: asks the cart for itemsOrdered + 1 and refreshes only when addToCart
        // reports success, so a rejected change leaves the screen as it was.
        if (!getModel().addToOrderOnProductView) {
            if (getModel().addToCart(
                    requireActivity(),
                    viewModelState.product!!,
                    viewModelState.product!!.itemsOrdered + 1,
                    viewModelState.sourceCollection,
                    null
                )
            ) {
                updateBasketUi()
                // Tells the grid and the cart badge to redraw this product after the cart changed.
                EventManager.instance.updateGridItem(viewModelState.product!!.id)
                EventManager.instance.updateCart()
            }
        } else {
            // Deferred mode caps the local counter at the smaller of stock and maxQty1; with stock
            // 3 and maxQty1 5, a counter at 3 stays at 3, but the UI still repaints.
            if (viewModelState.itemsQty < viewModelState.product!!.stock && viewModelState.itemsQty < viewModelState.product!!.maxQty1) {
                viewModelState.itemsQty++
            }
            updateBasketUi()
        }
    }

    /**
     * Minus button handler, mirroring increaseQuantity without the stock guards.
     */
    fun decreaseQuantity() {
        if (!getModel().addToOrderOnProductView) {
            // Immediate mode asks the cart for itemsOrdered - 1; what a resulting zero means is
            // decided inside addToCart.
            if (getModel().addToCart(
                    requireActivity(),
                    viewModelState.product!!,
                    viewModelState.product!!.itemsOrdered - 1,
                    viewModelState.sourceCollection,
                    null
                )
            ) {
                updateBasketUi()
                EventManager.instance.updateGridItem(viewModelState.product!!.id)
                EventManager.instance.updateCart()
            }
        } else {
            // Deferred mode never takes the counter below 0, and at 0 it does not repaint at all.
            if (viewModelState.itemsQty > 0) {
                viewModelState.itemsQty--
                if (viewModelState.itemsQty < 0) viewModelState.itemsQty = 0
                updateBasketUi()
            }
        }
    }

    /** The main action button: adds the product to the basket. */
    fun onActionButtonClicked() = addToOrder()

    /**
     * Commits the product to the cart after validation; out-of-stock products are ignored.
     */
    fun addToOrder() {
        if (viewModelState.product!!.isOutOfStock) return

        // Customized products must pass the mandatory-section check first, then the
        // minimum-selection check; the first non-empty message is shown and nothing is added.
        if (viewModelState.product!!.hasCustomizations()) {
            var validationMessage = viewModelState.product!!.checkForMandatorySection(requireActivity())

            if (validationMessage.isNullOrEmpty()) {
                validationMessage =
                    viewModelState.product!!.checkMinimumSelectionLimit(requireActivity(), null)
                if (validationMessage.isEmpty()) {
                    // A valid customized product always pops back to the previous screen after a
                    // successful add.
                    addToCart(true)
                } else {
                    AppUtils.showMessage(validationMessage)
                }
            } else {
                AppUtils.showMessage(validationMessage)
            }
        } else {
            // Without customizations, the popOnAddToOrder resource decides whether to leave the
            // screen.
            addToCart(resources.getBoolean(R.bool.popOnAddToOrder))
        }
    }

    /**
     * Sends itemsQty, the local counter, as the quantity; everything after it, including the
     * optional pop, happens only when the cart accepts the change.
     */
    private fun addToCart(openFragment: Boolean) {
        if (getModel().addToCart(
                requireActivity(),
                viewModelState.product!!,
                viewModelState.itemsQty,
                viewModelState.sourceCollection,
                null
            )
        ) {
            updateBasketUi()
            EventManager.instance.updateCart()
            EventManager.instance.updateGridItem(viewModelState.product!!.id)

            if (openFragment) {
                // view may already be null if the fragment is being torn down, in which case no
                // navigation is attempted.
                view?.let {
                    Navigation.findNavController(it).popBackStack()
                }
            }
        }
    }

    /**
     * Repaints the primary buttons (addItem, addButtonLayout, addRemove) and their "1" twins from
     * the shared state. It dereferences serviceObject!!, so it must not run before onViewCreated
     * has set it.
     */
    private fun updateBasketUi() {
        // A non-editable screen hides all ordering controls; otherwise the buttons follow one of
        // three cases: out of stock, already selected, or not selected.
        if (viewModelState.isEditable) {
            binding.addButtonLayout.visibility = View.VISIBLE
            if (viewModelState.product!!.isOutOfStock) {
                binding.addItem.alpha = 0.7f
                binding.addItem.text = getString(R.string.out_of_stock)
                binding.addItem.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.outOfStockTextColor
                    )
                )
                binding.addButtonLayout.background = ContextCompat.getDrawable(
                    requireActivity(), R.drawable.add_item_product_background_oos
                )
            } else if (viewModelState.product!!.isItemSelected) {
                binding.addItem.visibility = View.GONE
                binding.itemCount.text = viewModelState.product!!.itemsCount()
                binding.addItem1.visibility = View.GONE
                binding.itemCount1.text = viewModelState.product!!.itemsCount()
                // When the showNavBar resource is false, the button layouts are hidden instead of
                // restyled.
                if (resources.getBoolean(R.bool.showNavBar)) {
                    binding.addButtonLayout.background = ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.add_item_product_background_selected
                    )
                    binding.addButtonLayout1.background = ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.add_item_product_background_selected
                        )
                }else{
                    binding.addButtonLayout.visibility = View.GONE
                    binding.addButtonLayout1.visibility = View.GONE
                }
                // The add/remove steppers only appear in immediate mode, where each tap writes to
                // the cart.
                if (!getModel().addToOrderOnProductView) {
                    binding.addRemove.visibility = View.VISIBLE
                    binding.addRemove1.visibility = View.VISIBLE
                } else {
                    binding.addRemove.visibility = View.GONE
                    binding.addRemove1.visibility = View.GONE
                }

            } else {
                binding.addItem.alpha = 1.0f
                binding.addItem.text = getString(R.string.add_to_basket)
                binding.addItem.visibility = View.VISIBLE
                binding.addItem1.alpha = 1.0f
                binding.addItem1.text = getString(R.string.add_to_basket)
                binding.addItem1.visibility = View.VISIBLE
                // In deferred mode the steppers' visibility is left as it was.
                if (!getModel().addToOrderOnProductView) {
                    binding.addRemove.visibility = View.GONE
                    binding.addRemove1.visibility = View.GONE
                }
                if (resources.getBoolean(R.bool.showNavBar)) {
                    binding.addButtonLayout.background = ContextCompat.getDrawable(
                        requireActivity(), R.drawable.add_item_product_background
                    )
                    binding.addButtonLayout1.background = ContextCompat.getDrawable(
                        requireActivity(), R.drawable.add_item_product_background)
                }
                else{
                    binding.addButtonLayout.visibility = View.GONE
                    binding.addButtonLayout1.visibility = View.GONE
                }
            }
        } else {
            binding.addButtonLayout.visibility = View.GONE
            binding.addRemove.visibility = View.GONE
            binding.addButtonLayout1.visibility = View.GONE
        }

        // Recalculates basket totals in the shared model before the count and price below are
        // read.
        getModel().calculateBasket()

        if (!getModel().addToOrderOnProductView) {
            // The count shows the cart quantity in immediate mode and the local counter in
            // deferred mode.
            binding.itemCount.text =
                viewModelState.product!!.itemsCount(viewModelState.product!!.itemsOrdered)
            binding.itemCount1.text =
                viewModelState.product!!.itemsCount(viewModelState.product!!.itemsOrdered)
        } else {
            binding.itemCount.text = viewModelState.product!!.itemsCount(viewModelState.itemsQty)
            binding.itemCount1.text = viewModelState.product!!.itemsCount(viewModelState.itemsQty)
        }

        // Line total equals unit total times the quantity for the active mode; for example,
        // getTotalPrice 2.50 with itemsQty 3 gives 7.50, formatted in the service's currency.
        var totalPrice = viewModelState.product!!.getTotalPrice()
        if (!getModel().addToOrderOnProductView) {
            totalPrice *= viewModelState.product!!.itemsOrdered
        } else {
            totalPrice *= viewModelState.itemsQty
        }

        // Out of stock overrides the bottom bar: price and view-order text are hidden, the bar
        // turns grey and stops taking clicks.
        if (viewModelState.product!!.isOutOfStock) {
            binding.addRemove.visibility = View.GONE
            binding.viewOrderTextView.visibility = View.GONE
            binding.totalPrice.visibility = View.GONE
            binding.addToOrderLayout.setBackgroundResource(R.drawable.bg_bottombar_grey)
            binding.addToOrderLayout.setBackgroundResource(R.drawable.bg_bottombar_grey)
            binding.outOfStockTextView.visibility = View.VISIBLE
            binding.addToOrderLayout.isEnabled = false
        }

        binding.totalPrice.text = AppUtils.getCurrencyFormat(
            context, viewModelState.serviceObject!!.currency, false
        ).format(totalPrice)
    }

    /**
     * Applied last in onViewCreated, so for gift-wrap products these hides win over any visibility
     * set earlier.
     */
    private fun hideGiftWrapViews() {
        if (viewModelState.product!!.isGiftWrapProduct) {
            binding.favoriteLayout.visibility = View.GONE
            binding.recommendedProducts.visibility = View.GONE
            binding.relatedProducts.visibility = View.GONE
            binding.relatedSubcategories.visibility = View.GONE
            binding.relatedSupplier.visibility = View.GONE
            binding.additivesButton.visibility = View.GONE
            binding.addButtonLayout1.visibility = View.GONE
            binding.customizationLayout.visibility = View.GONE
        }
    }

    /**
     * Saves the cart each time the screen leaves the foreground, so quantity changes made here
     * persist.
     */
    override fun onPause() {
        getModel().saveCartToStorage(context)
        super.onPause()
    }

    /**
     * Receives item updates on the main thread, and only while registered between onStart and
     * onStop; each recommendation carousel redraws the affected item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateItemEvent) {
        binding.relatedProducts.updateItem(event)
        binding.relatedSupplier.updateItem(event)
        binding.relatedSubcategories.updateItem(event)
    }

    override fun onStart() {
        super.onStart()
        // onStart comes after onCreateView, so binding is set before any event can arrive.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The order of steps matters: state from arguments, then content, then updateBasketUi, then
     * the gift-wrap hides, then the view model observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the shared model to the layout and flushes it at once, so the explicit view
        // changes below are not overwritten by a later binding pass.
        binding.model = getModel()
        binding.executePendingBindings()

        // For locales whose language contains "ar" (case-insensitive), a bias of 1.0 pushes the
        // flow's content to the end side.
        if (getModel().defaultLocale.language.contains("ar", true)) {
            binding.flow.setHorizontalBias(1.0f)
        }

        // Modify quantity layout according to source
        if (getModel().addToOrderOnProductView) {
            // Deferred mode seeds the counter from the cart: 1 when nothing is ordered yet,
            // otherwise the ordered count; itemsOrdered 2 starts the stepper at 2.
            viewModelState.itemsQty = if(viewModelState.product!!.itemsOrdered == 0) 1 else viewModelState.product!!.itemsOrdered
        }

        // Favorite status is rebuilt from the model's favoriteIds every time the view is created.
        viewModelState.product!!.isFavorite = getModel().favoriteIds.contains(viewModelState.product!!.id)
        // The favorite button depends on getModel().singleStore, and a logged-out user loses both
        // it and the notify button.
        binding.favoriteLayout.visibility =
            if (getModel().singleStore) View.VISIBLE else View.GONE

        if (AppUtils.isLoggedIn()) {
            updateFavoriteIcon()
            updateNotifyMeIcon()
        } else {
            binding.notifyLayout.visibility = View.GONE
            binding.favoriteLayout.visibility = View.GONE
        }

        // The promo tag is hidden when AppUtils.isEmpty reports it empty.
        if (AppUtils.isEmpty(viewModelState.product!!.promoTag)) {
            binding.promoTag.visibility = View.GONE
        } else {
            binding.promoTag.visibility = View.VISIBLE
            binding.promoTag.text = viewModelState.product!!.promoTag
        }
        // Both button sets share the same handlers, so the two copies always behave alike.
        binding.add.setOnClickListener { increaseQuantity() }
        binding.add1.setOnClickListener { increaseQuantity() }
        binding.addItem.setOnClickListener { addToOrder() }
        binding.addItem1.setOnClickListener { addToOrder() }
        binding.remove.setOnClickListener { decreaseQuantity() }
        binding.remove1.setOnClickListener { decreaseQuantity() }
        binding.addToOrderLayout.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(v: View) {
                addToOrder()
            }
        })

        // Additives
        if (viewModelState.product!!.additives?.isNotEmpty() == true || viewModelState.product!!.allergens?.isNotEmpty() == true) {
            binding.additivesButton.visibility = View.VISIBLE
        } else {
            binding.additivesButton.visibility = View.GONE
        }
        binding.additivesButton.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(v: View) {
                // Opens a cancelable popup showing the product's additive and allergen data.
                ProductInfoPopup(requireActivity(), viewModelState.product!!).apply {
                    setCancelable(true)
                    show()
                }
            }
        })


        // These click handlers are wired only when the singleStore resource is true; they go
        // through productViewModel.onAction, and the outcome returns via viewState.
        if (resources.getBoolean(R.bool.singleStore)) {
            binding.favoriteLayout.setOnClickListener(object : ViewClickListener() {
                override fun onViewClick(v: View) {
                    productViewModel.onAction(NotifyAction.Dismiss.INSTANCE)
                }
            })
            binding.notifyLayout.setOnClickListener(object : ViewClickListener() {
                override fun onViewClick(v: View) {
                    // Asks for the opposite of the current notify-me flag, so each tap requests a
                    // toggle.
                    productViewModel.onAction(NotifyAction.AddToNotify(!viewModelState.product!!.isNotifyMeProduct))
                }
            })
        }

        // requireArguments throws if the fragment has no arguments; both flags default to false.
        viewModelState.isEditable = requireArguments().getBoolean("isEditable", false)
        viewModelState.showStore = requireArguments().getBoolean("showStore", false)
        // The product must carry a service; serviceObject has to be set here, before
        // updateBasketUi first runs below.
        viewModelState.serviceObject = viewModelState.product!!.service!!
        // The price text includes the chosen customizations and is rewritten after each
        // customization change.
        binding.priceText.text = viewModelState.product!!.getPriceWithCustomization(requireActivity())

        // Setup striked/discount/unit type
        if (viewModelState.product!!.discountLabel != null) {
            binding.discount.visibility = View.VISIBLE
            binding.discount.text = viewModelState.product!!.discountLabel
        } else {
            binding.discount.visibility = View.GONE
        }
        // A non-null struck-through label is shown; the OR keeps the existing paint flags and adds
        // strike-through.
        if (viewModelState.product!!.getStrikedPriceLabel(context) != null) {
            binding.strikedPrice.text = viewModelState.product!!.getStrikedPriceLabel(context)
            binding.strikedPrice.paintFlags = binding.strikedPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.strikedPrice.visibility = View.GONE
        }

        // Setup Unit Type
        if (viewModelState.product!!.unitLabel != null && resources.getBoolean(R.bool.showUnitType)) {
            binding.unitType.text = viewModelState.product!!.unitLabel
            binding.unitType.visibility = View.VISIBLE
        } else {
            binding.unitType.visibility = View.GONE
        }

        // Description
        if (!viewModelState.product!!.itemDescription.isNullOrEmpty()) {
            binding.description.visibility = View.VISIBLE
            val seeMore = resources.getString(R.string.seeMore)
            val seeLess = resources.getString(R.string.seeLess)
            binding.description.setSeeMoreText(seeMore, seeLess)
            binding.description.setContent(viewModelState.product!!.itemDescription)
        } else {
            binding.description.visibility = View.GONE
        }

        // Special Note
        if (viewModelState.product!!.specialNote.isNullOrEmpty()) {
            binding.specialNote.visibility = View.GONE
        } else {
            binding.specialNote.visibility = View.VISIBLE
            binding.specialNote.text = viewModelState.product!!.specialNote
        }

        // Others
        binding.label.text = viewModelState.product!!.itemLabel
        // The service can hide the whole image area.
        binding.images.visibility =
            if (viewModelState.serviceObject!!.hideImages) View.GONE else View.VISIBLE

        // Images
        val transitionName = arguments?.getString("transitionName")

        // The pager receives the transition name from the arguments together with the product and
        // source collection; mainActivity must be non-null here.
        binding.imagePager.adapter = ProductImagePagerAdapter(
            mainActivity!!,
            viewModelState.product!!,
            viewModelState.sourceCollection,
            transitionName,
        )
        binding.indicator.setupWithViewPager(binding.imagePager, false)
        // Dots are shown only when there is more than one image.
        binding.indicator.visibility =
            if (viewModelState.product!!.images.size > 1) View.VISIBLE else View.GONE
        val verifiedUser = getModel().verifiedUser
        // Only an explicit verified == false hides prices; a null verifiedUser leaves them
        // visible.
        if (verifiedUser?.verified == false) {
            binding.priceText.visibility = View.GONE
            binding.strikedPrice.visibility = View.GONE
            binding.discount.visibility = View.GONE
        }

        // Customizations
        if (!viewModelState.product!!.customizationItems.isNullOrEmpty()) {
            // Copies the customization items into a new ArrayList for the adapter.
            val list = ArrayList<IProductCustomizationItem>(viewModelState.product!!.customizationItems)
            val adapter = ProductCustomizationAdapter(
                requireActivity(), list, viewModelState.serviceObject!!
            )
            binding.customizations.adapter = adapter
            binding.customizations.visibility = View.VISIBLE
            // NonScrollingManager is used as the list's layout manager inside the outer scroller.
            binding.customizations.layoutManager = NonScrollingManager(context)
            // Handles a tap on a customization row by choosing between the replace sheet and the
            // ordinary limit checks.
            adapter.listener = object : ItemClickListener<ProductCustomizationItem> {
                override fun click(data: ProductCustomizationItem?) {
                    // A null item or an out-of-stock product ignores the tap.
                    val item = data as ProductCustomizationItem?
                    if (viewModelState.product!!.isOutOfStock || item == null) return

                    var customizationGroup: ProductCustomizationGroup? = null
                    // Ref.IntRef is a mutable holder that lambdas can write to; it keeps the group
                    // header's position in visibleItems.
                    val position = Ref.IntRef()
                    // Scans all visible rows for the group header whose label equals the item's
                    // groupName; if several match, the last one wins.
                    adapter.visibleItems.forEachIndexed { index, it ->
                        if (it is ProductCustomizationGroup && it.label == item.groupName) {
                            customizationGroup = it
                            position.element = index
                        }
                    }
                    // A limit of -1 means no replace sheet; only the basket case below can set it
                    // positive.
                    var limit = -1
                    var selectedItems: ArrayList<ProductCustomizationItem>? = null

                    val group = customizationGroup
                    // The replace sheet needs a found group, a basket source collection and the
                    // showProductReplaceSheet resource.
                    if (group != null && viewModelState.sourceCollection?.type == CollectionData.Type.BASKET && resources.getBoolean(
                            R.bool.showProductReplaceSheet
                        )
                    ) {
                        // If the source collection is a basket, check for replace item sheet
                        limit = if (group.isMandatory && group.minQuantity == 0) 1 else group.minQuantity
                        // Collects the group's other selected items by legacyId, leaving out the
                        // tapped item.
                        selectedItems = group.items?.filterTo(ArrayList()) { it.isSelected && item.legacyId != it.legacyId }
                        // The sheet is kept only for an exact-count group (limit equal to
                        // maxQuantity) whose other selections already fill it. For example, min
                        // and max 2 with two others selected shows the sheet; max 3 resets the
                        // limit to -1.
                        if (limit != group.maxQuantity || selectedItems?.size != limit) {
                            limit = -1
                        }
                    }
                    if (limit > 0) {
                        // Show product replace bottom sheet.
                        // Holds the group position and the position of the replaced item
                        val pair = Ref.ObjectRef<Pair<Int, Int>>()
                        pair.element = Pair(-1, -1)
                        selectedItems?.let {
                            ProductReplaceSheet(
                                ArrayList(it),
                                { replacedItem: ProductCustomizationItem ->
                                    pair.element = Pair(position.element, adapter.visibleItems.indexOf(replacedItem))
                                    viewModelState.product!!.decrementItem(replacedItem)
                                    binding.priceText.text =
                                        viewModelState.product!!.getPriceWithCustomization(requireActivity())
                                    adapter.notifyItemChanged(pair.element.second)
                                    adapter.notifyItemChanged(adapter.visibleItems.indexOf(item))
                                },
                                {
                                    // Dismissed without a replacement: undo the new selection
                                    if (pair.element.second == -1) {
                                        viewModelState.product!!.decrementItem(item)
                                        binding.priceText.text =
                                            viewModelState.product!!.getPriceWithCustomization(requireActivity())
                                        adapter.notifyItemChanged(adapter.visibleItems.indexOf(item))
                                    }
                                }
                            ).show(parentFragmentManager, javaClass.name)
                        }
                    } else {
                        // Ordinary path: the maximum check comes first, and exceeding it removes
                        // the tapped item and shows the message.
                        var validationMessage =
                            viewModelState.product!!.checkMaximumSelectionLimit(requireActivity())
                        if (validationMessage.isNullOrEmpty()) {
                            // Within the maximum, a minimum-selection message is shown only when
                            // this product is already in the cart, and the basket UI repaints
                            // either way.
                            validationMessage =
                                viewModelState.product!!.checkMinimumSelectionLimit(requireActivity(), item)
                            if (validationMessage.isNotEmpty()) {
                                if (getModel().cart.contains(viewModelState.product)) {
                                    Toast.makeText(
                                        ServicesModel.instance().currentActivity,
                                        validationMessage,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                updateBasketUi()
                            }
                        } else {
                            viewModelState.product!!.decrementItem(item)
                            Toast.makeText(
                                ServicesModel.instance().currentActivity,
                                validationMessage,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // Both outcomes reprice the product and redraw the tapped row.
                        binding.priceText.text =
                            viewModelState.product!!.getPriceWithCustomization(requireActivity())
                        adapter.notifyItemChanged(adapter.visibleItems.indexOf(item))
                    }
                }

            }
        } else {
            // With no customizations, the secondary button set is hidden as well.
            binding.customizations.visibility = View.GONE
            binding.addButtonLayout1.visibility = View.GONE
        }

        // items and title are reused for each carousel below; each carousel gets its own
        // collection id and the RECOMMENDATION type.
        var items = productViewModel.getRelatedProducts()
        var title = getString(R.string.recommeded_for_you)
        binding.relatedProducts.bindItems(
            title,
            items,
            CollectionData(
                "related_products",
                title,
                CollectionData.Type.RECOMMENDATION
            ),
            false,
        )
        // Related products show whenever the list has entries.
        binding.relatedProducts.visibility = if (items.size > 0) View.VISIBLE else View.GONE

        // Load related subcategories
        items =
            productViewModel.getSameCategoryProducts(resources.getBoolean(R.bool.showSameSubCategoriesInsteadCategories))
        title = getString(R.string.related_cateogries)
        binding.relatedSubcategories.bindItems(
            title,
            items,
            CollectionData(
                "same_categories",
                title,
                CollectionData.Type.RECOMMENDATION
            ),
            false,
        )
        // Same-category items also need the showSameCategoriesAndBrand resource.
        binding.relatedSubcategories.visibility =
            if (resources.getBoolean(R.bool.showSameCategoriesAndBrand) && items.size > 0) View.VISIBLE else View.GONE

        // Recommended products
        title = getString(R.string.recommended_products)
        // Recommended products come from the shared model, not from this product's view model.
        binding.recommendedProducts.bindItems(
            title,
            getModel().recommendedProduct,
            CollectionData(
                "recommended_products",
                title,
                CollectionData.Type.RECOMMENDATION
            ),
            false,
        )
        binding.recommendedProducts.visibility =
            if (getModel().recommendedProduct.isNotEmpty()) View.VISIBLE else View.GONE

        // Related supplier
        items = productViewModel.getSameBrandProducts()
        title = getString(R.string.same_brand)

        binding.relatedSupplier.bindItems(
            title,
            items,
            CollectionData(
                "related_brand",
                title,
                CollectionData.Type.RECOMMENDATION
            ),
            false,
        )
        // Same-brand items also need the showSameBrand resource.
        binding.relatedSupplier.visibility =
            if (resources.getBoolean(R.bool.showSameBrand) && items.size > 0) View.VISIBLE else View.GONE

        // Load tags If there
        if (viewModelState.product!!.tags?.isNotEmpty() == true) {
            if (resources.getBoolean(R.bool.showTags)) {
                binding.tags.visibility = View.VISIBLE
                // Removes every '[', ']' and '.' character from the tags' string form, so a value
                // printed as [Vegan, Organic] displays as Vegan, Organic.
                val cleanedText = viewModelState.product!!.tags.toString().replace("[\\[.\\]]".toRegex(), "")
                binding.tags.text = cleanedText
            } else {
                binding.tags.visibility = View.GONE
            }
        } else {
            binding.tags.visibility = View.GONE
        }
        // Posted so it runs after layout, which brings a reused scroll position back to the top.
        binding.scroller.post {
            binding.scroller.fullScroll(View.FOCUS_UP)
        }
        // First full repaint; isEditable and serviceObject were set above, as it requires.
        updateBasketUi()
        // getModel().singleStore decides whether the store title is shown.
        if (getModel().singleStore) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.text = viewModelState.serviceObject!!.itemLabel
            binding.title.visibility = View.VISIBLE
        }

        // Immediate mode shows the nav bar and deferred mode hides it, matching the showNavBar
        // value set in init.
        if (!getModel().addToOrderOnProductView) {
            EventManager.instance.updateNavBar(true)
        } else {
            EventManager.instance.updateNavBar(false)
        }

        // Every edit is copied into the product's specialInstructions at once, so no separate save
        // step is needed.
        binding.specialInstructions.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModelState.product!!.specialInstructions =
                    binding.specialInstructions.getText().toString()
            }
        })

        if (viewModelState.product!!.hasSpecialInstructions) {
            binding.layoutSpecialInstruction.visibility = View.VISIBLE
            // The watcher is already attached, so this setText writes the same value back into the
            // product.
            binding.specialInstructions.setText(viewModelState.product!!.specialInstructions)
        } else {
            binding.layoutSpecialInstruction.visibility = View.GONE
        }

        // Runs after updateBasketUi, so these visibilities win for the first paint; later repaints
        // can change them again.
        if (!getModel().addToOrderOnProductView) {
            binding.addButtonLayout.visibility = View.VISIBLE
        } else {
            binding.addButtonLayout.visibility = View.GONE
            binding.addButtonLayout1.visibility = View.GONE
        }
        if (viewModelState.showStore) {
            binding.viewStoreButton.visibility = View.VISIBLE
        } else binding.viewStoreButton.visibility = View.GONE

        // Products with delivery unavailable or marked coming soon show a message instead of
        // opening the store.
        binding.viewStoreButton.setOnClickListener{
            if(viewModelState.product!!.isDeliveryUnavailable || viewModelState.product!!.isComingSoon){
                AppUtils.showMessage("You can’t view this store as it doesn’t cover your address.")
            }else{
                // The service goes to the grid screen as Gson JSON, along with its tag, id and
                // this screen's isEditable and showStore flags.
                val stringOfJsonFormatObject = Gson().toJson(viewModelState.serviceObject)
                Navigation.findNavController(it).navigate(
                    HomeFragmentDirections.actionToGrid(
                        viewModelState.serviceObject?.tag,
                        viewModelState.serviceObject?.id,
                        stringOfJsonFormatObject,
                        requireArguments().getBoolean("isEditable", false),
                        requireArguments().getBoolean("showStore", false)
                    )
                )
            }

        }

        hideGiftWrapViews()

        // Collection starts last, after the first repaint, so state updates land on fully set-up
        // views.
        observeViewModel()
    }

    /**
     * Runs in the view lifecycle scope, so collection stops when the view is destroyed even if the
     * fragment is still alive.
     */
    private fun observeViewModel() {
        productViewModel.viewState.onEach {
            when (it) {
                is ViewState.Done -> {
                    // Done shows the stock-notification confirmation snack.
                    ViewRouter.instance.showSnack(
                        requireActivity(),
                        resources.getString(R.string.notify_stock_note)
                    )
                }

                is ViewState.Error -> {
                    showError(it.uiComponent, it.type)
                }

                is ViewState.Retry -> {
                    // Retry repaints the basket controls from the current state.
                    updateBasketUi()
                }

                is ViewState.Idle -> {
                    // Idle refreshes the favorite icon and tells other screens that this product's
                    // favorite status changed.
                    updateFavoriteIcon()
                    EventManager.instance.updateFavorites(viewModelState.product!!.id)
                }

                is ViewState.Empty -> {
                    updateNotifyMeIcon()
                }

                is ViewState.Loading -> {
                    // Loading forwards its progress bar state to the base fragment.
                    updateProgressBar(it.progressBarState)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Shows the filled or outlined heart from isFavorite, loading it through Glide with the
     * application context and tinting it. The layout's selected state mirrors the flag.
     */
    private fun updateFavoriteIcon() {
        if (viewModelState.product!!.isFavorite) {
            // Set the image drawable for a favorited item
            Glide.with(requireActivity().applicationContext)
                .load(R.drawable.ic_favorite_filled).into(binding.favorite)
            binding.favorite.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.iconColor))
            binding.favoriteLayout.setSelected(true)
        } else {
            // Set the image drawable for a non-favorited item
            Glide.with(requireActivity().applicationContext)
                .load(R.drawable.ic_favorite_border).into(binding.favorite)
            binding.favorite.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.favoriteEmptyColor)
            )
            binding.favoriteLayout.setSelected(false)
        }
    }

    /**
     * Notify-me appears only when the feature is enabled, the product is out of stock and the app
     * is single-store; otherwise it is hidden.
     */
    private fun updateNotifyMeIcon() {
        if (getModel().enableNotifyMe && (viewModelState.product!!.isOutOfStock) && getModel().singleStore) {
            binding.notifyLayout.visibility = View.VISIBLE
            // The active bell is tinted with iconColor and the inactive bell with
            // favoriteEmptyColor, with the layout's selected state following isNotifyMeProduct.
            if (viewModelState.product!!.isNotifyMeProduct) {
                // Set the image drawable for a notified item
                Glide.with(requireActivity().applicationContext)
                    .load(R.drawable.ic_notify_me_active).into(binding.notify)
                binding.notify.setColorFilter(
                    ContextCompat.getColor(requireActivity(), R.color.iconColor)
                )
                binding.notifyLayout.setSelected(true)
            } else {
                Glide.with(requireActivity().applicationContext)
                    .load(R.drawable.ic_notify_me).into(binding.notify)
                binding.notify.setColorFilter(
                    ContextCompat.getColor(requireActivity(), R.color.favoriteEmptyColor)
                )
                binding.notifyLayout.setSelected(false)
            }
        } else {
            binding.notifyLayout.visibility = View.GONE
        }
    }

    /**
     * The name this screen reports to the base fragment.
     */
    override fun screenName(): String = "Product Details"

    companion object {
        /** The companion itself, under the name the Java callers use. */
        @JvmField
        val companion = this
    }

}
