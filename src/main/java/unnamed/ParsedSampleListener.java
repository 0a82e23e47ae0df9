package unnamed;

import androidx.media3.common.ParserException;

/**
 * Callback interface for parsed media. It receives each sample with its metadata, track formats by
 * index, and the end of input.
 */
public interface ParsedSampleListener {
    void onSample(SampleTrack trackOutput, SampleMetadata sampleMetadata, IdGenerator idGenerator);

    void onEnd();

    /**
     * May throw ParserException when a format description cannot be used.
     */
    void onFormat(int trackIndex, ByteBuffer2 formatDescription) throws ParserException;
}
