/*
 * Holds one payload, and each callback casts it to the type that callback expects. onComplete
 * reads a downloaded weights file into named tensors and renames the keys through Model.mapping.
 * If a Model can be built, it then gives each task in the list its rule file, either by download
 * or straight from disk, through a BannerHandler. onCompleted writes an error report when the
 * feature is on. onActivityResult forwards a permission result, and onResponse hands a network
 * reply to Rest.
 */
package app.ui;

import com.dravirel.module.api.Rest;
import com.dravirel.module.utils.permission.PermissionHelper;
import com.facebook.FacebookException;
import ml.ModelManager;
import com.facebook.internal.FeatureManager;

import app.banner.BannerHandler;

import safety.ErrorReporter;

import com.facebook.appevents.internal.FileDownloadTask;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ml.Model;
import ml.ModelFiles;
import ml.Tensor;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import report.ErrorReport;

import storage.ReportFiles;

import text.Encodings;

/**
 * The type of payload depends on the method used: a List for loadRules, a String for d, a
 * PermissionHelper for onActivityResult and a Rest for onResponse.
 */
public final class RuleLoader
implements com.android.volley.Response.Listener<Object>,
androidx.activity.result.ActivityResultCallback<Object>,
FeatureManager.Callback,
FileDownloadTask.Callback {
    public final Object payload;

    @Override
    public void onComplete(File file) {
        List slaves = (List)this.payload;
        Intrinsics.checkNotNullParameter(slaves, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        Model.Companion companion = Model.Companion;
        // When ErrorReporter flags ModelFiles as crashing, parsing is skipped and weights ends up
        // null.
        boolean crashing = ErrorReporter.isCrashing(ModelFiles.class);
        int index = 0;
        HashMap weights;
        // File layout: little-endian int header length, JSON header of tensor shapes, then little-endian floats
        parse: {
            if (!crashing) {
                try {
                    InputStream input = new FileInputStream(file);
                    // available() is taken as the whole file size; the buffer and every bounds
                    // check below depend on it.
                    int available = input.available();
                    DataInputStream dataInput = new DataInputStream(input);
                    byte[] bytes = new byte[available];
                    dataInput.readFully(bytes);
                    dataInput.close();
                    // A file shorter than the four-byte length prefix yields no weights.
                    if (available >= 4) {
                        ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                        header.order(ByteOrder.LITTLE_ENDIAN);
                        int headerLength = header.getInt();
                        // offset points at the first float after the header. For example, a header
                        // length of 100 puts the data at byte 104.
                        int offset = headerLength + 4;
                        if (available >= offset) {
                            String json = new String(bytes, 4, headerLength, Encodings.DEFAULT_CHARSET);
                            JSONObject object = new JSONObject(json);
                            JSONArray names = object.names();
                            int count = names.length();
                            // Header keys are copied out and sorted, so tensors are read from the
                            // data in alphabetical name order, not in header order.
                            String[] keys = new String[count];
                            int lastKey = count - 1;
                            if (lastKey >= 0) {
                                int keyIndex = 0;
                                while (true) {
                                    int nextKey = keyIndex + 1;
                                    keys[keyIndex] = names.getString(keyIndex);
                                    if (nextKey > lastKey) {
                                        break;
                                    }
                                    keyIndex = nextKey;
                                }
                            }
                            if (count > 1) {
                                Arrays.sort(keys);
                            }
                            weights = new HashMap<>();
                            int keyIndex = 0;
                            while (true) {
                                if (keyIndex >= count) {
                                    // Leaves the parse block with weights intact, skipping the
                                    // null assignment at its end.
                                    break parse;
                                }
                                String key = keys[keyIndex];
                                keyIndex++;
                                if (key == null) {
                                    continue;
                                }
                                JSONArray shapeArray = object.getJSONArray(key);
                                int dimensions = shapeArray.length();
                                int[] shape = new int[dimensions];
                                int lastDimension = dimensions - 1;
                                int size;
                                // size is the product of the dimensions. Shape [3, 4] gives 12
                                // floats, which is 48 bytes, and an empty shape gives 1.
                                if (lastDimension >= 0) {
                                    size = 1;
                                    while (true) {
                                        // index is the method-level counter and is reset to 0
                                        // after each tensor.
                                        int nextIndex = index + 1;
                                        shape[index] = shapeArray.getInt(index);
                                        size *= shape[index];
                                        if (nextIndex > lastDimension) {
                                            break;
                                        }
                                        index = nextIndex;
                                    }
                                } else {
                                    size = 1;
                                }
                                int byteCount = size * 4;
                                int end = offset + byteCount;
                                // A tensor that runs past the file end breaks out of the loop and
                                // reaches the null assignment, so one short tensor discards every
                                // weight.
                                if (end > available) {
                                    break;
                                }
                                ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                                data.order(ByteOrder.LITTLE_ENDIAN);
                                Tensor tensor = new Tensor(shape);
                                // Copies size floats into the start of the tensor's data array.
                                data.asFloatBuffer().get(tensor.data, 0, size);
                                weights.put(key, tensor);
                                index = 0;
                                offset = end;
                            }
                        }
                    }
                } catch (Exception e) {
                } catch (Throwable e) {
                    // A plain Exception gives null weights without being reported; other
                    // Throwables go to ErrorReporter under ModelFiles.
                    ErrorReporter.handle(e, ModelFiles.class);
                }
            }
            // Reached on every path that does not break out of parse.
            weights = null;
        }
        HashMap renamedWeights;
        convert: {
            missing: {
                if (weights != null) {
                    renamedWeights = new HashMap<>();
                    Map mapping;
                    if (!ErrorReporter.isCrashing(Model.class)) {
                        try {
                            // Model.mapping renames keys; keys not found in it keep their file
                            // names.
                            mapping = Model.mapping;
                        } catch (Throwable e) {
                            ErrorReporter.handle(e, Model.class);
                            mapping = null;
                        }
                    } else {
                        mapping = null;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
                        String key = (String) entry.getKey();
                        if (mapping.containsKey(entry.getKey())) {
                            key = (String) mapping.get(entry.getKey());
                            if (key == null) {
                                // A key mapped to null abandons the renaming, so no model is
                                // built.
                                break missing;
                            }
                        }
                        renamedWeights.put(key, entry.getValue());
                    }
                    break convert;
                }
            }
            renamedWeights = null;
        }
        Model model;
        if (renamedWeights == null) {
            model = null;
        } else {
            model = null;
            try {
                model = new Model(renamedWeights, null);
            } catch (Exception e) {
            }
        }
        if (model != null) {
            for (ModelManager.a_2 task : (List<ModelManager.a_2>) slaves) {
                // Joins a, an underscore, d and "_rule"; for example, values "m" and "2" give
                // "m_2_rule".
                String ruleFileName = new StringBuilder().append(task.a).append('_').append(task.d).append("_rule").toString();
                String ruleUrl = task.c;
                BannerHandler handler = new BannerHandler(task, model);
                File ruleFile = new File(ModelFiles.getDirectory(), ruleFileName);
                // Downloads only when a URL exists and the file is not on disk yet. Otherwise the
                // handler gets the file at once, and with a null URL that file may not exist.
                if (ruleUrl != null && !ruleFile.exists()) {
                    new FileDownloadTask(ruleUrl, ruleFile, handler).execute(new String[0]);
                    continue;
                }
                handler.onComplete(ruleFile);
            }
        }
    }

    @Override
    public void onCompleted(boolean enabled) {
        // The payload here is the string passed to ErrorReport.
        String reportName = (String)this.payload;
        Object code = FacebookException.Companion;
        // Writes only when the feature is on and the report has both a message and details; any
        // exception is dropped.
        if (!enabled) return;
        try {
            ErrorReport report = new ErrorReport(reportName);
            if (report.message == null) return;
            if (report.details == null) return;
            ReportFiles.write(report.name, report.toString());
            return;
        }
        catch (Exception e) {
            return;
        }
    }

    @Override
    public void onActivityResult(Object granted) {
        PermissionHelper permissionHelper = (PermissionHelper)this.payload;
        boolean booleanValue = (Boolean)granted;
        Intrinsics.checkNotNullParameter(permissionHelper, "this$0");
        // Passes the grant result on together with the helper's own request code.
        permissionHelper.permissionListener.onResult(booleanValue, permissionHelper.requestCode);
    }

    @Override
    public void onResponse(Object object) {
        Rest.handleResponse((Rest)this.payload, object);
    }

    public RuleLoader(Object object) {
        this.payload = object;
    }
}
