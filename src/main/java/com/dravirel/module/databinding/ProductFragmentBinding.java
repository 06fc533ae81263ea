/*
 * Declares the views of the product_fragment layout and one bindable variable, mModel, a
 * ServicesModel, plus static ways to inflate the layout or bind an existing tree. Overloads
 * without a component forward to deprecated twins with DataBindingUtil.getDefaultComponent().
 * Those twins pass R.layout.product_fragment to ViewDataBinding, which builds the concrete
 * subclass. The forty-nine view fields are final and set once, in constructor order. mModel is the
 * only mutable state: the subclass writes it through setModel, and getModel reads it.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the product_fragment layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class ProductFragmentBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView add;
    /**
     * add1 is a separate view from add. The same holds for addButtonLayout1, addItem1, addRemove1,
     * itemCount1 and remove1, so changing one of a pair leaves its twin as it was.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView add1;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout addButtonLayout;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout addButtonLayout1;
    @androidx.annotation.NonNull
    public final android.widget.TextView addItem;
    @androidx.annotation.NonNull
    public final android.widget.TextView addItem1;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout addRemove;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout addRemove1;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout addToOrderLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView additivesButton;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout customizationLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView customizations;
    /**
     * A third-party SeeMoreTextView, so how it shortens and expands text is set by that library.
     */
    @androidx.annotation.NonNull
    public final com.abdulhakeem.seemoretextview.SeeMoreTextView description;
    @androidx.annotation.NonNull
    public final android.widget.TextView discount;
    @androidx.annotation.NonNull
    public final android.widget.ImageView favorite;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout favoriteLayout;
    /**
     * A ConstraintLayout Flow helper, which places the views it references and draws no content of
     * its own.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.helper.widget.Flow flow;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout header;
    /**
     * imagePager and indicator stay independent unless the caller links them, for example with
     * TabLayout.setupWithViewPager.
     */
    @androidx.annotation.NonNull
    public final androidx.viewpager.widget.ViewPager imagePager;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout images;
    @androidx.annotation.NonNull
    public final com.google.android.material.tabs.TabLayout indicator;
    @androidx.annotation.NonNull
    public final android.widget.TextView itemCount;
    @androidx.annotation.NonNull
    public final android.widget.TextView itemCount1;
    @androidx.annotation.NonNull
    public final android.widget.TextView label;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout layoutBottomBar;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutSpecialInstruction;
    /**
     * As a field, notify is separate from Object.notify(): binding.notify reads this ImageView,
     * while binding.notify() calls the monitor method.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView notify;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout notifyLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView outOfStockTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView priceText;
    @androidx.annotation.NonNull
    public final android.widget.TextView promoTag;
    /**
     * recommendedProducts, relatedProducts, relatedSubcategories and relatedSupplier share the
     * app's ProductListView type but are four distinct views.
     */
    @androidx.annotation.NonNull
    public final com.dravirel.module.ui.components.ProductListView recommendedProducts;
    @androidx.annotation.NonNull
    public final com.dravirel.module.ui.components.ProductListView relatedProducts;
    @androidx.annotation.NonNull
    public final com.dravirel.module.ui.components.ProductListView relatedSubcategories;
    @androidx.annotation.NonNull
    public final com.dravirel.module.ui.components.ProductListView relatedSupplier;
    @androidx.annotation.NonNull
    public final android.widget.ImageView remove;
    @androidx.annotation.NonNull
    public final android.widget.ImageView remove1;
    /**
     * NestedScrollView accepts only one direct child, so anything it scrolls sits inside that
     * child.
     */
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scroller;
    @androidx.annotation.NonNull
    public final android.widget.EditText specialInstructions;
    @androidx.annotation.NonNull
    public final android.widget.TextView specialNote;
    @androidx.annotation.NonNull
    public final android.widget.TextView specialTitle;
    /**
     * strikedPrice, priceText and totalPrice are separate TextViews; filling one does not fill the
     * others.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView strikedPrice;
    @androidx.annotation.NonNull
    public final android.widget.TextView tags;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;
    @androidx.annotation.NonNull
    public final android.widget.TextView totalPrice;
    @androidx.annotation.NonNull
    public final android.widget.TextView unitType;
    @androidx.annotation.NonNull
    public final android.widget.TextView viewOrderTextView;
    @androidx.annotation.NonNull
    public final android.widget.TextView viewStoreButton;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout whiteBg;
    // variables
    @androidx.databinding.Bindable
    protected com.dravirel.module.ui.model.ServicesModel mModel;

    /**
     * Subclasses must pass all forty-nine views in exactly this order. Long runs share a type,
     * such as the TextViews from specialNote to viewStoreButton and the four ProductListViews, so
     * a swapped argument still compiles but binds the wrong view.
     */
    protected ProductFragmentBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            android.widget.ImageView add,
            android.widget.ImageView add1,
            android.widget.RelativeLayout addButtonLayout,
            android.widget.RelativeLayout addButtonLayout1,
            android.widget.TextView addItem,
            android.widget.TextView addItem1,
            android.widget.LinearLayout addRemove,
            android.widget.LinearLayout addRemove1,
            android.widget.RelativeLayout addToOrderLayout,
            android.widget.TextView additivesButton,
            android.widget.RelativeLayout customizationLayout,
            androidx.recyclerview.widget.RecyclerView customizations,
            com.abdulhakeem.seemoretextview.SeeMoreTextView description,
            android.widget.TextView discount,
            android.widget.ImageView favorite,
            android.widget.LinearLayout favoriteLayout,
            androidx.constraintlayout.helper.widget.Flow flow,
            android.widget.RelativeLayout header,
            androidx.viewpager.widget.ViewPager imagePager,
            android.widget.RelativeLayout images,
            com.google.android.material.tabs.TabLayout indicator,
            android.widget.TextView itemCount,
            android.widget.TextView itemCount1,
            android.widget.TextView label,
            android.widget.RelativeLayout layoutBottomBar,
            android.widget.LinearLayout layoutSpecialInstruction,
            android.widget.ImageView notify,
            android.widget.LinearLayout notifyLayout,
            android.widget.TextView outOfStockTextView,
            android.widget.TextView priceText,
            android.widget.TextView promoTag,
            com.dravirel.module.ui.components.ProductListView recommendedProducts,
            com.dravirel.module.ui.components.ProductListView relatedProducts,
            com.dravirel.module.ui.components.ProductListView relatedSubcategories,
            com.dravirel.module.ui.components.ProductListView relatedSupplier,
            android.widget.ImageView remove,
            android.widget.ImageView remove1,
            androidx.core.widget.NestedScrollView scroller,
            android.widget.EditText specialInstructions,
            android.widget.TextView specialNote,
            android.widget.TextView specialTitle,
            android.widget.TextView strikedPrice,
            android.widget.TextView tags,
            android.widget.TextView title,
            android.widget.TextView totalPrice,
            android.widget.TextView unitType,
            android.widget.TextView viewOrderTextView,
            android.widget.TextView viewStoreButton,
            android.widget.RelativeLayout whiteBg) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.add1 = add1;
        this.addButtonLayout = addButtonLayout;
        this.addButtonLayout1 = addButtonLayout1;
        this.addItem = addItem;
        this.addItem1 = addItem1;
        this.addRemove = addRemove;
        this.addRemove1 = addRemove1;
        this.addToOrderLayout = addToOrderLayout;
        this.additivesButton = additivesButton;
        this.customizationLayout = customizationLayout;
        this.customizations = customizations;
        this.description = description;
        this.discount = discount;
        this.favorite = favorite;
        this.favoriteLayout = favoriteLayout;
        this.flow = flow;
        this.header = header;
        this.imagePager = imagePager;
        this.images = images;
        this.indicator = indicator;
        this.itemCount = itemCount;
        this.itemCount1 = itemCount1;
        this.label = label;
        this.layoutBottomBar = layoutBottomBar;
        this.layoutSpecialInstruction = layoutSpecialInstruction;
        this.notify = notify;
        this.notifyLayout = notifyLayout;
        this.outOfStockTextView = outOfStockTextView;
        this.priceText = priceText;
        this.promoTag = promoTag;
        this.recommendedProducts = recommendedProducts;
        this.relatedProducts = relatedProducts;
        this.relatedSubcategories = relatedSubcategories;
        this.relatedSupplier = relatedSupplier;
        this.remove = remove;
        this.remove1 = remove1;
        this.scroller = scroller;
        this.specialInstructions = specialInstructions;
        this.specialNote = specialNote;
        this.specialTitle = specialTitle;
        this.strikedPrice = strikedPrice;
        this.tags = tags;
        this.title = title;
        this.totalPrice = totalPrice;
        this.unitType = unitType;
        this.viewOrderTextView = viewOrderTextView;
        this.viewStoreButton = viewStoreButton;
        this.whiteBg = whiteBg;
    }

    /**
     * Abstract, so storing the model into mModel and any rebinding are left to the subclass.
     */
    public abstract void setModel(@androidx.annotation.Nullable com.dravirel.module.ui.model.ServicesModel model);

    @androidx.annotation.Nullable
    public com.dravirel.module.ui.model.ServicesModel getModel() {
        // Returns whatever the subclass last stored, or null if setModel has never stored a value.
        return mModel;
    }

    @androidx.annotation.NonNull
    public static ProductFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ProductFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned root itself.
        return ViewDataBinding.<ProductFragmentBinding>inflateInternal(inflater, R.layout.product_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static ProductFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so no parent layout parameters are applied to the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ProductFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // null and false produce a detached tree for the caller to place.
        return ViewDataBinding.<ProductFragmentBinding>inflateInternal(inflater, R.layout.product_fragment, null, false, component);
    }

    public static ProductFragmentBinding bind(@androidx.annotation.NonNull android.view.View view) {
        // view should be the root of a tree inflated from product_fragment.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductFragmentBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id selects the subclass, which makes the cast valid.
        return (ProductFragmentBinding)bind(component, view, R.layout.product_fragment);
    }
}
