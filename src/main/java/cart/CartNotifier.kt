package cart

import android.app.Activity
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import uk.co.dranora.R

/**
 * Tells the user that items were put in the cart for them (e.g. when repeating an order) and
 * refreshes the cart badges.
 */
class CartNotifier(private val activity: Activity) {
    fun notifyCartFilled() {
        val count = ServicesModel.instance().getItemCount()
        ViewRouter.instance.showSnack(activity, activity.getString(R.string.items_added_to_basket, count))
        EventManager.instance.updateCart()
    }
}
