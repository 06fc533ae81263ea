package androidx.activity.result;

import app.dravirel.injection.DaggerAppComponent.ActivityRetainedComponent;

/**
 * Not an androidx.activity class: an R8-merged helper that landed under this name. h() is the
 * generated component's "DoubleCheck.provider(new SwitchingProvider(component, id))".
 */
public final class c_2 {
    private c_2() {
    }

    /** A cached provider of binding id of the activity-retained component. */
    public static <T> uo.a_2<T> h(ActivityRetainedComponent component, int id) {
        return cn.a_2.a(new ActivityRetainedComponent.SwitchingProvider<T>(component, id));
    }
}
