package dagger.hilt.android.internal.managers;

import android.app.Activity;

/**
 * Stands for ActivityComponentManager (machine-renamed); t() is its generatedComponent().
 */
public class a_2 extends ActivityComponentManager {
    public a_2(Activity activity) {
        super(activity);
    }

    /** ActivityComponentManager.generatedComponent. */
    public Object t() {
        return generatedComponent();
    }

    /**
     * An entry-point interface of the generated fragment component whose members R8 removed; it
     * declares nothing and only keeps the component's list of interfaces as it was.
     */
    public interface a_3 {
    }
}
