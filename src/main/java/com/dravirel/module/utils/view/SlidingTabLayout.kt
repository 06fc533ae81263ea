package com.dravirel.module.utils.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.util.TabPagerAdapter
import app.util.UriUtils
import com.facebook.drawee.view.SimpleDraweeView
import uk.co.dranora.R
import tabs.SlidingTabStrip

/**
 * To be used with ViewPager to provide a tab indicator component which give constant feedback as
 * to the user's scroll progress.
 *
 *
 * To use the component, simply add it to your view hierarchy. Then in your
 * [android.app.Activity] or [Fragment] call
 * [.setViewPager] providing it the ViewPager this layout is being used for.
 *
 *
 * The colors can be customized in two ways. The first and simplest is to provide an array of colors
 * via [.setSelectedIndicatorColors] and/or [.setDividerColors]. The
 * alternative is via the [TabColorizer] interface which provides you complete control over
 * which color is used for any individual position.
 *
 *
 * The views used as tabs can be customized by setting [tabLayoutId], providing
 * the layout ID of your custom layout.
 */
internal class SlidingTabLayout(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs, 0) {

    /**
     * When 0, each tab is a default TextView. Otherwise textViewId and imageViewId are looked up
     * inside the inflated layout.
     */
    var tabLayoutId: Int = 0
    var textViewId: Int = 0
    var imageViewId: Int = 0
    var tabImageViewHidden: Boolean = false

    private var viewPager: ViewPager? = null

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private var internalPagerListener: ViewPager.OnPageChangeListener? = null
    private val tabStrip: SlidingTabStrip
    /**
     * Pixels kept to the left of the selected tab when scrolling.
     */
    private val tabOffset: Int

    /**
     * Lets the previous tab's selected state be cleared when the page changes.
     */
    private var lastSelectedPosition = 0

    init {
        isHorizontalScrollBarEnabled = false
        // Make sure that the Tab Strips fills this View
        isFillViewport = true

        // For example, 24dp at density 2.0 gives 48px.
        tabOffset = (TAB_VIEW_PADDING_DIPS * resources.displayMetrics.density).toInt()
        tabStrip = SlidingTabStrip(context)
        // Add the tab strip, filling the width of this view
        addView(tabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Set the custom [TabColorizer] to be used.
     *
     *
     * If you only require simple customization then you can use
     * [.setSelectedIndicatorColors] and
     * [.setDividerColors] to achieve similar effects.
     */
    fun setCustomTabColorizer(tabColorizer: TabColorizer?) {
        tabStrip.setCustomTabColorizer(tabColorizer)
    }

    /**
     * Sets the colors used for the dividers.
     */
    fun setDividerColors(vararg colors: Int) {
        tabStrip.setDividerColors(*colors)
    }

    /**
     * Set the [androidx.viewpager.widget.ViewPager.OnPageChangeListener] that receives the page
     * events which this layout forwards from its [ViewPager].
     */
    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        pageChangeListener = listener
    }

    /**
     * Sets the colors used for the selected indicator.
     */
    fun setSelectedIndicatorColors(vararg colors: Int) {
        tabStrip.setSelectedIndicatorColors(*colors)
    }

    /**
     * Set the [androidx.viewpager.widget.ViewPager] to use. The adapter used must be a
     * [TabPagerAdapter].
     *
     * @param viewPager - ViewPager to bind this layout to
     */

    fun setViewPager(viewPager: ViewPager?) {
        // Clears old tabs so that a repeated call rebuilds them.
        tabStrip.removeAllViews()

        internalPagerListener?.let { this@SlidingTabLayout.viewPager?.removeOnPageChangeListener(it) }
        internalPagerListener = null

        this@SlidingTabLayout.viewPager = viewPager
        if (viewPager != null) {
            val listener = InternalViewPagerListener()
            internalPagerListener = listener
            viewPager.addOnPageChangeListener(listener)
            // An adapter must be set and must be a TabPagerAdapter, otherwise the cast throws.
            val adapter = viewPager.adapter as TabPagerAdapter
            val tabClickListener = TabClickListener()
            // Tabs are added in page order, so a tab's child index equals its page index.
            // TabClickListener relies on this.
            for (i in 0 until adapter.count) {
                var tabView: View? = null
                var tabTitleView: TextView? = null

                if (tabLayoutId != 0) {
                    // If there is a custom tab view layout id set, try and inflate it
                    tabView = LayoutInflater.from(context).inflate(tabLayoutId, tabStrip, false)
                    tabTitleView = tabView.findViewById(textViewId)

                    val imageView: SimpleDraweeView? = tabView.findViewById(imageViewId)

                    if (imageView != null) {

                        if(!tabImageViewHidden) imageView.setImageURI(UriUtils.parseUri(adapter.getPageTitle2(i)))
                        else imageView.visibility = View.GONE
                    }
                }

                if (tabView == null) {
                    tabView = createDefaultTabView(context)
                }

                // A custom layout must contain textViewId or be a TextView itself; otherwise the
                // force-unwrap below throws.
                if (tabTitleView == null && tabView is TextView) {
                    tabTitleView = tabView
                }

                tabTitleView!!.text = adapter.getPageTitle(i)

                // One listener serves all tabs and finds the page from the clicked view.
                tabView.setOnClickListener(tabClickListener)

                tabStrip.addView(tabView)
            }
        }
    }

    fun getLastSelectedPosition(): Int {
        return lastSelectedPosition
    }

    fun setLastSelectedPosition(lastSelectedPosition: Int) {
        this.lastSelectedPosition = lastSelectedPosition
    }

    /**
     * Create a default view to be used for tabs. This is called if a custom tab layout is not set via
     * [tabLayoutId].
     */
    private fun createDefaultTabView(context: Context): TextView {
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.setTypeface(Typeface.DEFAULT_BOLD)

        val outValue = TypedValue()
        // With resolveRefs set to true, resourceId points at the drawable rather than at an
        // attribute reference.
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            outValue, true
        )
        textView.setBackgroundResource(outValue.resourceId)

        textView.isAllCaps = true

        // For example, 16dp at density 3.0 gives 48px on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding, padding, padding)

        return textView
    }

    /**
     * positionOffset is in pixels and is added to the tab's left edge.
     */
    fun scrollToTab(tabIndex: Int, positionOffset: Int) {
        val tabStripChildCount = tabStrip.childCount
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return
        }

        val selectedChild = tabStrip.getChildAt(tabIndex)
        if (selectedChild != null) {
            var targetScrollX = selectedChild.left + positionOffset

            // The first tab at rest scrolls to its own left edge. Otherwise the tab sits tabOffset
            // in from the left: a left of 300 with an offset of 48 scrolls to 252.
            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey the offset
                targetScrollX -= tabOffset
            }

            scrollTo(targetScrollX, 0)

        }
    }

    /**
     * Once attached, the tabs scroll to the pager's current page.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val mViewPager = viewPager
        if (mViewPager != null) {
            scrollToTab(mViewPager.currentItem, 0)
        }
    }

    /**
     * Supplies the colors used by the tab strip.
     */
    interface TabColorizer {

        /**
         * @return return the color of the tab indicator when selected at the provided position.
         */
        fun getIndicatorColor(position: Int): Int

        fun refresh()

    }

    private inner class InternalViewPagerListener : ViewPager.OnPageChangeListener {
        private var mScrollState: Int = 0

        /**
         * positionOffset is the 0..1 fraction towards the next page. For a 200px tab, 0.5 gives
         * 100px of extra scroll.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val tabStripChildCount = tabStrip.childCount
            if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
                return
            }

            tabStrip.selectedPosition = position
            tabStrip.selectionOffset = positionOffset
            tabStrip.invalidate()

            val selectedTitle = tabStrip.getChildAt(position)
            val extraOffset = if (selectedTitle != null)
                (positionOffset * selectedTitle.width).toInt()
            else
                0

            scrollToTab(position, extraOffset)

            if (pageChangeListener != null) {
                pageChangeListener!!.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }


            // When this flag is on, every tab must contain R.id.textView, or findViewById returns
            // null and setting isSelected throws.
            if(resources.getBoolean(R.bool.setCategoriesColorsSelector)){

                if (selectedTitle != null) {
                    selectedTitle.findViewById<TextView>(R.id.textView).isSelected = true
                }

                if(position != lastSelectedPosition){
                    val lastSelectedTitle = this@SlidingTabLayout.tabStrip.getChildAt(lastSelectedPosition)
                    if (lastSelectedTitle != null) {
                        lastSelectedTitle.findViewById<TextView>(R.id.textView).isSelected = false
                    }
                }
            }

            // Updated on every scroll callback, not only when a page is selected.
            this@SlidingTabLayout.lastSelectedPosition = position

        }

        override fun onPageScrollStateChanged(state: Int) {
            mScrollState = state

            if (pageChangeListener != null) {
                pageChangeListener!!.onPageScrollStateChanged(state)
            }
        }

        override fun onPageSelected(position: Int) {

            // During a drag or settle, onPageScrolled already moves the indicator. Only when idle
            // does the indicator jump straight to the page.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.selectedPosition = position
                tabStrip.selectionOffset = 0f
                tabStrip.invalidate()
                scrollToTab(position, 0)
            }
            if (pageChangeListener != null) {
                pageChangeListener!!.onPageSelected(position)
            }
        }
    }

    private inner class TabClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            for (i in 0 until tabStrip.childCount) {
                if (v === tabStrip.getChildAt(i)) {
                    // Tabs exist only after setViewPager received a non-null pager, so viewPager
                    // is set here.
                    viewPager!!.currentItem = i
                    return
                }
            }
        }
    }

    companion object {

        private const val TAB_VIEW_PADDING_DIPS = 24
    }
}
