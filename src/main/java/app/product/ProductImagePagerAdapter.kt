/*
 * Pages through a menu item's images in a ViewPager. Each page inflates an image layout, loads the
 * picture with Glide, fit-centered over a placeholder, and gives it the shared transition name. A
 * watermark is overlaid when its URL is not empty. The inflated view is both added to the pager
 * and returned as the page key, which isViewFromObject matches by identity and destroyItem
 * removes.
 */
package app.product

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.utils.AppUtils
import uk.co.dranora.R

class ProductImagePagerAdapter(
    @JvmField var activity: MyAppCompatActivity,
    @JvmField val menuItem: MenuItemObject?,
    @JvmField val collectionData: CollectionData?,
    val transitionName: String?
) : PagerAdapter() {

    /**
     * menuItem is nullable but must be set before the pager asks for pages; the page count is the
     * size of its image list.
     */
    override fun getCount(): Int {
        return menuItem!!.images.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(
            R.layout.product_fragment_image,
            container,
            false
        )
        val zoomImageView = view.findViewById<ImageView>(R.id.image)
        val watermark = view.findViewById<ImageView>(R.id.watermark)
        val item = menuItem!!.images[position]
        zoomImageView.setTransitionName(transitionName)
        Glide.with(container.context.applicationContext)
            .load(item).fitCenter().placeholder(R.drawable.default_item)
            .into(zoomImageView)
        // Tapping an image hands that image entry, this adapter and the view to
        // SharedImageClickListener.
        zoomImageView.setOnClickListener(SharedImageClickListener(item,this,zoomImageView))
        Glide.with(container.context.applicationContext)
            .load(menuItem!!.watermarkUrl)
            .fitCenter().into(watermark)
        // Glide is asked to load the watermark in every case; only its visibility depends on the
        // empty-URL check.
        watermark.setVisibility(if (AppUtils.isEmptyUrl(menuItem!!.watermarkUrl)) View.GONE else View.VISIBLE)
        (container as ViewPager).addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)

    }


}
