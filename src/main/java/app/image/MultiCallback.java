/*
 * Implements several unrelated callback interfaces in one class and picks behavior by a kind
 * number where it matters. JSON reading, tooltip refresh, tab setup and Volley errors behave the
 * same for every kind. onCompleted turns on a monitoring feature for kind 4 and uploads stored
 * error reports for every other kind. apply unwraps a value holder for kind 7 and filters in-app
 * message content for every other kind. Shared instances exist for kinds 0 to 5, 7 and 8.
 */
package app.image;

import android.util.JsonReader;

import callbacks.Callbacks;

import collectionutil.CollectionUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravirel.module.utils.AppUtils;
import com.dravirel.module.ui.model.TooltipsManager;
import com.facebook.internal.FeatureManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import functions.Mapper;

import instrument.ReportUtils;

import java.io.File;
import java.util.ArrayList;

import json.JsonParser;

import logging.MessageLogger;

import monitor.MonitorFeature;

import operators.EmptyMaybe;

import org.json.JSONArray;

import reactive.MaybeResult;

import report.ErrorReport;
import report.ReportComparator;

import kotlin.jvm.internal.Intrinsics;

import safety.ErrorReporter;

import sdk.ExecutorHolder;
import sdk.ReportCallback;

import sdkutil.ErrorReportFilter;
import sdkutil.SdkUtils;

import value.ValueHolder;

public final class MultiCallback implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, Callbacks.Listener,
        Response.ErrorListener, FeatureManager.Callback, JsonParser.ValueReader, Mapper {
    /**
     * Read only by onCompleted (4 versus the rest) and apply (7 versus the rest).
     */
    public final int kind;
    public MultiCallback(int kind) {
        this.kind = kind;
    }
    public static final MultiCallback KIND_0 = new MultiCallback(0);
    public static final MultiCallback KIND_1 = new MultiCallback(1);
    public static final MultiCallback KIND_2 = new MultiCallback(2);
    public static final MultiCallback KIND_3 = new MultiCallback(3);
    public static final MultiCallback KIND_4 = new MultiCallback(4);
    public static final MultiCallback KIND_5 = new MultiCallback(5);
    public static final MultiCallback KIND_7 = new MultiCallback(7);

    public static final MultiCallback KIND_8 = new MultiCallback(8);
    /**
     * Returns whatever JsonParser.parse produces from the reader, for any kind.
     */
    @Override
    public Object read(JsonReader jsonReader) {
        return JsonParser.parse(jsonReader);
    }
    /**
     * Every kind refreshes the tooltips when this listener fires.
     */
    @Override
    public void b() {
        TooltipsManager.refresh();
    }
    /** The onboarding pager's tab dots carry no text or icon, so there is nothing to set up. */
    @Override
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
    }
    @Override
    public void onCompleted(boolean enabled) {
        switch (kind) {
            // Kind 4 acts only when enabled is true and ErrorReporter does not mark MonitorFeature
            // as crashing; any throwable from enabling is passed to ErrorReporter instead of
            // propagating.
            case 4: {
                if (enabled) {
                    MonitorFeature feature = MonitorFeature.INSTANCE;
                    if (!ErrorReporter.isCrashing(MonitorFeature.class)) {
                        try {
                            // The flag is set before enable() runs, so it stays true even if
                            // enable() throws.
                            MonitorFeature.enabled.set(true);
                            MonitorFeature.enable();
                        } catch (Throwable throwable) {
                            ErrorReporter.handleThrowable(throwable, MonitorFeature.class);
                        }
                    }
                }
                return;
            }
            // Every kind except 4 uploads stored error reports, but only while the executor holder
            // is enabled and SdkUtils reports no restriction.
            default:
                if (enabled) {
                    ExecutorHolder executorHolder = ExecutorHolder.INSTANCE;
                    if (ExecutorHolder.isEnabled() && !SdkUtils.isRestricted()) {
                        File reportDir = ReportUtils.getReportDir();
                        File[] listFiles;
                        // With no report directory the list stays empty, and an empty JSONArray is
                        // still sent.
                        if (reportDir == null) {
                            listFiles = new File[0];
                        } else {
                            listFiles = reportDir.listFiles(ErrorReportFilter.INSTANCE);
                            // File.listFiles returns null on an I/O error or when the path is not
                            // a directory; this check then throws instead of iterating.
                            Intrinsics.checkNotNullExpressionValue(listFiles, "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                        }
                        ArrayList arrayList = new ArrayList();
                        int length = listFiles.length;
                        int i = 0;
                        while (i < length) {
                            ErrorReport report = new ErrorReport(listFiles[i]);
                            i++;
                            // Reports missing a message or a timestamp are left out of both the
                            // payload and the list given to the callback.
                            if (report.message != null && report.timestamp != null) {
                                arrayList.add(report);
                            }
                        }
                        CollectionUtils.sortWith(arrayList, ReportComparator.INSTANCE);
                        JSONArray array = new JSONArray();
                        int index = 0;
                        while (true) {
                            // Caps the payload at 1000 entries: with 1500 valid reports, indexes 0
                            // to 999 are sent, while ReportCallback still receives all 1500.
                            if (index >= arrayList.size() || index >= 1000) {
                                break;
                            }
                            array.put(arrayList.get(index));
                            index++;
                        }
                        ReportUtils.sendReports("error_reports", array, new ReportCallback(arrayList, 1));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Kind 7 returns the holder's value; every other kind expects ThickContent, and any other
     * argument type throws ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        MaybeResult result;
        switch (kind) {
            case 7:
                ValueHolder holder = (ValueHolder) obj;
                return holder.getValue();
        }
        CampaignProto.ThickContent content = (CampaignProto.ThickContent) obj;
        // Banner, image-only, modal and card messages pass through wrapped in a MaybeResult; any
        // other case is logged and becomes the shared empty result.
        switch (content.getContent().getMessageDetailsCase()) {
            case BANNER:
            case IMAGE_ONLY:
            case MODAL:
            case CARD:
                result = MaybeResult.of(content);
                break;
            default:
                MessageLogger.logInfo();
                result = EmptyMaybe.INSTANCE;
                break;
        }
        return result;
    }

    /**
     * Every Volley error hides the progress indicator and prints the stack trace, with no retry.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        AppUtils.hideProgress();
        volleyError.printStackTrace();
    }
}
