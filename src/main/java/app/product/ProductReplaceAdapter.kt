/*
 * Lists customization items as rows, each showing a label and a replace control. Every row uses
 * one layout. Binding sets the label, hides the divider on the first row and attaches a new
 * ClickHandler that carries the item. When the customization-background flag is set, binding also
 * applies a flat white background with no vertical margins.
 */
package app.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.banner.ClickHandler
import app.search.BaseListAdapter
import app.search.ItemClickListener
import com.dravirel.module.databinding.ProductReplaceItemBinding
import com.dravirel.module.pojos.services.ProductCustomizationItem
import com.dravirel.module.utils.AppUtils
import uk.co.dranora.R
import java.util.ArrayList

class ProductReplaceAdapter(
    activity: FragmentActivity,
    data: ArrayList<ProductCustomizationItem>
) : BaseListAdapter<ProductCustomizationItem>(activity, data, false, false) {

    @JvmField
    var listener: ItemClickListener<ProductCustomizationItem>? = null

    /**
     * The type argument is ignored: every row inflates the same replace layout.
     */
    override fun createItemViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        type: Int
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate(
            inflater,
            R.layout.product_replace_item,
            parent,
            false
        ) as ProductReplaceItemBinding
        return ReplaceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (holder is ReplaceViewHolder) {
            // A null item at this position returns early without touching the row's views.
            val item = getItem(pos) ?: return
            holder.binding.text.visibility = View.VISIBLE
            holder.binding.text.text = item.label
            holder.binding.line.visibility = if (pos==0) View.GONE else View.VISIBLE
            // The handler is rebuilt on each bind, so it carries the item now at this position,
            // together with code 3.
            holder.binding.replace.setOnClickListener(ClickHandler(this,item,3))
            // These rows always use the middle-row look of grouped customization rows: plain white
            // and zero vertical margins, whatever their position.
            if (context.resources.getBoolean(R.bool.showCustomizationBackground)) {
                holder.binding.layout
                    .setBackground(
                        ContextCompat.getDrawable(
                            context,
                            R.color.white
                        )
                    )
                var params =
                    holder.binding.layout.layoutParams as RecyclerView.LayoutParams
                params.setMargins(
                    AppUtils.dpToPx(0),
                    0,
                    AppUtils.dpToPx(0),
                    0
                )
            }
        }
    }

    inner class ReplaceViewHolder(val binding: ProductReplaceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

}
