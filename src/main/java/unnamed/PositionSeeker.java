/*
 * Reads from an ExtractorInput, starts seeks to a position, and builds a SeekMap.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.io.EOFException;

public interface PositionSeeker {
    SeekMap createSeekMap();

    long read(ExtractorInput extractorInput) throws ParserException, EOFException;

    void startSeek(long j);
}
