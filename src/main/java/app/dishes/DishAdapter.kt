/*
 * Lists dish names as switches, each above a hidden text view holding that dish's favourites one
 * per line. The views are built in code rather than inflated, and Binding groups them as the
 * holder's fields so CheckedChangeListener can reach them through the holder.
 */
package app.dishes

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.checkout.adapter.CheckedChangeListener

/**
 * Dishes of a checkout: each row has a switch that shows or hides the dish's favourite list
 * (CheckedChangeListener kind 1).
 */
class DishAdapter(private val dishes: List<String>, private val favorites: Map<String, List<String>>) :
    RecyclerView.Adapter<DishAdapter.DishViewHolder>() {

    /** The views of one dish row. */
    class Binding(@JvmField val root: LinearLayout, @JvmField val title: SwitchCompat, @JvmField val favoriteDishesView: TextView)

    class DishViewHolder(@JvmField val binding: Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DishViewHolder {
        val root = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        val title = SwitchCompat(parent.context)
        /**
         * Starts hidden; only the switch's listener makes it visible.
         */
        val favorites = TextView(parent.context).apply { visibility = View.GONE }
        root.addView(title)
        root.addView(favorites)
        val holder = DishViewHolder(Binding(root, title, favorites))
        /**
         * Attached once per holder at creation, not per bind, so the listener is given the holder
         * rather than a particular dish.
         */
        title.setOnCheckedChangeListener(CheckedChangeListener(holder, 1))
        return holder
    }

    override fun onBindViewHolder(holder: DishViewHolder, position: Int) {
        val dish = dishes[position]
        holder.binding.title.text = dish
        // A dish missing from the map gets empty text, so a recycled row never shows another
        // dish's list; {"Soup": ["A","B"]} gives "A\nB".
        holder.binding.favoriteDishesView.text = favorites[dish]?.joinToString("\n") ?: ""
    }

    override fun getItemCount(): Int = dishes.size
}
