/*
 * Runs one of seven click actions chosen by the integer actionId, always applied to the single
 * target given at construction. Ids 0 to 5 each expect a specific fragment type, and any other id
 * treats target as a HomePageAdapter and shows the address selection popup. If target is not the
 * type that matches actionId, its cast throws ClassCastException when the click fires.
 */
package app.address.create

import android.view.View
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.presentation.address.create.CreateDravirelFragment
import com.dravirel.module.presentation.address.edit.EditDravirelFragment
import com.dravirel.module.presentation.cart.BasketFragment
import com.dravirel.module.presentation.checkout.CheckoutFragment
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment
import com.dravirel.module.presentation.home.HomeFragment
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.App
import com.dravirel.module.utils.ShareIntentHelper
import app.home.HomePageAdapter
import uk.co.dranora.R

// actionId selects which click handler runs against target
class ClickActionListener(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {

    /**
     * The clicked view v is ignored, so the outcome depends only on actionId and target.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> CreateDravirelFragment.clearSearchText(target as CreateDravirelFragment)
            1 -> EditDravirelFragment.onEditClicked(target as EditDravirelFragment)
            2 -> (target as BasketFragment).showClearCartDialog()
            3 -> CheckoutFragment.onCheckoutClicked(target as CheckoutFragment)
            4 -> {
                val fragment = (target as FinalGridFragment)
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity when the click arrives.
                fragment.viewRouter.searchProducts(fragment.requireActivity() as MyAppCompatActivity)
            }
            5 -> {
                val fragment = target as HomeFragment
                // Calls selectApp with App.Whatsapp and then share, passing the fragment's
                // context, which is null once the fragment is detached.
                ShareIntentHelper.selectApp(App.Whatsapp)
                ShareIntentHelper.share(fragment.context)
            }
            else -> ViewRouter.getInstance().showAddressPopup(
                (target as HomePageAdapter).context,
                R.string.select_an_address,
                null,
                false,
                true
            )
        }
    }
}
