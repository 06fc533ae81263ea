package androidx.databinding.library.baseAdapters;

/**
 * Bindable ids of the data binding adapters library, which declares none beyond _all.
 */
public class BR {
    public static final int _all = 0;
}
