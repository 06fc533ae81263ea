package androidx.databinding;

/**
 * The component handed to bindings for instance binding adapters. The app's layouts use no
 * instance adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
