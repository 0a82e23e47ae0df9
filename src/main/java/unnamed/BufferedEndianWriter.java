/*
 * Writes ints and shorts in a chosen byte order to a wrapped stream, one byte at a time through
 * write(int). The one-argument constructor sets kind 0, writes straight to the given stream and
 * starts big-endian. The two-argument constructor sets kind 1, wraps the stream in a
 * DataOutputStream and uses the given order. Every write method switches on kind. The unsigned
 * writers check the range and then call the signed ones. byteOrder is a public mutable field, so
 * the order can change between writes.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class BufferedEndianWriter extends FilterOutputStream {
    /**
     * 0 for the stream-only constructor and 1 when an order was given; kind 1 falls into the
     * default branches, which cast stream to DataOutputStream.
     */
    public final int kind;
    /**
     * The stream every method writes to; for kind 1 it is a new DataOutputStream around the
     * constructor argument, not the argument itself.
     */
    public final OutputStream stream;
    /**
     * If this is null, neither endian branch matches and writeInt and writeShort write nothing.
     */
    public ByteOrder byteOrder;

    public BufferedEndianWriter(final OutputStream out) {
        super(out);
        this.kind = 0;
        this.stream = out;
        this.byteOrder = ByteOrder.BIG_ENDIAN;
    }

    public BufferedEndianWriter(final OutputStream out, final ByteOrder order) {
        super(out);
        this.kind = 1;
        this.stream = new DataOutputStream(out);
        this.byteOrder = order;
    }

    /**
     * Writes one byte to the stream; works for both kinds.
     */
    public void writeByte(int b) throws IOException {
        this.stream.write(b);
    }

    public final void writeInt(final int val) throws IOException {
        switch (this.kind) {
            case 0: {
                OutputStream out = this.stream;

                // Example: 0x12345678 is written as 78 56 34 12 when little-endian and as 12 34 56
                // 78 when big-endian.
                if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
                    out.write(val & 0xFF);
                    out.write((val >>> 8) & 0xFF);
                    out.write((val >>> 16) & 0xFF);
                    out.write((val >>> 24) & 0xFF);
                } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
                    out.write((val >>> 24) & 0xFF);
                    out.write((val >>> 16) & 0xFF);
                    out.write((val >>> 8) & 0xFF);
                    out.write(val & 0xFF);
                }
                return;
            }
            default: {
                DataOutputStream out = (DataOutputStream) this.stream;

                if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
                    out.write(val & 0xFF);
                    out.write((val >>> 8) & 0xFF);
                    out.write((val >>> 16) & 0xFF);
                    out.write((val >>> 24) & 0xFF);
                } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
                    out.write((val >>> 24) & 0xFF);
                    out.write((val >>> 16) & 0xFF);
                    out.write((val >>> 8) & 0xFF);
                    out.write(val & 0xFF);
                }
                return;
            }
        }
    }

    public final void writeShort(final short val) throws IOException {
        switch (this.kind) {
            case 0: {
                OutputStream out = this.stream;

                // The short is sign-extended before shifting, but each byte is masked to 0xFF, so
                // short -2 (0xFFFE) is written little-endian as FE FF.
                if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
                    out.write(val & 0xFF);
                    out.write((val >>> 8) & 0xFF);
                } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
                    out.write((val >>> 8) & 0xFF);
                    out.write(val & 0xFF);
                }
                return;
            }
            default: {
                DataOutputStream out = (DataOutputStream) this.stream;

                if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
                    out.write(val & 0xFF);
                    out.write((val >>> 8) & 0xFF);
                } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
                    out.write((val >>> 8) & 0xFF);
                    out.write(val & 0xFF);
                }
                return;
            }
        }
    }

    public void writeUnsignedInt(final long val) throws IOException {
        // Only the upper bound is checked. The cast keeps the low 32 bits, so 4294967295 becomes
        // int -1 and is written as four 0xFF bytes. If fail returns, nothing is written.
        if (val > 4294967295L) {
            ErrorHelper.fail("val is larger than the maximum value of a 32-bit unsigned integer");
        } else {
            this.writeInt((int) val);
        }
    }

    public void writeUnsignedShort(final int val) throws IOException {
        // 65535 casts to short -1 and is written as two 0xFF bytes. Larger values go to fail and
        // write nothing if it returns.
        if (val > 65535) {
            ErrorHelper.fail("val is larger than the maximum value of a 16-bit unsigned integer");
        } else {
            this.writeShort((short) val);
        }
    }

    @Override
    public final void write(byte[] buf) throws IOException {
        switch (this.kind) {
            case 0:
                this.stream.write(buf);
                return;
            default:
                ((DataOutputStream) this.stream).write(buf);
                return;
        }
    }

    @Override
    public final void write(byte[] buf, int offset, int length) throws IOException {
        switch (this.kind) {
            case 0:
                this.stream.write(buf, offset, length);
                return;
            default:
                ((DataOutputStream) this.stream).write(buf, offset, length);
                return;
        }
    }
}
