/*
 * Shows feedback reasons as checkable text chips, checked and light grey when selected. Callers
 * replace items as a whole and set listener; each chip's tap goes to ClickHandler with kind 2,
 * which is given this adapter and the holder.
 */
package app.feedback.ui

import android.graphics.Color
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.banner.ClickHandler
import com.dravirel.module.pojos.PredefinedFeedback
import com.dravirel.module.utils.AppUtils

/**
 * The ready-made feedback reasons of a rating as toggle chips; each toggle is reported to
 * listener.
 */
class PredefinedFeedbackAdapter(private val activity: FragmentActivity) :
    RecyclerView.Adapter<PredefinedFeedbackAdapter.ViewHolder>() {

    /** Told whenever a reason is picked or unpicked. */
    interface SelectionListener {
        fun onSelectionChanged(predefinedFeedback: PredefinedFeedback)

        /**
         * Forwards to onSelectionChanged, so implementers only need that one method.
         */
        fun onSelect(predefinedFeedback: PredefinedFeedback) = onSelectionChanged(predefinedFeedback)
    }

    /**
     * Bind reads isSelected from these objects, so a toggle shows once its row is rebound.
     */
    var items: List<PredefinedFeedback> = mutableListOf()
    var listener: SelectionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Padding is this value on the sides and half of it on the top and bottom, and each margin
        // is a third, with integer division: 36 px gives 18 px vertical padding and 12 px margins.
        val padding = AppUtils.dpToPx(12)
        val chip = CheckedTextView(activity).apply {
            setPadding(padding, padding / 2, padding, padding / 2)
            textSize = 14f
        }
        // These are the flexbox layout manager's params, which it uses to wrap the chips across
        // lines.
        val params = com.google.android.flexbox.FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(padding / 3, padding / 3, padding / 3, padding / 3)
        chip.layoutParams = params
        return ViewHolder(chip)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.chip.text = item.label
        // Both the check mark and the background are set on every bind from isSelected, so a
        // recycled chip never keeps an earlier item's look.
        holder.chip.isChecked = item.isSelected
        holder.chip.setBackgroundColor(if (item.isSelected) Color.LTGRAY else Color.TRANSPARENT)
        // A new handler is made on each bind; it receives the holder, so it can read the row's
        // current position when tapped.
        holder.chip.setOnClickListener(ClickHandler(this, holder, 2))
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val chip: CheckedTextView) : RecyclerView.ViewHolder(chip)
}
