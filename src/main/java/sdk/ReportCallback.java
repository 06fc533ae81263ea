package sdk;

import com.facebook.GraphResponse;
import com.facebook.GraphRequest;

import org.json.JSONObject;

import java.util.List;

import report.ErrorReport;

/** Deletes the sent error reports once the server confirms it received them. */
public final class ReportCallback implements GraphRequest.Callback {
    private final List<?> reports;
    public final int kind;

    public ReportCallback(List<?> reports, int kind) {
        this.reports = reports;
        this.kind = kind;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        try {
            JSONObject body = response.getJSONObject();
            if (response.getError() == null && body != null && body.getBoolean("success")) {
                for (Object report : reports) ((ErrorReport) report).clear();
            }
        } catch (Exception ignored) {
            // an unexpected body keeps the reports for the next attempt
        }
    }
}
