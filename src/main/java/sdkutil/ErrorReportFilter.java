/*
 * Stateless, so the one INSTANCE can serve every listing.
 */
package sdkutil;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts the error report files ({@code error_log_<digits>.json}). */
public final class ErrorReportFilter implements FilenameFilter {
    public static final ErrorReportFilter INSTANCE = new ErrorReportFilter();

    @Override
    public boolean accept(File dir, String name) {
        // Whole-name match: error_log_17.json passes; error_log_.json, error_log_17.json.tmp and
        // an upper-case prefix fail.
        return name.matches("^error_log_[0-9]+\\.json$");
    }
}
