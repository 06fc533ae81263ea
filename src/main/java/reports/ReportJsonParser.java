package reports;

import android.util.JsonReader;

import json.JsonParser;

/** Reads the elements of a stored report. */
public final class ReportJsonParser {
    private ReportJsonParser() {
    }

    /** Reads one element of a report. */
    public interface ElementParser {
        Object parse(JsonReader reader);
    }

    public static Object readElement(JsonReader reader) {
        return JsonParser.parse(reader);
    }
}
