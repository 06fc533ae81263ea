/*
 * Backs a tabbed pager over the menu categories in the fragment's model; each page is a
 * PageObjectFragment built from its index and the active service's slug, or null without one. The
 * count and titles are read from the list on each call, so they always follow its current
 * contents.
 */
package app.gridfragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util.TabPagerAdapter
import com.dravirel.module.pojos.services.MenuCategoryObject
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment
import com.dravirel.module.presentation.final_grid_fragment.PageObjectFragment

/**
 * Pages of a store's menu, one per entry of model.finalGridPagerList. Tabs show the category label
 * and, when categoriesHaveImages, its image.
 */
class FinalGridPagerAdapter(
    manager: FragmentManager,
    private val fragment: FinalGridFragment,
    private val categoriesHaveImages: Boolean
) : TabPagerAdapter(manager) {

    /**
     * Throws ClassCastException if an entry is not a MenuCategoryObject; the position must be
     * below getCount.
     */
    private fun category(position: Int): MenuCategoryObject =
        fragment.model.finalGridPagerList[position] as MenuCategoryObject

    override fun getCount(): Int = fragment.model.finalGridPagerList.size

    override fun getItem(position: Int): Fragment =
        PageObjectFragment.newInstance(position, fragment.activeService?.slug)

    /**
     * A category without a label gets an empty tab title.
     */
    override fun getPageTitle(position: Int): CharSequence = category(position).label ?: ""

    /**
     * This second title carries the thumbnail URL rather than text.
     */
    override fun getPageTitle2(position: Int): String? =
        if (categoriesHaveImages) category(position).itemThumbUrl else null
}
