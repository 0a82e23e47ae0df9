/*
 * Closeable sink for numbered fields. writeDouble takes the value before the field number.
 */
package unnamed;

import java.io.Closeable;

public interface FieldWriter extends Closeable {
    void writeString(int fieldNumber, String value);

    void writeLong(int fieldNumber, long value);

    void writeBytes(int fieldNumber, byte[] value);

    void writeTag(int flags);

    void writeDouble(double value, int fieldNumber);
}
