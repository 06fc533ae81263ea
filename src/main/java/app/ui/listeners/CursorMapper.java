/*
 * Groups cursor readers and other small callbacks behind one class, with kind fixed for each
 * shared singleton. Depending on kind, apply passes a Calendar through, reads a single long from a
 * cursor, or joins every blob in a cursor into one byte array. The other methods check an identity
 * record, report the target SDK, schedule a startup task once a feature is enabled, or receive
 * registry events, and none of them reads kind.
 */
package app.ui.listeners;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.applandeo.materialcalendarview.CalendarView;
import com.facebook.internal.FeatureManager;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.Calendar;

import app.tracking.TrackingTask;

import components.VersionComponent;

import functions.Transform;

import identity.IdentityRecord;

import jobs.BackgroundFeature;

import persistence.EventStore;

import registry.ComponentEvent;
import registry.ComponentRegistry;

import safety.ErrorReporter;

import sdk.ExecutorHolder;

import streams.Condition;

import versions.LibraryInfo;

public final class CursorMapper implements Transform, FeatureManager.Callback, EventStore.Query, VersionComponent.Extractor, ComponentRegistry.Listener, Condition {
    public static final CursorMapper sixInstance = new CursorMapper(6);
    public static final CursorMapper fiveInstance = new CursorMapper(5);
    public static final CursorMapper fourInstance = new CursorMapper(4);
    public static final CursorMapper threeInstance = new CursorMapper(3);
    public static final CursorMapper twoInstance = new CursorMapper(2);
    public static final CursorMapper oneInstance = new CursorMapper(1);
    public static final CursorMapper zeroInstance = new CursorMapper(0);
    public final int kind;

    public CursorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                Calendar calendar = (Calendar) value;
                int viewConstant = CalendarView.CLASSIC;
                // Kind 0 returns the Calendar unchanged.
                return calendar;
            case 2:
                int maxRetries = EventStore.MAX_RETRIES;
                Cursor cursor = (Cursor) value;
                // Reads column 0 of the next row as a long; a cursor with no further row gives 0.
                return !cursor.moveToNext() ? 0L : Long.valueOf(cursor.getLong(0));
            // Kinds 1 and 3 to 6 reach here.
            default:
                int retries = EventStore.MAX_RETRIES;
                Cursor blobCursor = (Cursor) value;
                ArrayList blobs = new ArrayList();
                int totalLength = 0;
                // The first pass collects the column 0 blobs and sums their lengths, so the result
                // can be allocated once.
                while (blobCursor.moveToNext()) {
                    byte[] blob = blobCursor.getBlob(0);
                    blobs.add(blob);
                    totalLength += blob.length;
                }
                byte[] joined = new byte[totalLength];
                int offset = 0;
                // The second pass copies the blobs in cursor order. Blobs of 3 and 2 bytes give a
                // 5-byte array, with the first blob at offsets 0 to 2 and the second at 3 and 4.
                // An empty cursor gives a zero-length array.
                for (int index = 0; index < blobs.size(); index++) {
                    byte[] chunk = (byte[]) blobs.get(index);
                    System.arraycopy(chunk, 0, joined, offset, chunk.length);
                    offset += chunk.length;
                }
                return joined;
        }
    }

    @Override
    public final boolean matches(Object value) {
        // True only when both the record's id and its auth token are non-empty; TextUtils.isEmpty
        // also treats null as empty.
        return !TextUtils.isEmpty(((IdentityRecord) value).getId()) && !TextUtils.isEmpty(((IdentityRecord) value).getAuth().getToken());
    }

    @Override
    public final String extractValue(Object value) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                // Gives the same result for every kind: the target SDK as text, or an empty string
                // when there is no ApplicationInfo.
                return ((Context) value).getApplicationInfo() != null ? String.valueOf(((Context) value).getApplicationInfo().targetSdkVersion) : "";
        }
    }

    @Override
    public final void onCompleted(boolean enabled) {
        if (enabled) {
            BackgroundFeature feature = BackgroundFeature.INSTANCE;
            if (!ErrorReporter.isDisabled(BackgroundFeature.class)) {
                try {
                    try {
                        ExecutorHolder executorHolder = ExecutorHolder.INSTANCE;
                        // Schedules the startup tracking task on the shared executor. An Exception
                        // from getting or using the executor is dropped, while any other Throwable
                        // goes to ErrorReporter.
                        ExecutorHolder.getExecutor().execute(TrackingTask.startup);
                    } catch (Exception ignored) {
                        ExecutorHolder executorHolder2 = ExecutorHolder.INSTANCE;
                        ExecutorHolder executorHolder3 = ExecutorHolder.INSTANCE;
                    }
                } catch (Throwable error) {
                    ErrorReporter.report(error, BackgroundFeature.class);
                }
            }
        }
    }

    @Override
    public final void onEvent(ComponentEvent event) {
        int code = LibraryInfo.code;
    }
}
