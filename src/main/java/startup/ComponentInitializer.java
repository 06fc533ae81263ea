package startup;

import android.content.Context;

import androidx.startup.Initializer;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.util.Collections;
import java.util.List;

/**
 * App Startup initializer of WorkManager: sets it up with the default configuration and depends
 * on no other initializer.
 */
public abstract class ComponentInitializer implements Initializer<WorkManager> {
    @Override
    public WorkManager create(Context context) {
        WorkManager.initialize(context, new Configuration.Builder().build());
        return WorkManager.getInstance(context);
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
