package com.dravirel.module.utils.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

class MyListView(context: Context, attrs: AttributeSet) : ListView(context, attrs) {

    /**
     * The incoming height spec is ignored. The shift keeps the size within the 30 bits a
     * MeasureSpec allows, since its top two bits hold the mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Let the list take as much height as its items need
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
