/*
 * Seeks in a frame-based stream by locating sync frames. seekTo finds the frame at the current
 * position and the next one at least a minimum distance ahead, and compares their values with the
 * target. m_findSyncPosition scans byte by byte in peek mode for the 16-bit syncWord, peeks up to
 * 15 more header bytes, and passes them with unsetPosition to FrameHeaderReader for checking. It
 * returns the value then held in unsetPosition, or totalSamples near the end of input.
 */
package unnamed;

import java.nio.ByteOrder;

public final class TimestampSearcher implements Seeker {
  public final SeekConfig config;

  public final int syncWord;
  public final UnsetSentinel unsetPosition;

  public TimestampSearcher(SeekConfig config, int syncWord) {
    this.config = config;
    this.syncWord = syncWord;
    this.unsetPosition = new UnsetSentinel(0);
  }

  @Override
  public final SeekResult seekTo(ExtractorInput extractorInput, long targetSampleNumber) {
    long position = extractorInput.getPosition();
    long syncPositionAt = m_findSyncPosition(extractorInput);
    long peekPosition = extractorInput.getPeekPosition();
    // Skips at least 6 bytes, or minFrameSize if that is larger, so that the second search cannot
    // find the same frame again.
    extractorInput.advancePeekPosition(Math.max(6, this.config.minFrameSize));
    long synchPosition2 = m_findSyncPosition(extractorInput);
    long position2 = extractorInput.getPeekPosition();
    // Three cases, with the first frame at 900 and the next at 1200. A target of 1000 returns the
    // offset of the first frame. A target of 1500 returns the second frame's value and offset. A
    // target of 800 returns the first frame's value and the input position.
    if (syncPositionAt <= targetSampleNumber && synchPosition2 > targetSampleNumber) {
      return new SeekResult(0, -9223372036854775807L, peekPosition);
    } else if (synchPosition2 <= targetSampleNumber) {
      return new SeekResult(-2, synchPosition2, position2);
    } else {
      return new SeekResult(-1, syncPositionAt, position);
    }
  }

  /**
   * Peek mode only: the read position is never moved. On success the peek position is left at the
   * start of the matched frame.
   */
  public final long m_findSyncPosition(ExtractorInput extractorInput) {
    boolean validSignature;
    while(true) {
      long peekPosition = extractorInput.getPeekPosition();
      // The last 6 bytes are never scanned for a frame.
      if (peekPosition >= extractorInput.getLength() - (long) 6) {
        break;
      }

      long frameStart = extractorInput.getPeekPosition();

      // 17 bytes is room for the 2 sync bytes plus the 15 header bytes peeked below.
      final ByteBuffer2 byteBuffer2s = new ByteBuffer2(17);
      extractorInput.peekFully(0, 2, byteBuffer2s.data);
      final char BigEndianChar = byteBuffer2s.peekChar(0, ByteOrder.BIG_ENDIAN);
      if (BigEndianChar == this.syncWord) {
        int endOfInput = -1;
        int bytesRead = 0;
        while(true) {
          if (bytesRead < 15) {
            // Keeps peeking until 15 header bytes are read or peek returns -1 at end of input; the
            // limit is then set to the bytes actually read.
            final int peeked = extractorInput.peek(bytesRead + 2, 15 - bytesRead, byteBuffer2s.data);
            if (peeked != endOfInput) {
              bytesRead += peeked;
              endOfInput = -1;
            } else {
              break;
            }
          } else {
            break;
          }
        }
        byteBuffer2s.setLimit(bytesRead + 2);
        extractorInput.resetPeekPosition();
        // Rewinds the peek position to the frame start, so the header bytes just peeked do not
        // move the scan forward.
        extractorInput.advancePeekPosition((int) (frameStart - extractorInput.getPosition()));
        validSignature = FrameHeaderReader.checkAndReadFrameHeader(byteBuffer2s, this.config, this.syncWord, this.unsetPosition);
      } else {
        extractorInput.resetPeekPosition();
        extractorInput.advancePeekPosition((int) (frameStart - extractorInput.getPosition()));
        validSignature = false;
      }

      if (validSignature) {
        break;
      }
      // On no match or a failed header check, the scan moves on by one byte.
      extractorInput.advancePeekPosition(1);
    }
    if (extractorInput.getPeekPosition() >= extractorInput.getLength() - (long) 6) {
      // Near the end, the peek position is moved to the end of input and totalSamples is returned.
      extractorInput.advancePeekPosition((int) (extractorInput.getLength() - extractorInput.getPeekPosition()));
      return this.config.totalSamples;
    } else {
      return ((UnsetSentinel) this.unsetPosition).value;
    }
  }
}
