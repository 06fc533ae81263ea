package ml;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.internal.FileDownloadTask;

import app.ui.RuleLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's copy of the Facebook SDK's on-device model manager: fetches the list of models (c),
 * keeps one task handler per use case (a) and loads each model's weights and rule file (b).
 */
public final class ModelManager {
    /** The manager. */
    public static final ModelManager a = new ModelManager();

    private final Map<String, a_2> taskHandlers = new ConcurrentHashMap<>();

    private ModelManager() {
    }

    /** The task handlers by use case. */
    public Map<String, a_2> getTaskHandlers() {
        return Collections.unmodifiableMap(taskHandlers);
    }

    /**
     * fetchModels: the app's model list from the Graph API, keyed by use case, or null when it
     * cannot be had.
     */
    public org.json.JSONObject c() {
        GraphRequest request = GraphRequest.newGraphPathRequest(null, FacebookSdk.getApplicationId() + "/model_asset", null);
        Bundle parameters = new Bundle();
        parameters.putString("fields", "use_case,version_id,asset_uri,rules_uri,thresholds");
        request.setParameters(parameters);
        GraphResponse response = request.executeAndWait();
        JSONObject raw = response.getJSONObject();
        if (raw == null) {
            return null;
        }
        JSONArray data = raw.optJSONArray("data");
        if (data == null) {
            return null;
        }
        JSONObject models = new JSONObject();
        try {
            for (int i = 0; i < data.length(); i++) {
                JSONObject entry = data.getJSONObject(i);
                JSONObject model = new JSONObject();
                model.put("version_id", entry.getInt("version_id"));
                model.put("use_case", entry.getString("use_case"));
                model.put("thresholds", entry.optJSONArray("thresholds"));
                model.put("asset_uri", entry.getString("asset_uri"));
                if (entry.has("rules_uri")) {
                    model.put("rules_uri", entry.getString("rules_uri"));
                }
                models.put(entry.getString("use_case"), model);
            }
        } catch (org.json.JSONException e) {
            return null;
        }
        return models;
    }

    /** addModels: a task handler for each model of the list. */
    public void a(JSONObject models) {
        Iterator<String> keys = models.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject model = models.optJSONObject(key);
            if (model == null) {
                continue;
            }
            JSONArray thresholdArray = model.optJSONArray("thresholds");
            float[] thresholds = new float[thresholdArray == null ? 0 : thresholdArray.length()];
            for (int i = 0; i < thresholds.length; i++) {
                thresholds[i] = (float) thresholdArray.optDouble(i);
            }
            a_2 handler = new a_2(model.optString("use_case", key), model.optString("asset_uri", null),
                    model.optString("rules_uri", null), model.optInt("version_id"), thresholds);
            taskHandlers.put(handler.a, handler);
        }
    }

    /** enable: loads each model's weights (downloading them when not yet stored), then its rules. */
    public void b() {
        for (a_2 handler : taskHandlers.values()) {
            if (handler.b == null) {
                continue;
            }
            List<a_2> slaves = new ArrayList<>();
            slaves.add(handler);
            File file = new File(ModelFiles.getDirectory(), handler.a + "_" + handler.d);
            RuleLoader loader = new RuleLoader(slaves);
            if (file.exists()) {
                loader.onComplete(file);
            } else {
                new FileDownloadTask(handler.b, file, loader).execute(new String[0]);
            }
        }
    }

    /** TaskHandler: one use case's model, its rule file and what runs once both are loaded. */
    public static final class a_2 {
        /** The use case. */
        public String a;
        /** The model's asset URI. */
        public String b;
        /** The rule file's URI. */
        public String c;
        /** The model's version. */
        public int d;
        /** The thresholds of the use case. */
        public float[] e;
        /** The rule file. */
        public File f;
        /** The model. */
        public j8.b_2 g;
        /** Runs once the model and rules are loaded. */
        public Runnable h;

        public a_2(String useCase, String assetUri, String ruleUri, int versionId, float[] thresholds) {
            this.a = useCase;
            this.b = assetUri;
            this.c = ruleUri;
            this.d = versionId;
            this.e = thresholds;
        }
    }
}
