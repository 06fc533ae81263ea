/*
 * Keeps its own copy of the order list, replaced wholesale each time the LiveData emits. Rows are
 * built in code as a vertical LinearLayout with a bold title and a details line. Each bind sets
 * text from the order and a click that routes to the order details by uid. The constructor
 * observes with the fragment's view lifecycle owner, so the adapter must be created once the
 * fragment's view exists.
 */
package orderdetails

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.AppUtils

/**
 * The user's past orders, newest as the server sends them: store, date and total of each. The list
 * follows orders while fragment's view lives; a tap opens the order.
 */
class OrderHistoryAdapter(
    private val activity: FragmentActivity,
    fragment: Fragment,
    orders: LiveData<List<PurchaseOrderObject>>
) : RecyclerView.Adapter<OrderHistoryAdapter.OrderViewHolder>() {

    private val items = ArrayList<PurchaseOrderObject>()

    init {
        orders.observe(fragment.viewLifecycleOwner) { list ->
            items.clear()
            // A null emission leaves the list empty rather than keeping old rows.
            if (list != null) items.addAll(list)
            // The whole list is rebound, since no diff is computed.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val padding = AppUtils.dpToPx(16)
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // 16dp at the sides, half of it (8dp) above and below.
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val title = TextView(parent.context).apply { textSize = 16f; setTypeface(typeface, Typeface.BOLD) }
        val details = TextView(parent.context).apply { textSize = 14f }
        row.addView(title)
        row.addView(details)
        return OrderViewHolder(row, title, details)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = items[position]
        holder.title.text = order.providerName
        // With symbol "£" and total 12.5 this gives "£ 12.50"; with no symbol or currency the
        // leading space is trimmed to "12.50". The format uses the default locale, so the decimal
        // separator may be a comma.
        val total = (order.currencySymbol ?: order.currency ?: "") + " " + String.format("%.2f", order.total)
        // A null creation date is dropped, leaving only the total.
        holder.details.text = listOfNotNull(order.createdOnString, total.trim()).joinToString("  ·  ")
        // Reset on every bind so a recycled row opens the order it now shows.
        holder.itemView.setOnClickListener {
            ViewRouter.getInstance().openOrderDetails(activity, order.uid)
        }
    }

    override fun getItemCount(): Int = items.size

    class OrderViewHolder(row: LinearLayout, val title: TextView, val details: TextView) : RecyclerView.ViewHolder(row)
}
