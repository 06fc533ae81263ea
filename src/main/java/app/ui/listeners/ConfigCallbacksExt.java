/*
 * Like the other callback set, one class answers several library interfaces, and apply uses kind,
 * fixed for each shared singleton, to choose its behaviour. apply covers calendar conversions, a
 * database-open timeout and cursor stepping. parse, matches, onCompleted and extractValue ignore
 * kind.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;

import com.facebook.internal.FeatureManager;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Calendar;

import app.ui.CalendarDates;
import app.ui.CalendarDay;

import components.VersionComponent;

import functions.Transform;

import kotlin.Unit;

import persistence.EventStore;

import reports.ReportJsonParser;

import sdk.ExecutorHolder;

import streams.Condition;
import functions.Mapper;

public final class ConfigCallbacksExt implements Transform, FeatureManager.Callback, EventStore.Query, VersionComponent.Extractor, ReportJsonParser.ElementParser, Mapper, Condition {
    public static final ConfigCallbacksExt fiveInstance = new ConfigCallbacksExt(5);
    public static final ConfigCallbacksExt fourInstance = new ConfigCallbacksExt(4);
    public static final ConfigCallbacksExt threeInstance = new ConfigCallbacksExt(3);
    public static final ConfigCallbacksExt twoInstance = new ConfigCallbacksExt(2);
    public static final ConfigCallbacksExt oneInstance = new ConfigCallbacksExt(1);
    public static final ConfigCallbacksExt zeroInstance = new ConfigCallbacksExt(0);
    public static final ConfigCallbacksExt sevenInstance = new ConfigCallbacksExt(7);
    public static final ConfigCallbacksExt eightInstance = new ConfigCallbacksExt(8);
    public final int kind;

    public ConfigCallbacksExt(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return ((CalendarDay) value).calendar;
            case 1:
                Calendar calendar = (Calendar) value;
                CalendarDates.normalize(calendar);
                // Unlike the reverse mapping in kind 0, the normalised calendar is wrapped in a
                // new CalendarDay.
                return new CalendarDay(calendar);
            case 2:
            default:
                // Kinds 2 and 5, and any kind not listed, return Unit.INSTANCE.
                return Unit.INSTANCE;
            case 3:
                int maxRetries = EventStore.MAX_RETRIES;
                // The incoming value is the Throwable behind the timeout and becomes the cause of
                // the thrown exception, so this branch never returns.
                throw new SynchronizationException("Timed out while trying to open db.", (Throwable) value);
            case 4:
                // Advances the cursor by one row and reports whether a row was there.
                return Boolean.valueOf(((Cursor) value).moveToNext());
        }
    }

    @Override
    public final Object parse(JsonReader jsonReader) {
        return ReportJsonParser.readElement(jsonReader);
    }

    @Override
    public final boolean matches(Object value) {
        // True for a false Boolean; a null value fails on unboxing.
        return !((Boolean) value).booleanValue();
    }

    @Override
    public final void onCompleted(boolean enabled) {
        ExecutorHolder executorHolder = ExecutorHolder.INSTANCE;
        // Only a true result sets the flag; false leaves any earlier value unchanged.
        if (!enabled) {
            return;
        }
        ExecutorHolder.featureEnabled = true;
    }

    @Override
    public final String extractValue(Object value) {
        ApplicationInfo applicationInfo = ((Context) value).getApplicationInfo();
        if (applicationInfo != null) {
            // Example: an app targeting SDK 33 yields "33"; without ApplicationInfo the result is
            // an empty string.
            return String.valueOf(applicationInfo.targetSdkVersion);
        }
        return "";
    }
}
