/*
 * Shows one banner's details (title, image, subtitle, HTML description and an action button that
 * either redeems a promo code or follows a link) and pages the banner's linked menu items into a
 * product list. A banner arrives either as an id fetched through Api or as JSON in the arguments.
 * Either way, bindBanner fills the view and calls populateItems, which resets the paging state and
 * starts a BannerLoader with this fragment as its Callback. fetch builds each page of up to 15
 * items from itemOffset, and publish shows it, advances the offset and sets noMoreItems on an
 * empty page. Scrolling to the bottom starts the next page. The cart bar is redrawn from the
 * shared servicesModel after the first page and on every UpdateCartEvent that arrives while the
 * fragment is started.
 */
package com.dravirel.module.presentation.banner

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import callbacks.Callback
import com.dravirel.module.api.Api
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.async.BannerLoader
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.BannerFragmentBinding
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils
import com.google.gson.Gson
import kotlinx.android.synthetic.main.banner_details_fragment.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.grid.GridMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uk.co.dranora.R
import kotlin.math.abs

class BannerFragment : BaseFragment(FragmentTypes.BANNER), Callback {
  @JvmField
  var selectedService: ServiceObject? = null
  @JvmField
  var noMoreItems: Boolean = false
  @JvmField
  var bannerDto: BannerDto? = null
  @JvmField
  var itemOffset: Int = 0
  var bannerId: String? = null
  var bannerData: String? = null
  lateinit var binding: BannerFragmentBinding

  init {
    singleStore = ServicesModel.instance().singleStore
    position = -1
  }

  val uiScope = CoroutineScope(Job() + Dispatchers.Main)

  /**
   * Replaces the shared bannerItems list with this banner's ids and pages them from the first one
   * into the product list, which is new each time the view is made.
   */
  fun populateItems(dto: BannerDto) {
    // A banner with a null or empty item list only hides the list and leaves the earlier paging
    // state as it was.
    if (dto.items !== null && dto.items!!.size > 0) {
      products.visibility = View.VISIBLE
      bannerDto = dto
      // bannerItems lives on the shared servicesModel, so this replaces whatever ids were put
      // there before.
      servicesModel.bannerItems.clear()
      servicesModel.bannerItems.addAll(dto.items!!)
      itemOffset = 0
      noMoreItems = false
      BannerLoader(this)
    } else {
      products.visibility = View.GONE
    }
  }

  fun bindBanner(dto: BannerDto) {
    selectedService = null
    try {
      // Any exception while filling the views is caught below, and the store button, cart click
      // and scroll listeners after the try are still set up.
      binding.bannerInfoLayout.setVisibility(View.VISIBLE)
      binding.title.setText(dto.title)
      if (dto.imageUrl != null && !dto.imageUrl!!.isBlank()) {
        binding.image.setImageURI(dto.imageUrl!!)
      } else {
        binding.image.setVisibility(View.GONE)
      }
      if (dto.subtitle != null && !dto.subtitle!!.isBlank()) {
        binding.subtitle.setText(dto.subtitle)
        binding.subtitle.setVisibility(View.VISIBLE)
      } else {
        binding.subtitle.setVisibility(View.GONE)
      }
      if (dto.text != null && !dto.text!!.isBlank()) {
        // Newlines become <br> before HTML parsing so that line breaks survive. This also rewrites
        // dto.text itself.
        dto.text = dto.text!!.replace("\n", "<br>")
        binding.description.setText(AppUtils.toHtml(dto.text))
        binding.description.setVisibility(View.VISIBLE)
      } else {
        binding.description.setVisibility(View.GONE)
      }
      // A promo code takes priority over actionUrl: a banner with both gets a redeem button, not a
      // link.
      if (dto.promoCode != null && !dto.promoCode!!.isBlank()) {
        servicesModel.clearDifferedLink()
        binding.actionButton.setVisibility(View.VISIBLE)
        if (dto.actionLabel != null && !dto.actionLabel!!.isBlank()) {
          binding.actionButton.setText(dto.actionLabel)
        } else {
          binding.actionButton.setText(getString(R.string.redeem))
        }
        binding.actionButton.setOnClickListener { onClickApplyPromoCode(dto) }
      } else if (dto.actionUrl != null && !dto.actionUrl!!.isBlank()) {
        binding.actionButton.setVisibility(View.VISIBLE)
        if (dto.actionLabel != null && !dto.actionLabel!!.isBlank()) {
          binding.actionButton.setText(dto.actionLabel)
        } else {
          binding.actionButton.setText(getString(R.string.visit))
        }
        binding.actionButton.setOnClickListener(app.banner.ClickHandler(this, dto, 0))
      } else {
        binding.actionButton.setVisibility(View.GONE)
      }
      if (selectedService === null) {
        // The cast yields null when no service is mapped to this uid, and the loading branch is
        // then skipped.
        selectedService = servicesModel.servicesMapThirdPartyUid[dto.thirdPartyUid] as ServiceObject?
        if (selectedService !== null && AppUtils.isNetworkAvailable() && !resources.getBoolean(
            R.bool.singleStore
          )
        ) {
          AppUtils.showLoader()
          // The service is loaded first only when online and not a single-store build.
          // populateItems then runs on the UI thread from the callback; in every other case the
          // items are populated at once.
          Api.getInstance().loadService(selectedService!!) {
            activity
              ?.runOnUiThread { populateItems(dto) }
          }
        } else {
          populateItems(dto)
        }
      }
    } catch (ignored: Exception) {
    }
    if (selectedService !== null && !servicesModel.singleStore) {
      binding.viewStoreButton.setVisibility(View.VISIBLE)
      binding.viewStoreButton.setOnClickListener { activityContext().showStore(selectedService!!) }
    } else {
      binding.viewStoreButton.setVisibility(View.GONE)
    }
    binding.containerBottom.setOnClickListener { activityContext().showCart() }
    // The detector is fed by the scroller's touch listener below.
    val gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
      override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // a downward swipe closes the keyboard
        if (abs(velocityY) > abs(velocityX)) {
          if (velocityY >= 0.0f) {
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
              requireView().windowToken,
              InputMethodManager.HIDE_NOT_ALWAYS
            )
          }
        }
        return false
      }
    })
    scroller.setOnTouchListener { _, event ->
      gestureDetector.onTouchEvent(event)
      // Returning false lets the scroll view still handle the touch itself.
      false
    }
    scroller.setOnScrollChangeListener(
      NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
        // loads the next page once the end of the list is reached
        val bottom = (v.getChildAt(0)?.measuredHeight ?: 0) - v.measuredHeight
        if (!noMoreItems && scrollY >= bottom && oldScrollY < bottom) {
          BannerLoader(this)
        }
      }
    )
  }

  private fun onClickApplyPromoCode(dto: BannerDto) {
    servicesModel.redeemPromoCode(dto.promoCode) {
      // Without a uid, the promo code itself is reported as the uid.
      if (it.uid == null) {
        it.uid = it.promoCode
      }
      Segment.couponEntered(null, it.uid!!, it.promoCode!!)
      activityContext().showSnack(snackAnchor(), R.string.promo_code_redeemed)
      binding.actionButton.visibility = View.GONE
      servicesModel.hasPromoCodeRedeemed = true
    }
  }

  /** What happens once the banner's promo code is accepted: logged, confirmed and the button hidden. */
  fun applyPromoCodeCallback(): (PromoResultBean) -> Unit = {
    if (it.uid == null) it.uid = it.promoCode
    Segment.couponEntered(null, it.uid!!, it.promoCode!!)
    if (view != null) {
      // The views are touched only while the view exists; the redeemed flag is set either way.
      activityContext().showSnack(snackAnchor(), R.string.promo_code_redeemed)
      binding.actionButton.visibility = View.GONE
    }
    servicesModel.hasPromoCodeRedeemed = true
  }

  fun updateCartBar() {
    // Until a service is known, the cart bar is left as it is.
    if (selectedService === null) {
      return
    }
    servicesModel.calculateBasket()
    // The bar is managed here only in builds without the nav bar.
    if (!resources.getBoolean(R.bool.showNavBar) && binding.containerBottom != null && binding
        .totalPrice != null
    ) {
      if (servicesModel.isCartUsed) {
        binding.containerBottom.visibility = View.VISIBLE
        binding.totalPrice.text = servicesModel.getSubTotal(requireActivity())
        if (binding.itemLabel != null) {
          // Only exactly one item uses the singular label; zero uses the plural.
          if (servicesModel.itemCount == 1) {
            binding.itemLabel.setText(resources.getString(R.string.item))
          } else {
            binding
              .itemLabel
              .setText(resources.getString(R.string.items))
          }
        }
        binding.totalItems.text = AppUtils.formatNumber(servicesModel.itemCount)
      } else {
        binding.containerBottom.visibility = View.GONE
      }
    }
  }

  /**
   * Reads ids at [itemOffset, itemOffset+15), clipped to the list size: offset 30 with 38 ids
   * reads 30 to 37. Ids that findMenuItemById can't resolve are skipped. A page can therefore hold
   * fewer than 15, and a window with no resolved ids returns an empty list, which publish treats
   * as the end.
   */
  override fun fetch(): Any? {
    val items: ArrayList<MenuItemObject> = ArrayList()
    var i: Int = itemOffset
    val listAdapter = binding.products.adapter
    while (i < (itemOffset + 15) && i < servicesModel.bannerItems.size) {
      val item = servicesModel.findMenuItemById(servicesModel.bannerItems[i])
      if (item != null) {
        items.add(item)
      }
      i++
    }
    return items
  }

  override fun publish(results: Any?) {
    val items = results as List<MenuItemObject>
    // An existing adapter means the first page has already been bound.
    val hasItems: Boolean = binding.products.adapter != null
    itemOffset += 15
    if (items.size > 0) {
      // The list's service follows the first fetched item, overriding the one found through
      // thirdPartyUid.
      selectedService = items[0].service
      binding.products.visibility = View.VISIBLE
    } else {
      noMoreItems = true
      if (!hasItems) {
        binding.products.visibility = View.GONE
      }
    }
    var hideImages: Boolean = false
    if (selectedService !== null) {
      hideImages = selectedService!!.hideImages
      // Grid with images unless the service asks for "list" or hides images.
      binding.products.layoutType = (
        if (selectedService!!.viewType != "list" && !hideImages) GridMode.Image else GridMode.List
      )
    }
    // Later pages are appended to a copy of the current data, then set back. The first page binds
    // the whole collection and draws the cart bar.
    if (hasItems) {
      if (!noMoreItems) {
        val products = ArrayList(binding.products.data)
        products.addAll(items)
        binding.products.data = products
      }
    } else {
      binding.products.bindItems(
        "", items,
        CollectionData("banner_products", "Banner Products", CollectionData.Type.BANNER),
        hideImages
      )
      updateCartBar()
    }
    // Ends the loader shown by bindBanner or reset.
    AppUtils.hideLoader()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.banner_details_fragment, container, false)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // Registered only between onStart and onStop, so cart events reach updateCart only while the
    // fragment is started.
    EventBus.getDefault().register(this)
  }

  override fun onStop() {
    super.onStop()
    EventBus.getDefault().unregister(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    AppUtils.hideLoader()
    // Arguments win over saved state; requireArguments throws if the fragment has no arguments.
    bannerId = requireArguments().getString("bannerId") ?: savedInstanceState?.getString("bannerId")
    bannerData = requireArguments().getString("bannerData") ?: savedInstanceState?.getString("bannerData")
    if (bannerId != null) {
      AppUtils.showLoader()
      // The banner is fetched off the main thread. Its result is posted back to the UI thread and
      // dropped if the view is gone or the dto is null.
      lifecycleScope.launch {
        withContext(Dispatchers.IO)
        {
          Api.getInstance().getBannerDetails(
            bannerId!!
          ) { dto -> activity?.runOnUiThread { if (this@BannerFragment.view != null) dto?.let { bindBanner(it) } } }
        }
      }
    } else if (bannerData != null) {
      // Without an id, the banner is parsed from the JSON argument. With neither, nothing is
      // bound.
      val parsedData = Gson().fromJson(
        bannerData, BannerDto::class.java
      )
      bindBanner(parsedData)
    }
  }

  override fun reset() {
    AppUtils.showLoader()
  }

  override fun screenName(): String {
    return "Banner"
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun updateCart(event: EventManager.UpdateCartEvent?) {
    updateCartBar()
  }

  companion object {
    /** The companion itself, under the name the Java callers use. */
    @JvmField
    val companion = this
  }

  enum class Direction {
    up,
    down,
    left,
    right;

    companion object {
      /**
       * Half-open range [init, end): 90 is in 45 to 135, while 135 is not.
       */
      fun inRange(angle: Double, init: Float, end: Float): Boolean {
        return angle >= init && angle < end
      }
    }
  }
}
