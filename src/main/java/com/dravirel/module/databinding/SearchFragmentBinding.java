/*
 * Holds the seven named views of the search_fragment layout as public final fields: an EditText, a
 * clear ImageView, three RecyclerViews, a LinearLayout and a ProductListView. inflate builds
 * R.layout.search_fragment through ViewDataBinding.inflateInternal, and bind wraps an existing
 * tree. Overloads without a component forward to the ones with one, passing
 * DataBindingUtil.getDefaultComponent(). The fields are assigned once, in the protected
 * constructor, by a subclass that maps them from the view tree.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the search_fragment layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class SearchFragmentBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView clearSearch;
    /**
     * popularCollectionList is also a field of SearchPageCollectionFragmentBinding. Each binding
     * holds its own view from its own layout.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView popularCollectionList;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout popularSearchesLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView popularSearchesView;
    /**
     * A view type from the module's ui.components package. If the layout puts another view class
     * under this ID, the subclass's cast of slot 5 throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final com.dravirel.module.ui.components.ProductListView promoListView;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView searchList;
    @androidx.annotation.NonNull
    public final android.widget.EditText searchProducts;

    /**
     * The three RecyclerView parameters share a type, so their order must match the subclass's
     * slots 2, 4 and 6. A swap would compile and bind the wrong lists.
     */
    protected SearchFragmentBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.ImageView clearSearch,
            androidx.recyclerview.widget.RecyclerView popularCollectionList,
            android.widget.LinearLayout popularSearchesLayout,
            androidx.recyclerview.widget.RecyclerView popularSearchesView,
            com.dravirel.module.ui.components.ProductListView promoListView,
            androidx.recyclerview.widget.RecyclerView searchList,
            android.widget.EditText searchProducts) {
        // The base class is built before the fields are set, with the local field count the
        // subclass supplies, 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clearSearch = clearSearch;
        this.popularCollectionList = popularCollectionList;
        this.popularSearchesLayout = popularSearchesLayout;
        this.popularSearchesView = popularSearchesView;
        this.promoListView = promoListView;
        this.searchList = searchList;
        this.searchProducts = searchProducts;
    }

    @androidx.annotation.NonNull
    public static SearchFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static SearchFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // With attachToRoot false, root only shapes the layout parameters and the caller adds the
        // view itself.
        return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static SearchFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static SearchFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // A null parent means the layout's root attributes are not converted into layout
        // parameters here.
        return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, null, false, component);
    }

    public static SearchFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // Binds a tree that was inflated elsewhere from search_fragment.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // Finds the binding by this layout's ID and casts it to this type.
        return (SearchFragmentBinding)bind(component, view, R.layout.search_fragment);
    }
}
