/*
 * Inflates the bar layout into itself and wires click handlers on its cart, home, search or
 * recent-orders, favorites or wallet, and profile buttons. Most handlers call selectTab and
 * navigate through navController; guarded ones ask EventManager for a login when the user is
 * logged out. Resource flags decide which icon and destination the second and third slots use, and
 * the click handlers read the same flags. selectTab highlights a tab by indexing iconViews and
 * titleViews, which this class never fills. activity and navController must be assigned before the
 * first click.
 */
package com.dravirel.module.ui.components

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.dravirel.module.MainActivity
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils
import app.search.ViewClickListener
import uk.co.dranora.R

class NavigationBar(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {
    /**
     * Used only by the cart handler. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: MainActivity
    lateinit var navController: NavController

    /**
     * Backs findCachedView. Entries are added on the first successful lookup and never removed.
     */
    private val viewCache: MutableMap<Int, View?> = LinkedHashMap()

    private val viewRouter: ViewRouter = ViewRouter.getInstance()

    private val layoutInflater = LayoutInflater.from(context)

    private val servicesModel: ServicesModel = ServicesModel.instance()

    /**
     * Indexed by tab: 0 home, 1 search or orders, 2 favorites or wallet, 3 profile. selectTab
     * needs an entry at every index it is given.
     */
    var iconViews = ArrayList<ImageView>()
    /**
     * May stay empty, in which case selectTab changes only icon tints. If filled, it needs the
     * same indexes as iconViews.
     */
    var titleViews = ArrayList<View>()

    /**
     * Starts at 0, so a first selectTab(0) returns early without tinting anything. A value of -1
     * means no tab is highlighted.
     */
    var selectedIndex: Int = 0

    var cartIcon: ImageView? = null
    var cartCountText: TextView? = null
    var favoritesButton: View? = null
    var searchButton: View? = null
    var homeButton: View? = null
    var profileButton: View? = null

    var homeButtonImage: ImageView? = null
    var searchImage: ImageView? = null
    var favoritesImage: ImageView? = null
    var profileImage: ImageView? = null

    var homeButtonLine: View? = null
    var searchButtonLine: View? = null
    var favoritesButtonLine: View? = null
    var profileButtonLine: View? = null

    init {
        val view = layoutInflater.inflate(R.layout.navigation_bar, this, true)
        // Each as? cast leaves the field null when the id is missing or the view has another type.
        // Later ?. calls then skip that view.
        cartIcon = view.findViewById<View>(R.id.cart) as? ImageView
        cartCountText = view.findViewById<View>(R.id.totalItems) as? TextView
        favoritesButton = view.findViewById<View>(R.id.favoritesButton) as? View
        searchButton = view.findViewById<View>(R.id.searchButton) as? View
        homeButton = view.findViewById<View>(R.id.homeButton) as? View
        profileButton = view.findViewById<View>(R.id.profileButton) as? View

        homeButtonImage = view.findViewById<View>(R.id.homeButtonImage) as? ImageView
        searchImage = view.findViewById<View>(R.id.searchImage) as? ImageView
        favoritesImage = view.findViewById<View>(R.id.favoritesImage) as? ImageView
        profileImage = view.findViewById<View>(R.id.profileImage) as? ImageView

        homeButtonLine = view.findViewById<View>(R.id.homeButtonLine) as? View
        searchButtonLine = view.findViewById<View>(R.id.searchButtonLine) as? View
        favoritesButtonLine = view.findViewById<View>(R.id.favoritesButtonLine) as? View
        profileButtonLine = view.findViewById<View>(R.id.profileButtonLine) as? View

        // Swaps the search slot's icon for orders. RecentOrSearchClickListener checks the same
        // flag to pick its destination.
        if (resources.getBoolean(R.bool.showRecentOrdersTab)) {
            searchImage?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_orders
                )
            )
        }
        if (resources.getBoolean(R.bool.showWalletTab)) {
            favoritesImage?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_wallet
                )
            )
        }

        // Cart tap has three outcomes: a login prompt, the basket of the service in use, or the
        // basket fragment for the active store.
        cartIcon?.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(v: View) {
                if (!AppUtils.isLoggedIn) {
                    EventManager.getInstance().login()
                } else if (servicesModel!!.isCartUsed) {
                    AppUtils.hideKeyboard(activity)
                    viewRouter!!.goToBasket(
                        activity,
                        (servicesModel!!.cart[0] as MenuItemObject).service!!, null
                    )
                } else {
                    // Without an active store there is no basket to open, so the user gets a toast
                    // instead.
                    if (servicesModel!!.activeService != null) {
                        navController!!.navigate(R.id.action_basketFragment)
                    } else {
                        AppUtils.showToast(context.getString(R.string.you_have_not_selected_store))
                    }
                }
            }
        })

        favoritesButton?.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(v: View) {
                // In wallet mode the tap goes straight to the wallet, with no check of the current
                // destination.
                if (resources.getBoolean(R.bool.showWalletTab)) {
                    AppUtils.hideKeyboard(context as MyAppCompatActivity)
                    if (AppUtils.isLoggedIn) {
                        selectTab(2)
                        navController!!.navigate(R.id.action_walletFragment)
                    } else {
                        EventManager.getInstance().login()
                    }
                } else {
                    AppUtils.hideKeyboard(context as MyAppCompatActivity)
                    if (AppUtils.isLoggedIn) {
                        selectTab(2)
                        // With multiple stores the tab lists favourite stores; with a single store
                        // it lists favourite items.
                        if (!context.resources.getBoolean(R.bool.singleStore)) {
                            val destination = navController!!.currentDestination

                            // Navigates only when that screen is not already shown, so repeated
                            // taps do nothing.
                            if (destination == null || destination.id != R.id.favoriteStoresFragment) {
                                navController!!.navigate(R.id.action_favoritesStoresFragment)
                            }
                        } else {
                            val destination = navController!!.currentDestination

                            if (destination == null || destination.id != R.id.favoritesFragment) {
                                navController!!.navigate(R.id.action_favoritesFragment)
                            }
                        }
                    } else {
                        EventManager.getInstance().login()
                    }
                }
            }
        })

        searchButton?.setOnClickListener(RecentOrSearchClickListener(context, this))

        homeButton?.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(v: View) {
                // Re-tapping home while on the home destination does nothing: the keyboard stays,
                // the tab is not reselected and the home page is not cleared.
                val destination = navController!!.currentDestination
                if (destination == null || destination.id != R.id.homeFragment) {
                    AppUtils.hideKeyboard(context as MyAppCompatActivity)
                    selectTab(0)
                    // Clearing the current home page before navigating lets the home destination
                    // start from its default page.
                    servicesModel!!.setCurrentHomePage(null)
                    navController.navigate(R.id.action_homeFragment)
                }
            }
        })

        profileButton?.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(v: View) {
                val destination = navController!!.currentDestination

                // The destination check comes before the login check, so a tap while already on
                // profile never prompts a login.
                if (destination == null || destination.id != R.id.profileFragment) {
                    AppUtils.hideKeyboard(context as MyAppCompatActivity)
                    if (AppUtils.isLoggedIn) {
                        selectTab(3)
                        navController!!.navigate(R.id.action_profileFragment)
                    } else {
                        EventManager.getInstance().login()
                    }
                }
            }
        })

        // One flag shows or hides all four underline views together.
        val showNavBarLine = resources.getBoolean(R.bool.showNavBarLine)

        homeButtonLine?.visibility = if (showNavBarLine) View.VISIBLE else View.GONE
        searchButtonLine?.visibility = if (showNavBarLine) View.VISIBLE else View.GONE
        favoritesButtonLine?.visibility = if (showNavBarLine) View.VISIBLE else View.GONE
        profileButtonLine?.visibility = if (showNavBarLine) View.VISIBLE else View.GONE
    }

    /**
     * Active icons get navigationBarIconColor drawn over them with SRC_ATOP. Inactive icons lose
     * any filter and show the drawable's own colours.
     */
    fun tintIcon(icon: ImageView, active: Boolean) {
        val color = ContextCompat.getColor(context, R.color.navigationBarIconColor)

        if (active) {
            icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        } else {
            icon.colorFilter = null
        }
    }

    /**
     * With showNavBarTitle set, layout must be a RelativeLayout whose first child is a TextView,
     * which is recoloured. Otherwise the whole layout fades: 0 to 1 over 400 ms when activated, 1
     * to 0 when deactivated.
     */
    fun updateTabTitle(layout: View, active: Boolean) {
        if (resources.getBoolean(R.bool.showNavBarTitle)) {
            val title = (layout as RelativeLayout).getChildAt(0) as TextView

            if (active) {
                title.setTextColor(ContextCompat.getColor(context, R.color.primaryColor))
            } else {
                title.setTextColor(ContextCompat.getColor(context, R.color.navBarTextColor))
            }
        } else {
            val animator = ObjectAnimator.ofFloat(
                layout, "alpha",
                if (active) 0.toFloat() else 1.toFloat(), if (active) 1.toFloat() else 0.toFloat()
            )
            animator.setDuration(400)
            animator.start()
        }
    }

    fun updateCartBadge() {
        // The subtotal is recalculated even when the badge views are missing, because this call
        // comes before the null check.
        servicesModel!!.calculateSubtotal()

        if (cartCountText == null || cartIcon == null) {
            return
        }

        // The count appears only while the cart is in use. The circular background and white tint
        // apply only when cartHasBackground is set.
        if (servicesModel!!.isCartUsed) {
            if (resources.getBoolean(R.bool.cartHasBackground)) {
                cartIcon?.background =
                    ContextCompat.getDrawable(context, R.drawable.circle_secondary)
                cartIcon?.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }
            cartCountText?.visibility = VISIBLE
            cartCountText?.text =
                AppUtils.formatCount(servicesModel!!.itemCount)
        } else {
            if (resources.getBoolean(R.bool.cartHasBackground)) {
                cartIcon?.background =
                    ContextCompat.getDrawable(context, R.drawable.basket_empty)
                cartIcon?.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.navigationBarBasket
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }
            cartCountText?.visibility = GONE
        }
    }

    /**
     * Example: with selectedIndex 0, selectTab(2) untints iconViews[0], deactivates titleViews[0],
     * tints iconViews[2], activates titleViews[2] and stores 2. Passing -1 only clears the old
     * tab.
     */
    fun selectTab(index: Int) {
        if (selectedIndex == index) {
            return
        }

        // The -1 guards skip the lookup, since -1 stands for no tab rather than a list position.
        if (selectedIndex > -1) {
            val prevSelectedTab = iconViews.get(selectedIndex)
            tintIcon(prevSelectedTab, false)

            if (!titleViews.isEmpty()) {
                updateTabTitle(titleViews.get(selectedIndex), false)
            }
        }
        if (index > -1) {
            val newSelectedTab = iconViews.get(index)
            tintIcon(newSelectedTab, true)

            if (!titleViews.isEmpty()) {
                updateTabTitle(titleViews.get(index), true)
            }
        }

        selectedIndex = index
    }

    /** The view with this id inside the bar (cached after the first lookup). */
    fun findCachedViewById(id: Int): View? = findCachedView<View>(id)

    /**
     * T is an unchecked cast, so asking for the wrong view type fails only where the caller uses
     * the result. A missed lookup is not cached and is retried on the next call.
     */
    fun <T : View?> findCachedView(id: Int): T? {
        var view = viewCache[id] as T?

        if (view == null) {
            view = findViewById(id)

            if (view == null) {
                return null
            } else {
                viewCache[id] = view
            }
        }

        return view
    }

    /**
     * Handles the second slot. It reads the flag on every tap instead of once, and reaches
     * navController through the bar, so the bar's navController must be set first.
     */
    internal class RecentOrSearchClickListener(
        private val context: Context,
        private val bar: NavigationBar
    ) : ViewClickListener() {
        override fun onViewClick(v: View) {
            // context must be a MyAppCompatActivity, otherwise this cast throws before the tab
            // changes.
            AppUtils.hideKeyboard(context as MyAppCompatActivity)
            bar.selectTab(1)

            // Mirrors the icon choice made during init, so the destination matches the icon shown.
            if (bar.resources.getBoolean(R.bool.showRecentOrdersTab)) {
                bar.navController!!.navigate(R.id.action_recentOrdersFragment)
            } else {
                bar.navController!!.navigate(R.id.action_searchFragment)
            }
        }
    }
}
