package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Base write buffer class.
 */
public abstract class ByteOutput implements Closeable {
	
	@Override
	public void close() {
		/* No-op by default. */
	}

	public void flush() {
		/* No-op by default. */
	}

	/**
	 * Writes data at index; value's meaning is up to the implementation.
	 */
	public abstract void writeBytes(int index, int value, byte[] data);

	/**
	 * Writes to the specified output stream.
	 */
	public abstract void writeTo(OutputStream out, int len) throws IOException;

	/**
	 * Writes to the specified buffer.
	 */
	public abstract void writeToBuffer(ByteBuffer outBuffer);

	public abstract int capacity();

	/**
	 * Returns the number of bytes still available.
	 */
	public abstract int spaceLeft();

	public abstract ByteOutput slice(int start) throws IOException;

	public abstract void setPosition(int position);

	/**
	 * Reports an error when fewer than {@code needed} bytes are left.
	 */
	public final void ensureSpace(int needed) {
		// Only logs when space is short; does not throw, so callers still write.
		if (spaceLeft() >= needed) return;
		AppLog.reportError();
	}

	/**
	 * Not supported by default.
	 */
	public void reset() {
		throw new UnsupportedOperationException();
	}

	public boolean isZeroCopy() {
		// Zero-copy only for LiteMessage instances; subclasses may override.
		return (this instanceof LiteMessage);
	}
	
}
