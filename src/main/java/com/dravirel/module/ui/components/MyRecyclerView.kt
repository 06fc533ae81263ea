/*
 * A RecyclerView whose measured height is limited by the screen height; only measurement is
 * changed.
 */
package com.dravirel.module.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.utils.AppUtils

class MyRecyclerView : RecyclerView {
    private val viewCache: MutableMap<Int, View?> = LinkedHashMap()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // Caps the list height at 60% of the screen height
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val sixtyPercent = AppUtils.screenHeight * 0.6

        val size = sixtyPercent.toInt()
        // AT_MOST lets a short list stay shorter than the cap. The parent's own height spec is
        // discarded, so a 2000 px screen always yields a limit of 1200 px.
        val newHeightSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, newHeightSpec)
    }
}
