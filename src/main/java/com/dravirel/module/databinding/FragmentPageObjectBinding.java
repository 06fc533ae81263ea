/*
 * Exposes one RecyclerView of the page layout to callers and supplies the inflate and bind entry
 * points that create the binding. Overloads without a component use DataBindingUtil's default one.
 * They forward to overloads that hand the layout id and the component to ViewDataBinding, which
 * builds the subclass that supplies the view.
 */
package com.dravirel.module.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.dranora.R;

/**
 * Binding for the fragment_page_object layout: the views its callers use.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentPageObjectBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerGridView;

    /**
     * The RecyclerView arrives already located by the subclass. It is stored final, so the field
     * stays fixed for the life of the binding.
     */
    protected FragmentPageObjectBinding(java.lang.Object _bindingComponent,
            android.view.View _root,
            int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerGridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerGridView = recyclerGridView;
    }

    @androidx.annotation.NonNull
    public static FragmentPageObjectBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentPageObjectBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // inflateInternal inflates the layout and returns its binding; the type argument only
        // fixes the return type.
        return ViewDataBinding.<FragmentPageObjectBinding>inflateInternal(inflater, R.layout.fragment_page_object, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static FragmentPageObjectBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentPageObjectBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        // Has no parent and no attach step, so the returned root is not placed in any hierarchy.
        return ViewDataBinding.<FragmentPageObjectBinding>inflateInternal(inflater, R.layout.fragment_page_object, null, false, component);
    }

    public static FragmentPageObjectBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPageObjectBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // The view must come from this layout for the lookup by layout id to yield this binding
        // type.
        return (FragmentPageObjectBinding)bind(component, view, R.layout.fragment_page_object);
    }
}
