// Stand-in for the view accessors that the Kotlin Android Extensions compiler plugin (removed from
// Kotlin, not available to this build) generated for layout banner_details_fragment: one property a
// view id that the code uses, looked up in the fragment's view.
package kotlinx.android.synthetic.main.banner_details_fragment

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.dravirel.module.ui.components.ProductListView
import uk.co.dranora.R

val Fragment.products: ProductListView get() = requireView().findViewById(R.id.products)

val Fragment.scroller: NestedScrollView get() = requireView().findViewById(R.id.scroller)
