/*
 * Passes bytes straight through to the wrapped stream and adds up in the public count field how
 * many were written.
 */
package common;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends FilterOutputStream {
    public long count = 0;

    public CountingOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        // The count is only increased after the delegate's write returns, so a write that throws
        // is not counted. Overriding this avoids FilterOutputStream's byte-by-byte default.
        count += len;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        count++;
    }

    // Closes the delegate stream directly.
    @Override
    public void close() throws IOException {
        out.close();
    }
}
