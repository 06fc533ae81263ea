/*
 * Reads up to len bytes into the start of b. It loops because one read may return fewer bytes than
 * asked. It returns the number actually read, which is below len only if the stream ended first.
 */
package common;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class StreamReader {
    public static int readFully(InputStream in, byte[] b, int len) throws IOException {
        Objects.requireNonNull(in);
        int total = 0;
        // A negative len throws. A len of 0 returns 0 without reading.
        if (len < 0) {
            throw new IndexOutOfBoundsException("len is negative");
        }
        while (total < len) {
            int read = in.read(b, 0 + total, len - total);
            if (read == -1) {
                break;
            }
            total += read;
        }
        return total;
    }
}
