package util;

import com.nimbusds.jose.util.JSONObjectUtils;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

/** Typed reads of JSON object members (a missing or null member gives null). */
public final class JsonMaps {
    private JsonMaps() {
    }

    /** The member {@code key} as a {@code type}; a member of another type fails to parse. */
    public static <T> T getValue(Map<String, Object> json, String key, Class<T> type) throws ParseException {
        Object value = json.get(key);
        if (value == null) return null;
        if (!type.isInstance(value)) {
            throw new ParseException("Unexpected type of JSON object member with key " + key, 0);
        }
        return type.cast(value);
    }

    public static List<Object> getList(Map<String, Object> json, String key) throws ParseException {
        return JSONObjectUtils.getJSONArray(json, key);
    }

    public static List<String> getStringList(Map<String, Object> json, String key) throws ParseException {
        return JSONObjectUtils.getStringList(json, key);
    }
}
