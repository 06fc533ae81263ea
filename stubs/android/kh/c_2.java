package kh;

/**
 * Stand-in for a Firebase deferred-component proxy (machine-renamed): e() takes the component
 * once its provider is available.
 */
public final class c_2 {
    private volatile Object component;

    /** The component, or null while it is not available. */
    public Object get() {
        return component;
    }

    /** Called when the deferred component becomes available. */
    public static void e(c_2 proxy, yi.b_2 provider) {
        proxy.component = provider.get();
    }
}
