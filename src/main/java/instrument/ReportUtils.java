package instrument;

import com.facebook.GraphRequest;
import com.facebook.internal.instrument.InstrumentUtility;

import org.json.JSONArray;

import java.io.File;

/** The instrument report directory and the upload of its reports. */
public final class ReportUtils {
    private ReportUtils() {
    }

    /** The report directory, or null when it cannot be made. */
    public static File getReportDir() {
        return InstrumentUtility.getInstrumentReportDir();
    }

    /** Posts {@code reports} under {@code key}; {@code callback} hears the response. */
    public static void sendReports(String key, JSONArray reports, GraphRequest.Callback callback) {
        InstrumentUtility.sendReports(key, reports, callback);
    }
}
