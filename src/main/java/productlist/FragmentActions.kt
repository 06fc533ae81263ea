package productlist

import android.view.View
import com.dravirel.module.ui.components.ProductListView
import com.dravirel.module.ui.model.ViewRouter

/**
 * "View all" of a product row: opens the row's whole collection.
 */
class FragmentActions(private val listView: ProductListView) : View.OnClickListener {
    override fun onClick(v: View?) {
        ViewRouter.getInstance().openCollection(listView.findActivity(listView.context), listView.collection?.id)
    }
}
