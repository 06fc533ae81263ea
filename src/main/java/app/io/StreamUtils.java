package app.io;

import java.io.IOException;
import java.io.InputStream;

import checks.Checks;

public final class StreamUtils {

    /**
     * Skips len bytes in input stream {@code is}.
     *
     * @param is the {@link InputStream} to skip bytes from
     * @param len the number of bytes to skip
     * @return the number of bytes skipped
     * @throws IOException if an I/O error when skipping the data
     */
    public static long skipFully(final InputStream is, final long len) throws IOException {
        // A negative len fails the check. A len of zero returns 0 without touching the stream.
        Checks.checkArgument(len >= 0);
        long toSkip = len;
        while (toSkip > 0) {
            // skip may return 0 before the end of the stream. Reading one byte tells the end apart
            // from no progress.
            long skipped = is.skip(toSkip);
            if (skipped <= 0) {
                // Reach EoS or skip is not supported, fallback to read
                if (is.read() == -1) { // EoS
                    break;
                } else {
                    skipped = 1;
                }
            }
            toSkip -= skipped;
        }
        // The result is below len only at the end of the stream. For example, len 10 on a 4-byte
        // stream returns 4.
        return len - toSkip;
    }
}
