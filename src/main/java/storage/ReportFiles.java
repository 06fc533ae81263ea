package storage;

import com.facebook.internal.instrument.InstrumentUtility;

/** Writes report files into the SDK's instrument report directory. */
public final class ReportFiles {
    private ReportFiles() {
    }

    public static void write(String name, String content) {
        InstrumentUtility.writeFile(name, content);
    }
}
