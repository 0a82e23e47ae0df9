/*
 * Decodes text subtitle samples into cue sets on top of a buffered decoder base with two input and
 * two output buffers. Each input buffer's bytes go to a BlockProcessor, and the resulting CueSet
 * is stored in the output buffer with its timing. Errors are returned as SubtitleDecoderException
 * values rather than thrown.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;
import androidx.media3.extractor.text.SubtitleDecoderException;

import java.nio.ByteBuffer;

public final class TextSubtitleDecoder extends ImageDecoderBase implements CueDecoder {
  public final BlockProcessor subtitleParser;

  /**
   * @param subtitleParser The text parser to use for subtitle parsing.
   */
  public TextSubtitleDecoder(BlockProcessor subtitleParser) {
    super(new TimedNode[2], new PooledSeekMap[2]);
    // Fails unless every input buffer is available when the decoder is built, so none can be in
    // use yet.
    ComparisonUtils.checkState(this.availableInputBufferCount == this.availableInputBuffers.length);
    for (SampleInputBuffer inputBuffer : this.availableInputBuffers) {
      // Each input buffer starts with room for at least 1024 bytes.
      inputBuffer.ensureCapacity(1024);
    }
    this.subtitleParser = subtitleParser;
  }

  @Override
  public final void setPositionUs(long positionUs) {
  }

  @Override
  public final SampleInputBuffer createInputBuffer() {
    return new TimedNode(1);
  }

  @Override
  public final TimedSuspendableTask createOutputBuffer() {
    return new PooledSeekMap(this);
  }

  @Override
  public final DecoderException createUnexpectedDecodeException(Throwable error) {
    return new SubtitleDecoderException("Unexpected decode error", error);
  }

  @Override
  public final DecoderException decode(
      SampleInputBuffer inputBuffer, TimedSuspendableTask outputSubtitleBuffer, boolean reset) {
    TimedNode timedInput = (TimedNode) inputBuffer;
    PooledSeekMap output = (PooledSeekMap) outputSubtitleBuffer;
    try {
      // keeps the checked catch clause below valid
      if (false) {
        throw (SubtitleDecoderException) null;
      }
      ByteBuffer inputData = timedInput.data;
      // Reads the backing array up to the buffer's limit, so only the filled bytes are parsed.
      byte[] inputBytes = inputData.array();
      int inputSize = inputData.limit();
      // Resetting first clears the parser's state before this sample, which is needed after a
      // flush or seek.
      if (reset) {
        subtitleParser.reset();
      }
      CueSet cueSet = subtitleParser.transform(/* start= */ 0, inputSize, inputBytes);
      long eventTime = timedInput.timeUs;
      long subsampleOffsetUs = timedInput.subsampleOffsetUs;
      output.timeUs = eventTime;
      output.delegate = cueSet;
      // Long.MAX_VALUE marks a missing subsample offset, and in that case the event time is used;
      // for example, an event at 5000 µs with no offset gives an offset of 5000.
      output.offsetUs =
          subsampleOffsetUs != Long.MAX_VALUE ? subsampleOffsetUs : eventTime;
      output.skipped = false;
      // A null return reports success to the base decoder.
      return null;
    } catch (SubtitleDecoderException e) {
      return e;
    }
  }
}
