/*
 * Wraps a ByteString so it can act as a map or sort key: equality and hashing delegate to the
 * bytes, ordering goes through ByteStrings.compare, and toString prints a debug rendering.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class BlobKey implements Comparable {
  public final ByteString bytes;

  public BlobKey(ByteString bytes) {
    this.bytes = bytes;
  }

  @Override
  public final int compareTo(Object other) {
    // The argument is cast without a type check, so comparing with a non-BlobKey throws
    // ClassCastException.
    return ByteStrings.compare(bytes, ((BlobKey) other).bytes);
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof BlobKey) {
      ByteString otherBytes = ((BlobKey) o).bytes;
      return this.bytes.equals(otherBytes);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return bytes.hashCode();
  }

  @Override
  public final String toString() {
    return "Blob { bytes=" + ByteStrings.toDebugString(bytes) + " }";
  }
}
