/*
 * An InputStream over a request's response, read through one reused 32 KB direct buffer. Each read
 * calls fillBuffer, which, once the buffer is drained, asks urlRequest to read into it, runs
 * messageLoop with the read timeout, and flips the buffer. Once finished is true, fillBuffer stops
 * reading and rethrows any stored pendingError; otherwise reads drain what is left and then return
 * -1.
 */
package unnamed;

import android.os.Trace;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CronetInputStream extends InputStream {

  public final CronetRequest request;
  public ByteBuffer buffer;
  public boolean finished;
  public IOException pendingError;

  public CronetInputStream(CronetRequest request) {
    this.request = request;
  }

  public final void fillBuffer() throws IOException {
    if (finished) {
      if (pendingError != null) {
        throw pendingError;
      }
      return;
    }
    if (hasBufferedData()) {
      return;
    }
    if (buffer == null) {
      buffer = ByteBuffer.allocateDirect(32 * 1024);
    }
    // clear lets the read fill the whole capacity, and flip below makes the written bytes
    // readable.
    buffer.clear();
    ByteBuffer target = buffer;
    CronetRequest request = this.request;
    Tracing.beginSection("CronetHttpURLConnection#getMoreData");
    try {
      request.urlRequest.read(target);
      request.messageLoop.loop(request.getReadTimeout());
    } catch (Throwable e) {
      // The trace section is ended on failure too, and any error from endSection is attached to
      // the original as suppressed.
      try {
        Trace.endSection();
      } catch (Throwable e1) {
        e.addSuppressed(e1);
      }
      throw e;
    }
    Trace.endSection();

    // An error recorded while the loop ran is thrown before any bytes are handed out.
    if (pendingError != null) {
      throw pendingError;
    }

    if (buffer != null) {
      buffer.flip();
    }
  }

  @Override
  public int available() throws IOException {
    if (finished) {
      if (pendingError != null) {
        throw pendingError;
      }
      return 0;
    }

    if (hasBufferedData()) {
      return buffer.remaining();
    }
    return 0;
  }

  public final boolean hasBufferedData() {
    return buffer != null && buffer.hasRemaining();
  }

  @Override
  public int read() throws IOException {
    fillBuffer();
    if (hasBufferedData()) {
      return buffer.get() & 0x000000FF; // byte will be unsigned.
    }
    return -1;
  }

  @Override
  public int read(byte[] bytes, int off, int len) throws IOException {
    if (off < 0 || len < 0 || off + len > bytes.length) {
      CrashLogger.outOfBounds();
      return 0;
    }
    if (len == 0) {
      return 0;
    }
    fillBuffer();
    if (hasBufferedData()) {
      // Returns at most what is buffered, so with 100 bytes left and len 4096 it returns 100.
      int chunkSize = Math.min(buffer.limit() - buffer.position(), len);
      buffer.get(bytes, off, chunkSize);
      return chunkSize;
    }
    return -1;
  }
}
