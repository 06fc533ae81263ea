package com.dravirel.module.ui.model

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dravirel.module.utils.AppUtils
import uk.co.dranora.R

/**
 * Short hint bubbles shown under a view (e.g. "your location changed"), closed after a few
 * seconds, when the screen changes or on [clear].
 */
object TooltipsManager {
    private const val SHOW_MILLIS = 4000L

    private val shown = ArrayList<PopupWindow>()
    private val handler = Handler(Looper.getMainLooper())
    private var context: Context? = null

    /** Remembers the screen that shows hints from now on. */
    @JvmStatic
    fun start(context: Context) {
        this.context = context
    }

    /**
     * Shows the text in a bubble below the anchor; xOffset and yOffset are in dp.
     */
    @JvmStatic
    fun showTooltip(activity: FragmentActivity, anchor: View?, text: String?, xOffset: Int, yOffset: Int) {
        if (anchor == null || text.isNullOrBlank() || activity.isFinishing || anchor.windowToken == null) return
        val label = TextView(activity)
        label.text = text
        label.setTextColor(Color.WHITE)
        label.setPadding(AppUtils.dp(12), AppUtils.dp(8), AppUtils.dp(12), AppUtils.dp(8))
        label.setBackgroundColor(ContextCompat.getColor(activity, R.color.primaryColor))
        label.gravity = Gravity.CENTER
        val popup = PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        label.setOnClickListener { popup.dismiss() }
        popup.setOnDismissListener { shown.remove(popup) }
        popup.showAsDropDown(anchor, AppUtils.dp(xOffset), AppUtils.dp(yOffset))
        shown.add(popup)
        handler.postDelayed({ if (popup.isShowing) popup.dismiss() }, SHOW_MILLIS)
    }

    /** Re-lays out the open hints (their anchors may have moved). */
    @JvmStatic
    fun refresh() {
        ArrayList(shown).forEach { if (it.isShowing) it.update() }
    }

    /** Closes every hint. */
    @JvmStatic
    fun clear() {
        ArrayList(shown).forEach { if (it.isShowing) it.dismiss() }
        shown.clear()
        context = null
    }
}
