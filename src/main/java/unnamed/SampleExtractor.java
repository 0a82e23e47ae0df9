/*
 * scanNalHeader can span buffer chunks: scanOffset carries the bytes already consumed into the
 * next call. For example, a chunk with offset 8 and limit 9 gives headerOffset 9, which is not
 * below the limit, so scanOffset grows by 1. The next chunk at offset 0 then reads data[0].
 */
package unnamed;

/** Tracks frame boundaries in a stream and reports sample metadata to an output. */
public final class SampleExtractor {
    public final SampleOutput output;
    public long pendingTimestamp;
    public boolean seenKeyframe;
    public long lastTimestamp;
    public boolean scanningForNal;
    public int scanOffset;
    public boolean isKeyframe;
    public int nalType;

    public SampleExtractor(SampleOutput output) {
        this.output = output;
    }

    public final void scanNalHeader(int offset, int limit, byte[] data) {
        if (this.scanningForNal) {
            int headerOffset = offset + 1 - this.scanOffset;
            if (headerOffset < limit) {
                // The byte is a keyframe when its top two bits are both zero. For example, 0x3F
                // shifts to 0 and is a keyframe, while 0x40 shifts to 1 and is not.
                this.isKeyframe = (data[headerOffset] & 192) >> 6 == 0;
                this.scanningForNal = false;
            } else {
                this.scanOffset += limit - offset;
            }
        }

    }

    public final void writeFrame(long position, int offset, boolean hasOutputFormat) {
        // the pending timestamp must have been set before a frame is written
        ObjectUtils.checkState(this.pendingTimestamp != -9223372036854775807L);
        long durationUs;
        // Metadata is emitted only for nalType 182, only with hasOutputFormat set, and only after
        // seenKeyframe. The value passed is position minus the previous lastTimestamp, cast to
        // int; for example, 5000 − 3000 gives 2000.
        if (this.nalType == 182 && hasOutputFormat && this.seenKeyframe) {
            durationUs = position - this.lastTimestamp;
            this.output.sampleMetadata(this.pendingTimestamp, this.isKeyframe ? 1 : 0, (int) durationUs, offset, null);
        }

        // Every type except 179 moves lastTimestamp, so the next difference is measured from this
        // position.
        if (this.nalType != 179) {
            this.lastTimestamp = position;
        }

    }
}
