package parsing;

import android.util.JsonReader;

import java.io.IOException;

import json.JsonParser;

/** Entry points that read JSON values from a reader. */
public final class JsonParsers {
    private JsonParsers() {
    }

    /** Reads one value from a reader. */
    public interface Parser {
        Object readValue(JsonReader reader) throws IOException;
    }

    /** Reads one entry; a broken stream throws UncheckedIOException. */
    public static Object parseEntry(JsonReader reader) {
        return JsonParser.parse(reader);
    }

    public static Object parseValue(JsonReader reader) throws IOException {
        return JsonParser.readValue(reader);
    }
}
