/*
 * Groups the extractor track, sample queue and track output of one stream.
 */
package unnamed;

public final class StreamComponents {
    public ExtractorTrack extractor;
    public ft9 sampleQueue;
    public PassportSizeUtils trackOutput;
}
