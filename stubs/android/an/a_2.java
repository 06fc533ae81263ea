package an;

import android.content.Context;

/**
 * Stands for dagger.hilt.android.internal.modules.ApplicationContextModule (machine-renamed): the
 * module that holds the application context (a) the component hands out.
 */
public final class a_2 {
    public final Context a;

    public a_2(Context applicationContext) {
        this.a = applicationContext;
    }
}
