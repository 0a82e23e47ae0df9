/*
 * Passes WAVE sample data to the track output in whole frames. The constructor checks the block
 * size, derives the buffer limit and bitrate, and builds the output format. appendSamples
 * publishes a fixed-frame seek map, that format and the duration. Each sampleData call reads up to
 * maxBufferSize bytes and emits the complete frames as one sample, timed from the frames written
 * since the last seek. position, pendingBytes and framesWritten carry state between calls, and
 * seek resets all three.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;

import java.math.RoundingMode;

/** Passes the WAVE sample data through to the track output in whole frames. */
public final class WavTrackWriter implements OutputWriter {

  public final ExtractorOutputSink output;
  public final SampleOutput trackOutput;
  public final WavHeader header;
  public final TextRecord outputFormat;
  public final int maxBufferSize;

  /**
   * Added directly to sample times in microseconds, so it holds a time, not a byte offset.
   */
  public long position;
  /**
   * Counts bytes already handed to the track output but not yet covered by sample metadata; after
   * each sampleData it is smaller than blockSize.
   */
  public int pendingBytes;
  /**
   * Counts frames emitted since the last seek and sets the next sample's timestamp.
   */
  public long framesWritten;

  public WavTrackWriter(ExtractorOutputSink output, SampleOutput trackOutput, WavHeader header, String sampleMimeType, int encoding) throws ParserException {
    this.output = output;
    this.trackOutput = trackOutput;
    this.header = header;

    int channelCount = header.channelCount;
    int frameRate = header.frameRateHz;
    // For example, 16-bit stereo gives 16 × 2 / 8 = 4 bytes per frame, and the header's blockSize
    // must equal 4.
    int bytesPerFrame = header.bitsPerSample * channelCount / 8;
    if (header.blockSize != bytesPerFrame) {
      throw ParserException.a(
          "Expected block size: " + bytesPerFrame + "; got: " + header.blockSize, /* cause= */ null);
    }

    int bytesPerSecond = frameRate * bytesPerFrame;
    int bitsPerSecond = bytesPerSecond * 8;
    // At 44100 Hz with 4-byte frames, 176400 bytes per second gives max(4, 17640) = 17640 bytes, a
    // tenth of a second; the bitrate is 1411200.
    maxBufferSize = Math.max(bytesPerFrame, bytesPerSecond / 10);
    FormatBuilder formatBuilder = new FormatBuilder();
    formatBuilder.containerMimeType = MimeTypeUtil.normalize("audio/wav");
    formatBuilder.sampleMimeType = MimeTypeUtil.normalize(sampleMimeType);
    formatBuilder.averageBitrate = bitsPerSecond;
    formatBuilder.peakBitrate = bitsPerSecond;
    formatBuilder.maxInputSize = maxBufferSize;
    formatBuilder.channelCount = channelCount;
    formatBuilder.sampleRate = frameRate;
    formatBuilder.pcmEncoding = encoding;
    outputFormat = new TextRecord(formatBuilder);
  }

  @Override
  public final void seek(long position) {
    this.position = position;
    pendingBytes = 0;
    framesWritten = 0L;
  }

  @Override
  public final boolean sampleData(MediaInput input, long trackDataEndPosition) {
    // Reads until the buffer limit is reached or track data runs out; end of input is treated as
    // the end of track data.
    while (trackDataEndPosition > 0 && pendingBytes < maxBufferSize) {
      int bytesToRead = (int) Math.min(maxBufferSize - pendingBytes, trackDataEndPosition);
      int bytesAppended = trackOutput.sampleData(input, bytesToRead, true);
      if (bytesAppended == C.RESULT_END_OF_INPUT) {
        trackDataEndPosition = 0;
      } else {
        pendingBytes += bytesAppended;
        trackDataEndPosition -= bytesAppended;
      }
    }

    int bytesPerFrame = header.blockSize;
    // Only whole frames are emitted; for example, 17642 pending bytes with 4-byte frames give 4410
    // frames, 17640 bytes, and leave 2 bytes pending.
    int frameCount = pendingBytes / bytesPerFrame;
    if (frameCount > 0) {
      // Time comes from the frame count, rounded down; 44100 frames at 44100 Hz add 1000000 µs to
      // position.
      long timeUs =
          position
              + MediaUtil.scaleLargeValue(framesWritten, 1000000L, header.frameRateHz, RoundingMode.DOWN);
      int size = frameCount * bytesPerFrame;
      int offset = pendingBytes - size;
      // The offset places this sample's end before the leftover partial-frame bytes, which join
      // the next sample.
      trackOutput.sampleMetadata(timeUs, 1, size, offset, null);
      framesWritten += frameCount;
      pendingBytes = offset;
    }
    // Returns true once no track data remains to read.
    return trackDataEndPosition <= 0;
  }

  @Override
  public final void appendSamples(int synchronizationBytes, long dataSize) {
    FixedFrameSeekMap seekMap = new FixedFrameSeekMap(header, 1, synchronizationBytes, dataSize);
    output.seekMap(seekMap);
    trackOutput.format(outputFormat);
    trackOutput.durationUs(seekMap.durationUs);
  }
}
