/*
 * Routes every click to one of six behaviours chosen by kind, casting the untyped target and
 * anchor to the pair that kind expects. Kind 0 turns a banner's action URL into a deep link and
 * opens a product, store, referral share, collection or web page. Kind 1 flips the checkout's
 * wallet-payment flag. Kinds 2 to 5 forward list-item clicks to adapters and their listeners. A
 * target or anchor of the wrong type for its kind throws ClassCastException at click time, not at
 * construction.
 */
package app.banner

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeepLinkParser
import app.feedback.ui.PredefinedFeedbackAdapter as FeedbackAdapter
import app.logging.ErrorLogger
import app.product.ProductReplaceAdapter
import app.search.BlockListAdapter
import app.search.ClickableItemHandler
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.DifferedLink
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ProductCustomizationItem
import com.dravirel.module.presentation.banner.BannerFragment
import com.dravirel.module.presentation.checkout.CheckoutFragment
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.ShareIntentHelper
import uk.co.dranora.R

/**
 * One listener class serves several screens, so the same instance type can be attached to banners,
 * checkout views and list rows.
 */
class ClickHandler : View.OnClickListener {
    /**
     * Both target and anchor are held as Any and only cast inside onClick, so nothing checks their
     * types when the handler is built.
     */
    @JvmField
    val target: Any?
    @JvmField
    val anchor: Any?
    @JvmField
    val kind: Int

    constructor(target: Any?, anchor: Any?, kind: Int) {
        this.target = target
        this.anchor = anchor
        this.kind = kind
    }

    /**
     * Kinds 0 to 4 have their own branch, and any other value, including negatives, falls through
     * to the grid-adapter branch.
     */
    override fun onClick(v: View?) {
        when (this.kind) {
            0 -> {
                val fragment = target as BannerFragment
                val item = anchor as BannerDto
                // link stays null when actionUrl is null or does not contain the
                // R.string.branch_link text. It is also null when parsing throws; that exception
                // is logged and swallowed, so the click ends up in the web-view branch.
                val link: DifferedLink? = try {
                    if ((item.actionUrl?.contains(fragment.getString(R.string.branch_link))
                            ?: false)
                    ) {
                        DeepLinkParser.parse(item.actionUrl!!)
                    } else null
                } catch (ex: Exception) {
                    val logger = ErrorLogger(
                        "BannerFragment",
                        ServicesModel.instance().isStaging
                    )
                    logger.log(ex.toString())
                    null
                }
                // A null link gives a null type, which matches no listed case and falls to else.
                when (link?.type) {
                    DifferedLink.DifferedLinkType.PRODUCT -> {
                        // An id lookup comes first; only on a miss are all products scanned for a
                        // sku equal to link.id, and the first match in stream order wins.
                        var menuItem = fragment.servicesModel.findMenuItemById(
                            link!!.id
                        )
                        if (menuItem == null) {
                            menuItem = fragment.servicesModel.productsMap.values.
                                stream()
                                .filter { o -> link.id == (o as MenuItemObject).sku }
                                .findFirst()
                                .orElse(null) as MenuItemObject?
                        }
                        // If neither lookup finds a product, the click does nothing.
                        if (menuItem != null) {
                            fragment.viewRouter.viewProduct(
                                fragment.mainActivity,
                                menuItem,
                                CollectionData(
                                    "deep_link",
                                    link.id!!,
                                    CollectionData.Type.DEEP_LINK
                                ),
                                true,
                                true,
                                true
                            )
                        }
                    }

                    DifferedLink.DifferedLinkType.STORE -> {
                        // stores that are not found by name are looked up by id
                        run {
                            val sp = fragment.servicesModel.findProviderByName(link!!.id)
                                ?: fragment.servicesModel.findProviderById(link.id)
                            // When no provider matches by name or id, the click is ignored.
                            if (sp != null) {
                                fragment.viewRouter.goToServiceProvider(
                                    fragment.mainActivity,
                                    sp.slug, null, null, null,
                                    CollectionData(
                                        "deep_link",
                                        sp.label!!,
                                        CollectionData.Type.DEEP_LINK
                                    )
                                )
                            }
                        }
                    }

                    // Guests are sent to login instead of sharing, so the referral is not shared
                    // on this tap.
                    DifferedLink.DifferedLinkType.REFER_FRIEND -> if (AppUtils.isLoggedIn()) {
                        ShareIntentHelper.share(fragment.requireActivity())
                    } else {
                        EventManager.instance.login()
                    }

                    DifferedLink.DifferedLinkType.COLLECTION -> {
                        val collId = link!!.id
                        // A collection link without an id is ignored.
                        if (collId != null) {
                            ViewRouter.getInstance().openCollection(fragment.requireActivity(), collId)
                        }
                    }

                    else -> try {
                        // This branch handles a null link as well as any link type not listed
                        // above, and opens the raw banner URL.
                        val actionUrl = item.actionUrl
                        if (actionUrl != null) {
                            ViewRouter.getInstance().loadWebview(fragment.requireActivity(), actionUrl)
                        }
                    } catch (ex: ActivityNotFoundException) {
                        // no in-app web view could be opened, fall back to an external viewer
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.actionUrl))
                            // If no installed app can handle the view intent, nothing starts and
                            // no error is shown.
                            if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                                fragment.startActivity(intent)
                            }
                        } catch (e1: Exception) {
                            val logger = ErrorLogger(
                                "BannerFragment",
                                ServicesModel.instance().isStaging
                            )
                            logger.log(e1.toString())
                        }
                    }
                }
            }

            1 -> {
                val fragment = target as CheckoutFragment
                val checkbox = anchor as TextView
                // The flag is toggled, and the label is set to offer the opposite action: after
                // turning wallet payment off, the text becomes use_wallet_amount.
                val usingWalletBalance = fragment.servicesModel.isPayWithWallet
                if (usingWalletBalance) {
                    fragment.servicesModel.isPayWithWallet = false
                    checkbox.text = checkbox.resources.getString(R.string.use_wallet_amount)
                } else if (!usingWalletBalance) {
                    fragment.servicesModel.isPayWithWallet = true
                    checkbox.text = checkbox.resources.getString(R.string.dont_use_wallet_amount)
                }
                // Totals are recomputed only after the flag has changed, so they reflect the new
                // choice.
                fragment.refreshTotals()
            }

            2 -> {
                val adapter = target as FeedbackAdapter
                val holder = anchor as FeedbackAdapter.ViewHolder
                // A holder that is detached or waiting for layout reports NO_POSITION, so the
                // click is dropped before any indexing.
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                // The item's selection is flipped in place, and the listener then receives the
                // item already in its new state. notifyDataSetChanged rebinds every row, not just
                // this one.
                adapter.items[holder.bindingAdapterPosition].isSelected =
                    !adapter.items[holder.bindingAdapterPosition].isSelected
                adapter.listener?.onSelect(
                    adapter.items[holder.bindingAdapterPosition]
                )
                adapter.notifyDataSetChanged()
            }

            3 -> {
                val adapter = target as ProductReplaceAdapter
                val replaceItem = anchor as ProductCustomizationItem
                // The item comes from the anchor itself, so no adapter position is looked up.
                adapter.listener?.click(replaceItem)
            }

            4 -> {
                val adapter = target as ClickableItemHandler<*>
                val blockViewHolder = anchor as BlockListAdapter.BlockEtaViewHolder
                // The holder's current adapter position is passed as is, and handle decides what
                // it means.
                adapter.handle(blockViewHolder.bindingAdapterPosition)
            }

            else -> {
                val adapter = target as ItemsGridViewAdapter<*>
                val holder = anchor as ItemsGridViewAdapter<*>.ItemViewHolder
                val itemListener = adapter.itemListener
                // With no listener set, the click has no effect.
                if (itemListener != null) {
                    // lastActionTime is set to 0 just before each dispatch, and the item at the
                    // holder's position is cast to MenuItemObject.
                    itemListener.lastActionTime = 0L
                    itemListener.onItemAction(
                        adapter.getItemAt(
                            holder.bindingAdapterPosition
                        ) as MenuItemObject, holder.bindingAdapterPosition
                    )
                }
            }
        }
    }
}
