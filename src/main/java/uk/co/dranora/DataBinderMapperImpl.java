/*
 * Turns a layout resource id plus its inflated root view into the matching data-binding object.
 * layoutIdLookup maps each known layout id to a local number from 1 to 8. getDataBinder switches
 * on that number, checks that the root view's tag names the expected layout, and builds the
 * binding. Unknown layouts yield null. getLayoutId goes the other way, from tag string to layout
 * id. convertBrIdToString maps numeric bindable variable ids to their names.
 */
package uk.co.dranora;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.databinding.BasketFragmentBindingImpl;
import com.dravirel.module.databinding.FragmentHomeHeaderToolbarBindingImpl;
import com.dravirel.module.databinding.HomePageBlockItemFullBottomTextBindingImpl;
import com.dravirel.module.databinding.HomePageBlockItemWhiteBindingImpl;
import com.dravirel.module.databinding.OrderDetailsFragmentBindingImpl;
import com.dravirel.module.databinding.ProductFragmentBindingImpl;
import com.dravirel.module.databinding.ProfileFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityCheckoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder relies on that 0 to mean "not one of these layouts".
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(8);
    
    static {
        layoutIdLookup.put(R.layout.activity_checkout, 1);
        layoutIdLookup.put(R.layout.basket_fragment, 2);
        layoutIdLookup.put(R.layout.fragment_home_header_toolbar, 3);
        layoutIdLookup.put(R.layout.home_page_block_item_full_bottom_text, 4);
        layoutIdLookup.put(R.layout.home_page_block_item_white, 5);
        layoutIdLookup.put(R.layout.order_details_fragment, 6);
        layoutIdLookup.put(R.layout.product_fragment, 7);
        layoutIdLookup.put(R.layout.profile_fragment, 8);
    }
    
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Lists the data binding library's base adapters mapper and the mapper from the package
        // whose binding classes are imported above.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dravirel.module.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.basket_fragment gives 2 and reaches case 2, while any other layout id
        // gives 0 and falls through to the null return.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a known layout, an untagged root is an error rather than a null result, because
            // the tag is what confirms which layout the view came from.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must match exactly. A view tagged for another layout throws instead
                    // of getting the wrong binding class, and the message includes the received
                    // tag to help trace the mismatch.
                    if ("layout/activity_checkout_0".equals(tag)) {
                        return new ActivityCheckoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/basket_fragment_0".equals(tag)) {
                        return new BasketFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for basket_fragment is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/fragment_home_header_toolbar_0".equals(tag)) {
                        return new FragmentHomeHeaderToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_header_toolbar is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/home_page_block_item_full_bottom_text_0".equals(tag)) {
                        return new HomePageBlockItemFullBottomTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_page_block_item_full_bottom_text is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/home_page_block_item_white_0".equals(tag)) {
                        return new HomePageBlockItemWhiteBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_page_block_item_white is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/order_details_fragment_0".equals(tag)) {
                        return new OrderDetailsFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for order_details_fragment is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/product_fragment_0".equals(tag)) {
                        return new ProductFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for product_fragment is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/profile_fragment_0".equals(tag)) {
                        return new ProfileFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from layoutIdLookup, since every local number 1 to 8
        // has its own case.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array yields null before any lookup. For a known layout, the first view's tag
        // is then required to be non-null.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids outside 0 to 8.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, so 0 always means no layout matched.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /** Names of the bindable variable ids (see BR). */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(9);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "callback");
            sKeys.put(2, "data");
            sKeys.put(3, "handler");
            sKeys.put(4, "item");
            sKeys.put(5, "listener");
            sKeys.put(6, "model");
            sKeys.put(7, "selectedCuisinesList");
            sKeys.put(8, "viewModel");
        }
    }

    /** Root tags of this mapper's layouts, mapped to their layout ids. */
    private static class InnerLayoutIdLookup {
        /**
         * Each key is the same tag string that getDataBinder compares against, paired with the
         * layout id that layoutIdLookup translates.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(8);

        static {
            sKeys.put("layout/activity_checkout_0", R.layout.activity_checkout);
            sKeys.put("layout/basket_fragment_0", R.layout.basket_fragment);
            sKeys.put("layout/fragment_home_header_toolbar_0", R.layout.fragment_home_header_toolbar);
            sKeys.put("layout/home_page_block_item_full_bottom_text_0", R.layout.home_page_block_item_full_bottom_text);
            sKeys.put("layout/home_page_block_item_white_0", R.layout.home_page_block_item_white);
            sKeys.put("layout/order_details_fragment_0", R.layout.order_details_fragment);
            sKeys.put("layout/product_fragment_0", R.layout.product_fragment);
            sKeys.put("layout/profile_fragment_0", R.layout.profile_fragment);
        }
    }
}
