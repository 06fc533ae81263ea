/*
 * Provides shared instances of one class that implement several callback and mapping interfaces.
 * kind is read only by apply: 0 turns a Calendar into epoch millis, 2 always throws, and every
 * other kind returns a campaign entry's id. onCompleted starts the model fetch in the background
 * when the feature is enabled. getInstallerName returns the app's installer package name, with
 * spaces and slashes made safe. readValue parses a JSON value.
 */
package app.ui;

import android.content.Context;
import android.util.JsonReader;

import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.FirebaseCommonRegistrar;

import app.util.BackgroundTask;

import safety.ErrorReporter;

import functions.Mapper;

import functions.ValueFunction;

import java.io.IOException;
import java.util.Calendar;

import parsing.JsonParsers;

import proto.CampaignEntry;

import persistence.EventStore;

import threads.BackgroundRunner;

import versions.VersionComponent;

public final class ValueMapper
implements Mapper,
FeatureManager.Callback,
EventStore.Step,
VersionComponent.Extractor,
JsonParsers.Parser,
ValueFunction {
    public final int kind;
    public static final ValueMapper valueExtractor;
    public static final ValueMapper zeroToMillis;
    public static final ValueMapper modelManagerInit;
    public static final ValueMapper installerSource;
    public static final ValueMapper exceptionWrapper;

    static {
        zeroToMillis = new ValueMapper(0);
        installerSource = new ValueMapper(1);
        modelManagerInit = new ValueMapper(3);
        exceptionWrapper = new ValueMapper(4);
        valueExtractor = new ValueMapper(5);
    }

    @Override
    public Object apply(Object value) {
        switch (this.kind) {
            case 0:
                // Returns the Calendar's epoch milliseconds, boxed as a Long.
                return ((Calendar)value).getTimeInMillis();
            case 2: {
                Throwable throwable = (Throwable)value;
                int maxRetries = EventStore.MAX_RETRIES;
                // kind 2 always throws, keeping the given throwable as the cause.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", throwable);
            }
            default:
                // Every other kind, including the static instances of kinds 1, 3, 4 and 5, reads
                // the campaign entry's id.
                return ((CampaignEntry)value).getId();
        }
    }

    @Override
    public void onCompleted(boolean enabled) {
        if (!enabled) return;
        ModelManager modelManager = ModelManager.INSTANCE;
        // Does nothing while ErrorReporter flags ModelManager as crashing; a throw from the runner
        // is reported, not rethrown.
        if (ErrorReporter.isCrashing(ModelManager.class)) return;
        try {
            BackgroundRunner.run(BackgroundTask.FETCH_MODELS);
            return;
        }
        catch (Throwable throwable) {
            ErrorReporter.handle(throwable, ModelManager.class);
            return;
        }
    }

    @Override
    public String getInstallerName(Object value) {
        Context context = (Context)value;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A missing installer gives an empty string.
        if (installerPackageName == null) return "";
        // Replaces spaces and slashes with underscores, so "my store/app" becomes "my_store_app".
        return installerPackageName.replace(' ', '_').replace('/', '_');
    }

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object readValue(JsonReader jsonReader) throws IOException {
        return JsonParsers.parseValue(jsonReader);
    }
}
