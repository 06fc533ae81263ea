/*
 * Provides three shared instances of one class that serves as a feature-check callback, a JSON
 * entry parser and a calendar mapper. The class has no instance fields, so all three instances
 * behave the same for every method.
 */
package app.ui;

import android.util.JsonReader;

import com.facebook.internal.FeatureManager;

import functions.Mapper;

import java.util.Calendar;

import parsing.JsonParsers;

import sdk.ExecutorHolder;

public final class CallbackFactory
implements Mapper,
FeatureManager.Callback,
JsonParsers.Parser {
    public static final CallbackFactory readerInstance;
    public static final CallbackFactory flagInstance;
    public static final CallbackFactory calendarInstance;

    static {
        CallbackFactory callbackFactory = new CallbackFactory();
        readerInstance = callbackFactory;
        CallbackFactory callbackFactory2 = new CallbackFactory();
        calendarInstance = callbackFactory2;
        CallbackFactory callbackFactory3 = new CallbackFactory();
        flagInstance = callbackFactory3;
    }

    @Override
    public void onCompleted(boolean enable) {
        ExecutorHolder holder = ExecutorHolder.instance;
        if (enable) {
            // Only a true result sets the static enabled flag; false leaves an earlier true in
            // place.
            ExecutorHolder.enabled = true;
        }
    }

    @Override
    public Object readValue(JsonReader jsonReader) {
        return JsonParsers.parseEntry(jsonReader);
    }

    @Override
    public Object apply(Object value) {
        Calendar calendar = (Calendar) value;
        // Returns the same Calendar object it was given, after CalendarUtils.normalize has been
        // applied to it.
        CalendarUtils.normalize(calendar);
        return calendar;
    }
}
