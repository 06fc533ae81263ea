package z7;

import com.facebook.UserSettingsManager;

/**
 * Stands for com.facebook.UserSettingsManager (machine-renamed): d() loads the user settings, g
 * is the codeless-setup setting.
 */
public final class c0_2 {
    /** The settings manager. */
    public static final c0_2 a = new c0_2();
    /** The codeless-setup setting. */
    public static final Setting g = new Setting();

    private c0_2() {
    }

    /** initializeIfNotInitialized: reading a setting loads them all. */
    public void d() {
        UserSettingsManager.getAutoInitEnabled();
    }

    /** A boolean user setting. */
    public static final class Setting {
        /** Its value. */
        public boolean a() {
            return UserSettingsManager.getCodelessSetupEnabled();
        }
    }
}
