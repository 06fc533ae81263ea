package androidx.work.impl.background.systemalarm;

import android.content.Context;
import android.content.Intent;

/**
 * Stands for WorkManager's CommandHandler (machine-renamed); its intent factories are
 * package-private, so this class sits in the same package and hands on to them.
 */
public final class a_2 {
    private a_2() {
    }

    /** CommandHandler.createDelayMetIntent. */
    public static Intent b(Context context, String workSpecId) {
        return CommandHandler.createDelayMetIntent(context, workSpecId);
    }
}
