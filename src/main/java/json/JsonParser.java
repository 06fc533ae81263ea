package json;

import android.util.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads one JSON value from a reader into plain objects: Map, List, String, Double, Boolean or
 * null.
 */
public final class JsonParser {
    private JsonParser() {
    }

    /** Reads a value of some type from a reader. */
    public interface ValueReader {
        Object read(JsonReader reader);
    }

    /** Reads the next value; a broken stream throws UncheckedIOException. */
    public static Object parse(JsonReader reader) {
        try {
            return readValue(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads the next value. */
    public static Object readValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) map.put(reader.nextName(), readValue(reader));
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) list.add(readValue(reader));
                reader.endArray();
                return list;
            }
            case STRING:
                return reader.nextString();
            case NUMBER:
                return reader.nextDouble();
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                reader.skipValue();
                return null;
        }
    }
}
