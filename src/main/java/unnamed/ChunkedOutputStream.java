/*
 * Output stream that spreads bytes over a list of BoundedCache chunks made by
 * ArtifactDetector.createCache, keeping every chunk in write order. When the current chunk is
 * full, a new one is appended that is at least as large as the bytes still pending and at least
 * double what the full chunk held. Single-byte writes take a fast path while room remains.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;

public final class ChunkedOutputStream extends OutputStream
{
    public final ArrayList chunks;
    public BoundedCache currentChunk;
    public final ChunkOwner owner;
    
    public ChunkedOutputStream(final ChunkOwner owner) {
        this.chunks = new ArrayList();
        this.owner = owner;
    }
    
    @Override
    public final void write(final int value) {
        final BoundedCache currentChunk = this.currentChunk;
        // The fast path writes the byte straight into the chunk and updates its counters by hand;
        // with no chunk, or a full one, it falls back to the array write.
        if (currentChunk != null && currentChunk.remaining > 0) {
            currentChunk.buffer.writeByte((byte)value);
            --currentChunk.remaining;
            ++currentChunk.written;
            return;
        }
        this.write(new byte[] { (byte)value }, 0, 1);
    }
    
    @Override
    public final void write(final byte[] array, int offset, int length) {
        final ArtifactDetector detector = this.owner.detector;
        final BoundedCache currentChunk = this.currentChunk;
        final ArrayList chunks = this.chunks;
        // The very first write sizes the first chunk to exactly that write's length.
        if (currentChunk == null) {
            detector.getClass();
            this.currentChunk = ArtifactDetector.createCache(length);
            chunks.add(this.currentChunk);
        }
        while (length > 0) {
            final int min = Math.min(length, this.currentChunk.remaining);
            final BoundedCache currentChunk2 = this.currentChunk;
            if (min == 0) {
                // Example: a full chunk that held 100 bytes, with 30 bytes still pending, gets a
                // successor of max(30, 200) = 200 bytes.
                final int max = Math.max(length, currentChunk2.written * 2);
                detector.getClass();
                this.currentChunk = ArtifactDetector.createCache(max);
                chunks.add(this.currentChunk);
            }
            else {
                currentChunk2.write(array, offset, min);
                offset += min;
                length -= min;
            }
        }
    }
}
