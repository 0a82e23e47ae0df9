/*
 * Reads 33-bit timestamps from raw bytes and keeps first, last and maximum timestamp fields along
 * with a data buffer and state flags. The static helpers read bytes without disturbing the
 * caller's buffer position. writeDefaultSection empties the buffer, marks a section as started and
 * resets the input position.
 */
package unnamed;

public final class TimestampScanReader {
    public long firstTimestamp;
    public long lastTimestamp;
    public long maxTimestamp;
    public boolean payloadSeen;
    public final int type;
    public final TimestampOffset timestampAdjuster;
    public boolean sectionStarted;
    public final ByteBuffer2 dataBuffer;
    public boolean discontinuity;

    /**
     * Whatever the type, all three timestamps start at the same value readPts returns when it
     * cannot read, alongside a zero-offset TimestampOffset and a new buffer.
     */
    public TimestampScanReader(int t) {
        this.type = t;
        switch (this.type) {
            case 1: {
                this.timestampAdjuster = new TimestampOffset(0L);
                this.firstTimestamp = 0x8000000000000001L;
                this.lastTimestamp = 0x8000000000000001L;
                this.maxTimestamp = 0x8000000000000001L;
                this.dataBuffer = new ByteBuffer2();
                return;
            }
            default: {
                this.timestampAdjuster = new TimestampOffset(0L);
                this.firstTimestamp = 0x8000000000000001L;
                this.lastTimestamp = 0x8000000000000001L;
                this.maxTimestamp = 0x8000000000000001L;
                this.dataBuffer = new ByteBuffer2();
            }
        }
    }

    /**
     * Most significant byte first, for example 0x12 0x34 0x56 0x78 gives 0x12345678; offset + 3
     * must lie inside data.
     */
    public static int readBigEndianInt(int offset, byte[] data) {
        return ((data[offset] & 0xFF) << 24) |
                ((data[offset + 1] & 0xFF) << 16) |
                ((data[offset + 2] & 0xFF) << 8) |
                (data[offset + 3] & 0xFF);
    }

    public static long readPts(ByteBuffer2 data) {
        int i = data.position;
        if (data.bytesLeft() < 9) {
            return 0x8000000000000001L;
        }
        byte[] buffer = new byte[9];
        data.readBytes(0, 9, buffer);
        // Restoring the saved position makes the call a peek: whatever is returned, the caller's
        // buffer position is unchanged.
        data.setPosition(i);
        if (((buffer[0] & 196) != 68) || ((buffer[2] & 4) != 4) || ((buffer[4] & 4) != 4) || ((buffer[5] & 1) != 1) || ((buffer[8] & 3) != 3))
            return 0x8000000000000001L;
        // Bits 5–3 and 1–0 of byte 0, byte 1, bits 7–3 and 1–0 of byte 2, byte 3 and bits 7–3 of
        // byte 4 fill result bits 32–30, 29–28, 27–20, 19–15, 14–13, 12–5 and 4–0.
        return (((long) (buffer[0] & 0x38) >> 3) << 30) |
                (((long) (buffer[0] & 0x03)) << 28) |
                (((long) (buffer[1] & 0xFF)) << 20) |
                (((long) (buffer[2] & 0xF8) >> 3) << 15) |
                (((long) (buffer[2] & 0x03)) << 13) |
                (((long) (buffer[3] & 0xFF)) << 5) |
                (((long) (buffer[4] & 0xF8) >> 3));
    }

    public final void writeDefaultSection(InputSource extractorInput) {
        switch (this.type) {
            case 0: {
                byte[] bArr = MathUtil.EMPTY_BYTE_ARRAY;
                ByteBuffer2 parsableBitArray = this.dataBuffer;
                parsableBitArray.reset(bArr.length, bArr);
                this.sectionStarted = true;
                extractorInput.resetPosition();
            }
            break;
            default: {
                byte[] bArr2 = MathUtil.EMPTY_BYTE_ARRAY;
                ByteBuffer2 parsableBitArray2 = this.dataBuffer;
                parsableBitArray2.reset(bArr2.length, bArr2);
                this.sectionStarted = true;
                extractorInput.resetPosition();
            }
        }
    }

}
