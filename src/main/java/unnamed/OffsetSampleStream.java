/*
 * Sample stream that wraps another and shifts all times by offsetUs. Read buffers move forward by
 * the offset, and skip positions move back by it before reaching upstream.
 */
package unnamed;

public final class OffsetSampleStream implements SampleStream {
    public final SampleStream upstream;
    public final long offsetUs;

    public OffsetSampleStream(SampleStream upstream, long offsetUs) {
        this.upstream = upstream;
        this.offsetUs = offsetUs;
    }

    @Override
    public final boolean isReady() {
        return upstream.isReady();
    }

    @Override
    public final void maybeThrowError() {
        upstream.maybeThrowError();
    }

    @Override
    public final int readData(
            ImageCropDialog formatHolder, DecoderInputBuffer buffer, int readFlags) {
        int result = upstream.readData(formatHolder, buffer, readFlags);
        // Only a -4 result has its buffer time shifted; other results are passed on unchanged.
        if (result == -4) {
            buffer.timeUs += offsetUs;
        }
        return result;
    }

    @Override
    public final int skipData(long positionUs) {
        // Converts back to upstream time: with offset 1,000,000, skipping to 3,000,000 asks
        // upstream for 2,000,000.
        return upstream.skipData(positionUs - offsetUs);
    }

}
