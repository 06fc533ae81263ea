package qa;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/** Stands for the Facebook SDK's CrashShieldHandler (machine-renamed); each member hands on to it. */
public final class a_2 {
    private a_2() {
    }

    /** CrashShieldHandler.handleThrowable. */
    public static void a(Throwable throwable, Object owner) {
        CrashShieldHandler.handleThrowable(throwable, owner);
    }

    /** CrashShieldHandler.isObjectCrashing. */
    public static boolean b(Object owner) {
        return CrashShieldHandler.isObjectCrashing(owner);
    }
}
