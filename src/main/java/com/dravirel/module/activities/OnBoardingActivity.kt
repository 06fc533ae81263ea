/*
 * Shows the onboarding pages held in servicesModel in a ViewPager2 and adjusts the skip and arrow
 * controls for each page. onCreate closes the screen at once when there are no items. Otherwise it
 * binds the layout, hands the pages to OnboardingAdapter and optionally links a tab indicator. It
 * then calls init, which registers the page callback; that callback reads items, so items must be
 * set first.
 */
package com.dravirel.module.activities

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.pojos.response.OnBoarding
import com.google.android.material.tabs.TabLayoutMediator
import app.image.MultiCallback
import app.image.OnBoardingBinding
import app.ui2.OnboardingAdapter
import uk.co.dranora.R

class OnBoardingActivity : MyAppCompatActivity() {
    /**
     * Set in onCreate before init, because the page callback compares positions against its size.
     */
    lateinit var items: List<OnBoarding>
    private val cache: MutableMap<Any, Any?> = LinkedHashMap()
    lateinit var binding: OnBoardingBinding
    override val screenName: String get() {
        return "OnBoarding"
    }

    /**
     * The skip button appears only on the last page; with 3 pages, only position 2 shows it. When
     * arrows are enabled, leftImage is hidden on the last page and rightImage is shown from
     * position 1 onwards.
     */
    fun init() {
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == items.size - 1) {
                    binding.skipButton.visibility = View.VISIBLE
                } else binding.skipButton.visibility =
                    View.INVISIBLE
                if (resources.getBoolean(R.bool.showNextPreviousButton)) {
                    if (position == items.size - 1) {
                        binding.leftImage.visibility = View.INVISIBLE
                    } else {
                        binding.leftImage.visibility = View.VISIBLE
                    }
                    if (position > 0) binding.rightImage.visibility =
                        View.VISIBLE else binding.rightImage.visibility =
                        View.INVISIBLE
                } else {
                    binding.leftImage.visibility = View.GONE
                    binding.rightImage.visibility = View.GONE
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishes before the binding and items are assigned, so no lateinit property is read on
        // this path.
        if (servicesModel.onBoardingItems == null) {
            finish()
            return
        }
        binding =
            DataBindingUtil.setContentView(this, R.layout.onboarding_activity)
        binding.setActivity(this)
        binding.executePendingBindings()
        items = servicesModel.onBoardingItems!!
        val adapter: OnboardingAdapter? = OnboardingAdapter()
        adapter!!.pages = items
        adapter.notifyDataSetChanged()
        binding.pager.adapter = adapter
        // Keeps one page on each side of the current page created.
        binding.pager.offscreenPageLimit = 1
        if (resources.getBoolean(R.bool.showIndiactor)) {
            TabLayoutMediator(
                binding.tabs,
                binding.pager, MultiCallback.KIND_0
            ).attach()
        } else {
            // INVISIBLE rather than GONE, so the indicator's space in the layout is kept.
            binding.tabs.visibility = View.INVISIBLE
        }
        // Sets the arrows' starting state before the page callback runs for the first time.
        if (resources.getBoolean(R.bool.showNextPreviousButton)) {
            binding.leftImage.visibility = View.VISIBLE
            binding.rightImage.visibility = View.VISIBLE
        } else {
            binding.leftImage.visibility = View.GONE
            binding.rightImage.visibility = View.GONE
        }
        init()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
