package sdkutil;

import com.facebook.internal.Utility;

/** SDK checks. */
public final class SdkUtils {
    private SdkUtils() {
    }

    /** Whether data processing is restricted for this user. */
    public static boolean isRestricted() {
        return Utility.isDataProcessingRestricted();
    }
}
