package report;

import com.facebook.internal.instrument.InstrumentUtility;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * One saved error report: a JSON file named {@code error_log_<timestamp>.json} holding the message
 * and the time (seconds) it was made.
 */
public final class ErrorReport {
    private static final String PREFIX = "error_log_";
    public final String name;
    public final String message;
    public final Long timestamp;
    /** When the report was made; same value as {@link #timestamp}. */
    public final Long details;

    /** A new report of {@code message}, made now. */
    public ErrorReport(String message) {
        this.timestamp = System.currentTimeMillis() / 1000;
        this.details = timestamp;
        this.message = message;
        this.name = PREFIX + timestamp + ".json";
    }

    /** The report stored in {@code file}; message and timestamp stay null when unreadable. */
    public ErrorReport(File file) {
        this.name = file.getName();
        JSONObject object = InstrumentUtility.readFile(name, true);
        String readMessage = null;
        Long readTimestamp = null;
        if (object != null) {
            readTimestamp = object.optLong("timestamp", 0L);
            readMessage = object.optString("error_message", null);
        }
        this.message = readMessage;
        this.timestamp = readTimestamp;
        this.details = readTimestamp;
    }

    /** Deletes the stored file. */
    public void clear() {
        InstrumentUtility.deleteFile(name);
    }

    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            if (timestamp != null) object.put("timestamp", timestamp);
            object.put("error_message", message);
        } catch (JSONException ignored) {
            // put fails only for non-finite numbers
        }
        return object.toString();
    }
}
