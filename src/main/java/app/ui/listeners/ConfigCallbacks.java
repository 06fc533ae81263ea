/*
 * Shares small stateless callbacks across several library interfaces, with one singleton for each
 * kind from 0 to 5. apply converts between calendar day wrappers and calendars depending on kind,
 * and extractValue reports the device form factor. onCompleted starts a feature once it is
 * enabled, and onSuccess logs an installation ID. Only apply reads kind.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.facebook.internal.FeatureManager;

import java.util.Calendar;

import app.ui.CalendarDates;
import app.ui.CalendarDay;

import components.VersionComponent;

import functions.Transform;

import messaging.InAppLogger;

import safety.ErrorReporter;

import tasks.SuccessListener;

import toggles.ToggleFeature;

public final class ConfigCallbacks implements Transform, FeatureManager.Callback, VersionComponent.Extractor, SuccessListener {
    public static final ConfigCallbacks fiveInstance = new ConfigCallbacks(5);
    public static final ConfigCallbacks fourInstance = new ConfigCallbacks(4);
    public static final ConfigCallbacks threeInstance = new ConfigCallbacks(3);
    public static final ConfigCallbacks twoInstance = new ConfigCallbacks(2);
    public static final ConfigCallbacks oneInstance = new ConfigCallbacks(1);
    public static final ConfigCallbacks zeroInstance = new ConfigCallbacks(0);
    public final int kind;

    public ConfigCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return ((CalendarDay) value).calendar;
            // Every kind except 0 normalises the Calendar in place and returns that same object.
            default:
                Calendar calendar = (Calendar) value;
                CalendarDates.normalize(calendar);
                return calendar;
        }
    }

    @Override
    public final String extractValue(Object value) {
        Context context = (Context) value;
        PackageManager packageManager = context.getPackageManager();
        int sdk = Build.VERSION.SDK_INT;
        // The checks run in a fixed order, so a device reporting both television and watch
        // features yields tv; an empty string means none matched.
        if (packageManager.hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        // The automotive and embedded checks only run from API 23 and API 26 respectively.
        if (sdk >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        if (sdk >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return "";
    }

    @Override
    public final void onCompleted(boolean enabled) {
        if (enabled) {
            ToggleFeature feature = ToggleFeature.INSTANCE;
            // Nothing happens when enabled is false or when ErrorReporter has the feature
            // disabled. The flag is set before start, so a failing start still leaves it true, and
            // the error goes to ErrorReporter instead of the caller.
            if (!ErrorReporter.isDisabled(ToggleFeature.class)) {
                try {
                    ToggleFeature.enabled = true;
                    feature.start();
                } catch (Throwable error) {
                    ErrorReporter.report(error, ToggleFeature.class);
                }
            }
        }
    }

    @Override
    public final void onSuccess(Object value) {
        // The value must be a String, or the cast fails.
        InAppLogger.info("Starting InAppMessaging runtime with Installation ID " + ((String) value));
    }
}
