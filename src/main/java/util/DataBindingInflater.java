package util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Inflation of data-binding layouts (the inflater is checked for null with the given parameter
 * name and message) and the running hash step used by generated hashCode methods.
 */
public final class DataBindingInflater {
    private DataBindingInflater() {
    }

    /** Inflates the layout through DataBindingUtil; the names only label a null-argument error. */
    public static ViewDataBinding inflate(LayoutInflater inflater, String parameterName, LayoutInflater layoutInflater,
                                          int layoutId, ViewGroup parent, boolean attachToParent,
                                          Object bindingComponent, String message) {
        if (inflater == null) throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
        ViewDataBinding binding = bindingComponent instanceof androidx.databinding.DataBindingComponent
                ? DataBindingUtil.inflate(layoutInflater, layoutId, parent, attachToParent, (androidx.databinding.DataBindingComponent) bindingComponent)
                : DataBindingUtil.inflate(layoutInflater, layoutId, parent, attachToParent);
        if (binding == null) throw new NullPointerException(message);
        return binding;
    }

    /** Adds the value's hash (0 for null) to the running hash, then multiplies. */
    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
