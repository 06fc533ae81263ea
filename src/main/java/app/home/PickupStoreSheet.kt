/*
 * Shows a rounded bottom sheet that lists the model's pickup stores in a vertical RecyclerView,
 * with one SearchResultItem per store. PickupStoreClickHandler receives each tap. It writes the
 * chosen store's location to this sheet's model, calls getAppServices with the store id and
 * dismisses the sheet. The callback comes in through the constructor, so only the instance the
 * caller built has it.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.SearchResultAdapter
import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment
import com.dravirel.module.databinding.PickupStoreSheetBinding
import com.dravirel.module.ui.lists.items.SearchResultItem
import uk.co.dranora.R

class PickupStoreSheet(
    val getAppServices: (id: String) -> Unit = {}
) : RoundedBottomSheetDialogFragment() {

    private lateinit var binding: PickupStoreSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored after a recreation without the callback and data it was built with, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.sheet_pickup_store, container, false
        )
        val searchResultItems = ArrayList<SearchResultItem>()
        model.pickupStores.forEach {
            searchResultItems.add(
                SearchResultItem(
                    it
                )
            )
        }

        // The cast requires the host context to be a FragmentActivity.
        val adapter = SearchResultAdapter(context as FragmentActivity, searchResultItems).apply {
            clickable = true
            clickHandler = PickupStoreClickHandler(searchResultAdapter = this, sheet = this@PickupStoreSheet)
        }
        binding.storesList.apply {
            layoutManager = LinearLayoutManager(this@PickupStoreSheet.context)
            this.adapter = adapter
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
