/*
 * Declares methods to report a name and size, read bytes from an offset into a buffer, and write
 * one byte or a range of bytes.
 */
package unnamed;

public interface ImageEncoder {
    String getName();

    int getSize();

    int readInto(int offset, byte[] buffer);

    void writeByte(byte value);

    void writeRange(int offset, int length, byte[] data);
}
