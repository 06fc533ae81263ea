/*
 * Declares the single call that injects a MainActivity's dependencies from the activity component.
 */
package app.dravirel.injection;

import com.dravirel.module.MainActivity;

public interface ActivityInjector {
    void inject(MainActivity activity);
}
