package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Character sets used to read files. */
public final class Encodings {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
