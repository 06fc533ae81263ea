/*
 * Paints the decorations of its tab children itself: a bottom border across the full width, a
 * divider on the right edge of each tab but the last, and an indicator bar under the selected tab.
 * The owner sets selectedPosition and selectionOffset. onDraw then moves the indicator that far
 * towards the next tab and blends the two tabs' colours. Indicator colours come from a custom
 * TabColorizer when one is set, otherwise from the built-in SimpleColorizer. The colour setters
 * invalidate, so the strip repaints.
 */
package tabs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.LinearLayout
import com.dravirel.module.utils.view.SlidingTabLayout.TabColorizer

/**
 * The row of tabs inside a SlidingTabLayout: draws a bottom border, dividers between tabs and the
 * selected-tab indicator, which slides with the page offset.
 */
internal class SlidingTabStrip(context: Context) : LinearLayout(context) {
    /**
     * Sizes are dp values turned into whole pixels by truncation; at density 2.0 the border is 4
     * px, the indicator 6 px and a divider 2 px.
     */
    private val density = resources.displayMetrics.density
    private val borderThickness = (2 * density).toInt()
    private val indicatorThickness = (3 * density).toInt()
    private val dividerThickness = (1 * density).toInt()
    private val dividerHeight = 0.5f

    private val borderPaint = Paint().apply { color = Color.argb(0x26, 0, 0, 0) }
    private val indicatorPaint = Paint()
    private val dividerPaint = Paint().apply { strokeWidth = dividerThickness.toFloat() }

    private val defaultColorizer = SimpleColorizer()
    private var customColorizer: TabColorizer? = null
    private var dividerColors: IntArray = intArrayOf(Color.argb(0x20, 0, 0, 0))

    /** The selected tab. */
    var selectedPosition: Int = 0

    /** How far (0..1) the pager has moved from the selected tab towards the next one. */
    var selectionOffset: Float = 0f

    init {
        // A LinearLayout skips onDraw by default, so without this call none of the decorations
        // would be drawn.
        setWillNotDraw(false)
        defaultColorizer.indicatorColors = intArrayOf(0xFF33B5E5.toInt())
    }

    fun setCustomTabColorizer(colorizer: TabColorizer?) {
        customColorizer = colorizer
        invalidate()
    }

    fun setSelectedIndicatorColors(vararg colors: Int) {
        // Dropped because onDraw prefers a custom colorizer, which would otherwise hide the new
        // colours.
        customColorizer = null
        defaultColorizer.indicatorColors = colors
        invalidate()
    }

    fun setDividerColors(vararg colors: Int) {
        dividerColors = colors
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val height = height
        val childCount = childCount
        val colorizer = customColorizer ?: defaultColorizer
        // A position at or past childCount draws no indicator, but the border and the dividers
        // still draw.
        if (childCount > 0 && selectedPosition < childCount) {
            val selected = getChildAt(selectedPosition)
            var left = selected.left
            var right = selected.right
            var color = colorizer.getIndicatorColor(selectedPosition)
            // Interpolates only mid-swipe and only when a next tab exists: offset 0.25 from a tab
            // at 0..100 to one at 100..250 gives left 25 and right 137.
            if (selectionOffset > 0f && selectedPosition < childCount - 1) {
                val nextColor = colorizer.getIndicatorColor(selectedPosition + 1)
                if (color != nextColor) color = blend(nextColor, color, selectionOffset)
                val next = getChildAt(selectedPosition + 1)
                left = (selectionOffset * next.left + (1f - selectionOffset) * left).toInt()
                right = (selectionOffset * next.right + (1f - selectionOffset) * right).toInt()
            }
            indicatorPaint.color = color
            canvas.drawRect(left.toFloat(), (height - indicatorThickness).toFloat(), right.toFloat(), height.toFloat(), indicatorPaint)
        }
        canvas.drawRect(0f, (height - borderThickness).toFloat(), width.toFloat(), height.toFloat(), borderPaint)
        // Centres each divider vertically: at height 100 with dividerHeight 0.5, a divider runs
        // from y 25 to 75.
        val separatorTop = (height - (dividerHeight * height).toInt()) / 2
        for (i in 0 until childCount - 1) {
            val child = getChildAt(i)
            // Colours cycle by divider index, and an empty array makes every divider transparent.
            dividerPaint.color = if (dividerColors.isEmpty()) Color.TRANSPARENT else dividerColors[i % dividerColors.size]
            canvas.drawLine(child.right.toFloat(), separatorTop.toFloat(), child.right.toFloat(), (separatorTop + dividerHeight * height), dividerPaint)
        }
    }

    /**
     * A linear per-channel mix weighted by ratio towards color1, returned fully opaque; ratio 0.25
     * mixing a red of 255 into 0 gives 63.
     */
    private fun blend(color1: Int, color2: Int, ratio: Float): Int {
        val inverse = 1f - ratio
        val r = Color.red(color1) * ratio + Color.red(color2) * inverse
        val g = Color.green(color1) * ratio + Color.green(color2) * inverse
        val b = Color.blue(color1) * ratio + Color.blue(color2) * inverse
        return Color.rgb(r.toInt(), g.toInt(), b.toInt())
    }

    private class SimpleColorizer : TabColorizer {
        var indicatorColors: IntArray = IntArray(0)

        override fun getIndicatorColor(position: Int): Int =
            if (indicatorColors.isEmpty()) Color.TRANSPARENT else indicatorColors[position % indicatorColors.size]

        override fun refresh() {}
    }
}
