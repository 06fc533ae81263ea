package app.dravirel.injection;

import android.app.Application;

public abstract class HiltApplicationBase extends Application implements bn.b_2 {
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
        
    });

    @Override
    public void onCreate() {
        ((ApplicationInjector) t()).inject();
        super.onCreate();
    }

    @Override
    public final Object t() {
        return componentManager.t();
    }
}
