package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream implementation that is bounded to a certain number of bytes.
 */
public final class BoundedInputStream extends g06 {
  /**
   * Shared zero-length result, returned so readBytes never allocates for an empty stream.
   */
  public static final byte[] EMPTY_BYTES = {};

  public final int totalLength;
  public int remaining;

  /**
   * Creates a new BoundedInputStream with the given length and limit.
   */
  public BoundedInputStream(InputStream in, int length, int limit) {
    super(in, limit);
    // A negative length throws. A length of 0 ends the stream right away.
    if (length <= 0) {
      if (length < 0) {
        yj0.r("negative lengths not allowed");
        throw null;
      }
      // the stream is logically at its end already
      a();
    }
    this.totalLength = length;
    remaining = totalLength;
  }

  /**
   * Reads all remaining bytes; returns an empty array when none remain.
   */
  public byte[] readBytes() throws IOException {
    if (remaining == 0) {
      return EMPTY_BYTES;
    }
    // A remaining count at or above the limit field is treated as a corrupt length, and an
    // exception is thrown before any buffer is allocated.
    if (remaining >= b) {
      throw new IOException(
          "corrupted stream - out of bounds length found: " + remaining + " >= " + b);
    }
    byte[] bytes = new byte[remaining];
    int bytesRead = rmc.g0(a, bytes, 0, remaining);
    remaining -= bytesRead;
    if (remaining == 0) {
      a();
      return bytes;
    }
    // Reached when the input ended early, before the declared length was read.
    y51.f(totalLength, remaining);
    return null;
  }

  @Override
  public int read() throws IOException {
    if (remaining == 0) {
      return -1;
    }
    int value = a.read();
    if (value >= 0) {
      --remaining;
      if (remaining == 0) {
        a();
      }
      return value;
    }
    y51.f(totalLength, remaining);
    return 0;
  }

  @Override
  public int read(byte[] buffer, int offset, int byteCount) throws IOException {
    if (remaining == 0) {
      return -1;
    }
    // The count is capped at remaining, so a read never goes past the declared length.
    byteCount = Math.min(byteCount, remaining);
    int bytesRead = a.read(buffer, offset, byteCount);
    if (bytesRead >= 0) {
      remaining -= bytesRead;
      if (remaining == 0) {
        a();
      }
      return bytesRead;
    }
    y51.f(totalLength, remaining);
    return 0;
  }
}
