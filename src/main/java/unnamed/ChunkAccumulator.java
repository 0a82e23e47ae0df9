/*
 * Batches several qq2 input buffers into this one until a frame count or byte limit is reached.
 * tryAppend copies each incoming buffer's bytes into this buffer's own, takes the timestamp and a
 * flag from the first frame, and records the latest timestamp. v resets the count so the next
 * append starts a new batch.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ChunkAccumulator extends qq2 {
    public int frameCount;
    public long lastTimestamp;
    public int maxFrames;

    public final boolean tryAppend(qq2 decoderInputBuffer) {
        // Each of these three flag bits must be clear on the incoming buffer.
        ig5.n(!decoderInputBuffer.f(1073741824));
        ig5.n(!decoderInputBuffer.f(268435456));
        ig5.n(!decoderInputBuffer.f(4));
        // Limits are checked only once something is batched, so the first buffer is always
        // accepted, even with maxFrames 0 or more than 3072000 bytes.
        if (hasFrames()) {
            if (this.frameCount >= this.maxFrames) {
                return false;
            }
            // Rejects when the current fill plus the incoming bytes would exceed 3072000; e.g.
            // position 3000000 plus 80000 remaining returns false.
            if (decoderInputBuffer.g != null && this.g != null && this.g.position() + decoderInputBuffer.g.remaining() > 3072000) {
                return false;
            }
        }
        int previousCount = this.frameCount;
        this.frameCount = previousCount + 1;
        if (previousCount == 0) {
            this.i = decoderInputBuffer.i;
            if (decoderInputBuffer.f(1)) {
                this.b = 1;
            }
        }
        ByteBuffer byteBuffer = decoderInputBuffer.g;
        if (byteBuffer != null) {
            y(byteBuffer.remaining());
            this.g.put(byteBuffer);
        }
        this.lastTimestamp = decoderInputBuffer.i;
        return true;
    }

    public final boolean hasFrames() {
        return this.frameCount > 0;
    }

    @Override
    public final void v() {
        super.v();
        // With frameCount at 0, the next tryAppend again copies its timestamp and flag as the
        // first frame.
        this.frameCount = 0;
    }

    public ChunkAccumulator(int i) {
        super(i);
    }
}
