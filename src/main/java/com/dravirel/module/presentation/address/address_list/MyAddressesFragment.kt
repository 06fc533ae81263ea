/*
 * Shows the user's saved addresses as a list and sends taps either to the edit screen or to the
 * new-address form. onViewCreated creates the item list, the adapter and its click handler, and
 * then refreshAddressList fills that list from settings.locations. onResume calls
 * refreshAddressList again, so the list is rebuilt whenever the fragment comes back to the
 * foreground. The list given to the adapter is refilled in place and the adapter is then notified,
 * so onViewCreated must run before any refresh.
 */
package com.dravirel.module.presentation.address.address_list

import com.dravirel.module.presentation.setting.BaseSettingsFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.ClickableItemHandler
import prefs.AppPreferences
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentMyAddressesBinding
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.preference.PreferencesEnums
import app.search.SearchResultAdapter
import uk.co.dranora.R

class MyAddressesFragment : BaseSettingsFragment(FragmentTypes.ADDRESS_LIST) {
    private lateinit var addressListAdapter: SearchResultAdapter
    lateinit var binding: FragmentMyAddressesBinding
    private val cache = mutableMapOf<Any, Any>()
    private lateinit var navController: NavController
    private lateinit var addressListItems: ArrayList<SearchResultItem>


    /**
     * The list is cleared before it is rebuilt, so the calls from onViewCreated and then onResume
     * never leave duplicate entries. Every item is replaced, so the whole data set is reported as
     * changed rather than single positions.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAddressList() {
        addressListItems.clear()
        // Each saved location becomes one item with a tinted icon, in the same order as
        // settings.locations.
        for (addressObject in settings.locations) {
            addressListItems.add(
                SearchResultItem(addressObject).also {
                    it.colorizeIcon = true
                },
            )
        }
        // With no saved locations, a single placeholder item stands in for the list. Its type is
        // "DRAVIREL" and it carries no data, so tapping it opens the new-address form. The separate
        // add button is hidden so the same action is not offered twice.
        if (settings.locations.isEmpty()) {
            addressListItems.add(
                SearchResultItem().also {
                    it.label = getString(R.string.new_address)
                    it.description = getString(R.string.add_first_address)
                    it.icon = R.drawable.plus_icon
                    it.type = "DRAVIREL"
                    it.colorizeIcon = true
                },
            )
            binding.addNewAddress.isVisible = false
        } else {
            binding.addNewAddress.isVisible = true
        }
        addressListAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is created here because onViewCreated and refreshAddressList both need it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_addresses, container, false)
        activity?.apply {
            window?.apply {
                // Clearing FLAG_SECURE on the host activity's window allows this screen to be
                // captured in screenshots and shown in recent-app previews.
                clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Picks up any change to settings.locations made while the user was on another screen.
        refreshAddressList()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)

        // This list must exist before the adapter is built and before refreshAddressList clears
        // it.
        addressListItems = java.util.ArrayList()

        binding.profileList.layoutManager = LinearLayoutManager(requireActivity())
        addressListAdapter = SearchResultAdapter(
            requireActivity(),
            addressListItems, attachImage = false, showChips = false,
        )

        addressListAdapter.clickListener = object :
            ClickableItemHandler<SearchResultItem>(addressListAdapter) {
            override fun onClick(item: Any?) {
                // A null item passes this nullable cast, but an object of any other type would
                // throw ClassCastException.
                item as SearchResultItem?
                if (item != null) {
                    // Only items of type "DRAVIREL" react, with case ignored. Other item types do
                    // nothing when tapped.
                    if (item.type.equals("DRAVIREL", true)) {
                        AppPreferences.put(PreferencesEnums.CONTINUE_FINISH.key, false)
                        val addressObject = item.data
                        // Null data marks the placeholder item, which opens the new-address form.
                        // Any other data is treated as a saved address.
                        if (addressObject == null) {
                            AppUtils.openAddressForm(requireActivity(), false, false, false, null, false)
                        } else {
                            // The chosen address is handed over through AppUtils.selectedAddress,
                            // not through navigation arguments, so it must be set before navigate
                            // is called.
                            AppUtils.selectedAddress = addressObject as AddressObject?
                            navController.navigate(
                                R.id.action_myAddressFragment_to_editDravirelFragment,
                                null, null,
                            )
                        }
                    }
                }
            }
        }
        binding.profileList.adapter = addressListAdapter

        binding.addNewAddress.setOnClickListener {
            AppUtils.openAddressForm(requireActivity(), false, false, false, null, false)
        }

        refreshAddressList()

        // When this resource flag is true, the title layout is hidden and a toolbar with a back
        // button is shown in its place.
        if (resources.getBoolean(R.bool.showCustomHeaderInMyAddressesScreen)) {
            binding.titleLayout.isVisible = false
            // Show back button in my addresses screen
            binding.toolbar.isVisible = true
            binding.toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // For Arabic the back arrow is mirrored so that it points the right way in a
            // right-to-left layout.
            if (settings.getDefaultLocale().language == "ar") {
                binding.toolbar.navigationIcon?.isAutoMirrored = true
            }
        }
    }

    override fun getTitle() = "Address List"

    override fun clearCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        isScrollable = false
        // With DEFAULT_INDEX at 0, tabIndex is set to -1.
        tabIndex = DEFAULT_INDEX - 1
    }
}
