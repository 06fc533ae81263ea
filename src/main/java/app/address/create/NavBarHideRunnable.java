/*
 * A shared stateless Runnable that passes false to updateNavBar on the EventManager singleton;
 * INSTANCE is the only instance built here, so callers reuse it.
 */
package app.address.create;

import com.dravirel.module.presentation.address.create.CreateDravirelFragment;
import com.dravirel.module.ui.model.EventManager;

public final class NavBarHideRunnable implements Runnable {
    public static final NavBarHideRunnable INSTANCE;
    
    static {
        INSTANCE = new NavBarHideRunnable();
    }
    
    @Override
    public final void run() {
        final CreateDravirelFragment.Companion companion = CreateDravirelFragment.Companion;
        EventManager.Companion.getInstance().updateNavBar(false);
    }
}
