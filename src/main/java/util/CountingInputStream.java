/*
 * Wraps an input stream and counts the bytes that pass through, so reaching end of stream before
 * the expected length raises an IOException instead of a silent short read.
 */
package util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends FilterInputStream {

  public final long expectedLength;
  public int bytesRead;

  public CountingInputStream(InputStream delegate, long expectedLength) {
    super(delegate);
    this.expectedLength = expectedLength;
  }

  // Adds the bytes read; at end of stream, fails if fewer bytes arrived than expected.
  public int countBytes(int numBytes) throws IOException {
    if (numBytes >= 0) {
      bytesRead += numBytes;
    } else if (expectedLength - bytesRead > 0) {
      throw new IOException(
          "Failed to read all expected data"
              + ", expected: "
              + expectedLength
              + ", but read: "
              + bytesRead);
    }
    return numBytes;
  }

  @Override
  public synchronized int read() throws IOException {
    int value = super.read();
    // The single-byte read returns the byte value, not a count, so it is turned into 1, or -1 at
    // end of stream.
    countBytes(value >= 0 ? 1 : -1);
    return value;
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    return read(buffer, 0 /*offset*/, buffer.length);
  }

  @Override
  public synchronized int read(byte[] buffer, int offset, int length) throws IOException {
    return countBytes(super.read(buffer, offset, length));
  }

  @Override
  public synchronized int available() throws IOException {
    // Reports the larger of the bytes still expected and what the wrapped stream says; with 100
    // expected, 40 read and 10 buffered this gives 60.
    return (int) Math.max(expectedLength - bytesRead, in.available());
  }
}
