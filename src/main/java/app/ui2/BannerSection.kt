package app.ui2

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravirel.module.pojos.BannerDto

/**
 * Pages of the home banner carousel: one full-width image per banner; a tap opens the banner
 * (DispatchClickListener kind 0).
 */
class BannerSection(private val fragment: Fragment) : RecyclerView.Adapter<BannerSection.BannerPage>() {

    /** The banners shown, replaced in place by the home list on each bind. */
    val items = ArrayList<BannerDto>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerPage {
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerPage(image)
    }

    override fun onBindViewHolder(holder: BannerPage, position: Int) {
        val banner = items[position]
        Glide.with(fragment).load(banner.imageUrl).into(holder.image)
        holder.image.contentDescription = banner.title
        holder.image.setOnClickListener(DispatchClickListener(banner, 0))
    }

    override fun getItemCount(): Int = items.size

    class BannerPage(val image: ImageView) : RecyclerView.ViewHolder(image)
}
