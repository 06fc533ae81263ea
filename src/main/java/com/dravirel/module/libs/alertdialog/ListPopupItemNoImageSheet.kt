/*
 * Bottom sheet that shows a titled, single-column list of language or nearby-store items without
 * images. Callers build its arguments with createArgs, and onCreate reads the title, type and row
 * layout back. onViewCreated binds the model, fills a ListItemAdapter from the source chosen by
 * type, and attaches a ListItemSelectListener for taps. The list's nested scrolling is switched by
 * its last scroll direction, and getNavController exposes the controller found when the view was
 * created.
 */
package com.dravirel.module.libs.alertdialog

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import language.LanguageHelper
import app.ui2.ListItemAdapter
import app.popup.ListItemSelectListener
import com.dravirel.module.databinding.SheetListPopupItemNoImageLayoutBinding
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import navigation.NavigationHelper
import uk.co.dranora.R

class ListPopupItemNoImageSheet : BottomSheetDialogFragment() {
    /**
     * These hold -1 until onCreate reads them from the arguments.
     */
    private var titleId = -1
    private var layout = -1
    private var type = -1
    private lateinit var list: ArrayList<IListItem>
    private lateinit var binding: SheetListPopupItemNoImageLayoutBinding
    private lateinit var navController: NavController
    private lateinit var adapter: ListItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the sheet was created without a bundle.
        titleId = requireArguments().getInt(TITLE)
        layout = requireArguments().getInt(LAYOUT)
        type = requireArguments().getInt(TYPE)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater is cloned with MaterialAppTheme, so the sheet's views take that theme
        // whatever the host activity uses.
        return DataBindingUtil.inflate<SheetListPopupItemNoImageLayoutBinding>(
            inflater.cloneInContext(ContextThemeWrapper(requireActivity(), R.style.MaterialAppTheme)),
            R.layout.sheet_list_popup_item_no_image_layout,
            null,
            false
        ).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = NavigationHelper.findNavController(this)
        binding.model = ServicesModel.instance()
        binding.callback = this
        binding.executePendingBindings()
        binding.titleText.text = resources.getString(titleId)
        // This holds the dy of the most recent onScrolled call, shared by both listener methods.
        var scrollOffset = 0
        // Nested scrolling starts off and is only re-evaluated when a scroll comes to rest.
        binding.list.setNestedScrollingEnabled(false)
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // If the last delta was positive, nested scrolling is enabled; for example, a
                    // last dy of 12 enables it, while -5 or 0 disables it.
                    binding.list.setNestedScrollingEnabled(scrollOffset > 0)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset = dy
            }
        })
        // The type key picks the data source and must match a Type key, such as 0 for languages or
        // 1 for nearby stores.
        list = when (type) {
            Type.LANGUAGE.key -> ArrayList<IListItem>(LanguageHelper.getLanguages(requireActivity()))
            Type.STORE_LIST.key -> ArrayList<IListItem>(ServicesModel.instance().nearByStores)
            else -> emptyList<IListItem>() as ArrayList<IListItem>
        }
        // The adapter gets its own copy of list, so later changes to list do not reach it.
        adapter = ListItemAdapter(requireActivity(), ArrayList(list), layout)
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // The listener gets both the sheet and the adapter, so taps can reach the sheet.
        adapter.selectListener =
            ListItemSelectListener(this, adapter)
    }

    /**
     * Keys are the ints stored under TYPE and matched in onViewCreated.
     */
    enum class Type(val key: Int) {
        LANGUAGE(0), STORE_LIST(1)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This overrides the default dialog so the sheet uses MaterialBottomSheetDialogTheme.
        return BottomSheetDialog(requireActivity(), R.style.MaterialBottomSheetDialogTheme)
    }

    companion object {
        const val TITLE = "title"
        const val TYPE = "type"
        const val LAYOUT = "layout"

        /**
         * The row layout is always list_popup_item_no_image; only the title and type vary between
         * callers.
         */
        fun createArgs(titleId: Int, type: Int): Bundle {
            return Bundle().apply {
                putInt(TITLE, titleId)
                putInt(TYPE, type)
                putInt(LAYOUT, R.layout.list_popup_item_no_image)
            }
        }

        /** Same as [createArgs]. */
        fun createBundle(titleId: Int, type: Int): Bundle = createArgs(titleId, type)

        /** The sheet's NavController (set when its view is created). */
        @JvmStatic fun getNavController(sheet: ListPopupItemNoImageSheet): NavController = sheet.navController
    }
}
