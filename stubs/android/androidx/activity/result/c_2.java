package androidx.activity.result;

import app.dravirel.injection.DaggerAppComponent.ActivityRetainedComponent;

/**
 * Not an androidx.activity class: an R8-merged helper that landed under this name. h() is the
 * generated component's "DoubleCheck.provider(new SwitchingProvider(component, id))"; b_4 is
 * a merged in-app messaging lambda.
 */
public final class c_2 implements io.reactivex.functions.Consumer<Object> {
    /** Merged in-app messaging lambda: logs a failed campaign-cache read. */
    public static final c_2 b_4 = new c_2();

    private c_2() {
    }

    @Override
    public void accept(Object error) {
        android.util.Log.w("FIAM.Headless", "Campaign cache read error: " + error);
    }

    /** A cached provider of binding id of the activity-retained component. */
    public static <T> javax.inject.Provider<T> h(ActivityRetainedComponent component, int id) {
        return dagger.internal.DoubleCheck.provider(new ActivityRetainedComponent.SwitchingProvider<T>(component, id));
    }
}
