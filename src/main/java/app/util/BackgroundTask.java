/*
 * Runs one of four background jobs chosen by taskId, with one shared instance per id in the
 * constants at the end. Id 0 dismisses the shared AppUtils dialog, id 1 calls a8.a_2.a(), and id 2
 * reads two lists and passes each to d_2.a, the second flagged true. Any other id loads stored
 * model JSON from shared preferences and refetches it when it is missing, older than three days,
 * or the ModelRequest feature is off. A fetched copy is saved with a fresh timestamp before the
 * JSON goes to ModelManager. The guarded calls pass Throwables to qa.a_2.a instead of rethrowing
 * them.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.popup.BaseAlertDialog;

import com.dravirel.module.utils.AppUtils;

import ml.ModelManager;
import com.facebook.internal.FeatureManager;

import g8.d_2;
import g8.h_2;

import java.util.ArrayList;

import org.json.JSONObject;

import z7.m_2;

public final class BackgroundTask implements java.lang.Runnable {

    public final int taskId;

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                // The static field is read again, so the null check is repeated on the local copy.
                if (AppUtils.alertDialog != null) {
                    BaseAlertDialog baseAlertDialog = AppUtils.alertDialog;
                    if (baseAlertDialog != null) {
                        baseAlertDialog.dismissDialog();
                    }
                }
                break;
            case 1:
                a8.a_2 appTracker = a8.a_2.a;
                a8.a_2.a();
                break;
            case 2:
                m_2 executorHolder = m_2.a;
                Context context = m_2.a();

                h_2 billingHelper = h_2.a;
                ArrayList<String> storedPurchases = h_2.f(context, d_2.h);
                d_2 purchaseStore = d_2.a;
                d_2.a(context, storedPurchases, false);
                Object key = d_2.h;
                // Stays null when the qa.a_2.b guard returns true or the call throws, and the
                // second d_2.a call then receives null.
                ArrayList<String> purchases = null;
                if (!qa.a_2.b(h_2.class)) {
                    try {
                        purchases = billingHelper.a(billingHelper.e(context, key, "subs"));
                    } catch (Throwable th) {
                        qa.a_2.a(th, h_2.class);
                    }
                }
                d_2 purchaseStore2 = d_2.a;
                d_2.a(context, purchases, true);
                break;

            default:
                // Stays 1 while the stored models are recent enough to be reused
                int useCachedModels = 1;
                ModelManager modelManager = ModelManager.a;
                if (!qa.a_2.b(ModelManager.class)) {
                    try {
                        JSONObject modelJSON;
                        m_2 holder = m_2.a;
                        // Mode 0 is Context.MODE_PRIVATE; the key names match the ones written
                        // back below.
                        SharedPreferences sharedPreferences = m_2.a().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                        String modelString = sharedPreferences.getString("models", null);
                        // A missing or empty stored string yields an empty JSONObject, which
                        // forces a fetch below.
                        if (modelString == null || modelString.length() == 0) {
                            modelJSON = new JSONObject();
                        } else {
                            modelJSON = new JSONObject(modelString);
                        }
                        long timestamp = sharedPreferences.getLong("model_request_timestamp", 0);

                        FeatureManager featureManager = FeatureManager.INSTANCE;

                        fetchModels: {
                            // With the feature off or nothing stored, the age check is skipped and
                            // models are always fetched. Example: a timestamp two days old gives
                            // 172800000 ms, under the limit, so the fetch is skipped and the
                            // stored JSON is applied.
                            if (FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest) && modelJSON.length() != 0) {
                                ModelManager modelManager2 = ModelManager.a;
                                if (!qa.a_2.b(modelManager2) && timestamp != 0) {
                                    try {
                                        // Stored models expire after three days
                                        if (System.currentTimeMillis() - timestamp >= 259200000L) {
                                            useCachedModels = 0;
                                        }
                                    } catch (Throwable throwable) {
                                        qa.a_2.a(throwable, modelManager2);
                                        useCachedModels = 0;
                                    }
                                } else {
                                    // A zero timestamp, meaning none was saved, or a true guard
                                    // result counts as expired.
                                    useCachedModels = 0;
                                }
                                if (useCachedModels != 0) {
                                    break fetchModels;
                                }
                            }
                            modelJSON = ModelManager.a.c();
                            if (modelJSON == null) {
                                // This unlabeled break leaves the whole switch, so when the fetch
                                // returns null nothing is saved and nothing reaches ModelManager.
                                break;
                            }
                            // Saving the fetched JSON with the current time restarts the three-day
                            // window.
                            sharedPreferences.edit().putString("models", modelJSON.toString()).putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                        }
                        ModelManager modelManager3 = ModelManager.a;
                        modelManager3.a(modelJSON);
                        modelManager3.b();
                    } catch (Exception exception) {
                    } catch (Throwable throwable2) {
                        // Any Exception, including a JSONException from malformed stored text,
                        // ends in the empty catch above; only other Throwables reach qa.a_2.a.
                        qa.a_2.a(throwable2, ModelManager.class);
                    }
                }
                break;
        }
    }

    public BackgroundTask(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Id 3 has no case of its own and runs the default branch.
     */
    public static final BackgroundTask WARM_UP = new BackgroundTask(0);
    public static final BackgroundTask REFRESH = new BackgroundTask(1);
    public static final BackgroundTask SYNC_SUBSCRIPTIONS = new BackgroundTask(2);
    public static final BackgroundTask FETCH_MODELS = new BackgroundTask(3);
}
