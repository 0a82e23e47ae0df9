/*
 * Reads a stream from upstream in which every blockSize bytes of payload are followed by a
 * metadata block. The payload goes to the caller and the metadata goes to outputTrack as samples.
 * remainingInBlock counts the payload bytes left; when it reaches zero, read first consumes a
 * length byte and its metadata. The first block has no metadata before it, because the count
 * starts at blockSize. Opening and closing are refused, while listener, header and URI queries
 * pass through to upstream.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.Objects;

public final class LengthPrefixedDataSource implements ByteDataSource
{
    public final ByteDataSource upstream;
    public final int blockSize;
    public final MetadataSink outputTrack;
    public final byte[] scratch;
    /**
     * Payload bytes left before the next metadata block, from 0 to blockSize.
     */
    public int remainingInBlock;
    
    public LengthPrefixedDataSource(final ByteDataSource upstream, final int blockSize, final MetadataSink outputTrack) {
        ObjectUtils.checkArgument(blockSize > 0);
        this.upstream = upstream;
        this.blockSize = blockSize;
        this.outputTrack = outputTrack;
        this.scratch = new byte[1];
        this.remainingInBlock = blockSize;
    }
    
    @Override
    public void addTransferListener(final TransferObserver observer) {
        Objects.requireNonNull((Object)observer);
        this.upstream.addTransferListener(observer);
    }
    
    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }
    
    @Override
    public Uri getUri() {
        return this.upstream.getUri();
    }
    
    @Override
    public long open(final DataSpecification dataSpec) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public int read(final byte[] b, int integer, final int n) {
        final int remainingInBlock = this.remainingInBlock;
        final ByteDataSource upstream = this.upstream;
        if (remainingInBlock == 0) {
            // End of stream at the length byte ends the read with -1.
            if (upstream.read(this.scratch, 0, 1) == -1) {
                return -1;
            }
            // The length byte counts 16-byte units of metadata
            int i = (this.scratch[0] & 0xFF) << 4;
            if (i != 0) {
                // A length byte of 2 means 32 metadata bytes, read in a loop until all arrive; end
                // of stream partway through returns -1.
                final byte[] array = new byte[i];
                int n2 = i;
                int n3;
                for (int j = 0; n2 > 0; j += n3) {
                    n3 = upstream.read(array, j, n2);
                    if (n3 == -1) {
                        return -1;
                    }
                    n2 -= n3;
                }
                // Drop trailing zero padding
                while (i > 0) {
                    if (array[i - 1] != 0) {
                        break;
                    }
                    --i;
                }
                // Metadata that is all zeros emits no sample.
                if (i > 0) {
                    final ByteBuffer2 byteBuffer2 = new ByteBuffer2(array, i);
                    final MetadataSink outputTrack = this.outputTrack;
                    long max;
                    // The first sample is timed at startTimeUs; later samples use the larger of
                    // that and the queue's largest timestamp.
                    if (!outputTrack.hasSample) {
                        max = outputTrack.startTimeUs;
                    }
                    else {
                        max = Math.max(outputTrack.sampleQueue.largestTimestamp(true), outputTrack.startTimeUs);
                    }
                    final int b2 = byteBuffer2.bytesLeft();
                    final SampleOutput k = outputTrack.trackOutput;
                    Objects.requireNonNull((Object)k);
                    k.sampleData(b2, byteBuffer2);
                    // Writes the trimmed bytes as one sample at that time.
                    k.sampleMetadata(max, 1, b2, 0, null);
                    outputTrack.hasSample = true;
                }
            }
            this.remainingInBlock = this.blockSize;
        }
        // Reads at most the rest of the current block, so a call never crosses a metadata
        // boundary; with 3 bytes left and n of 10, at most 3 are read.
        if ((integer = upstream.read(b, integer, Math.min(this.remainingInBlock, n))) != -1) {
            this.remainingInBlock -= integer;
        }
        return integer;
    }
}
