/*
 * State machine that extracts images from a HEIC stream. It walks top-level boxes by size and type
 * until it reaches the target type. It then publishes one image track whose metadata records where
 * that box lies, and hands all further parsing to a nested IsoBoxExtractor that reads through a
 * StartOffsetWrapper based at the box payload. The states are 0 read a header, 1 skip a body, 2
 * set up the nested extractor, 3 delegate and 4 finished. seek(0) restarts from state 0. Any other
 * seek reaches the nested extractor only once delegation has begun.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.util.Objects;

/**
 * Extracts image tracks from a HEIC file.
 */
public final class HeicExtractor implements ContainerExtractor {
  /**
   * Sixteen bytes hold the longest box header: 4 bytes of size and 4 of type, plus an optional
   * 8-byte extended size.
   */
  public final ByteBuffer2 headerBuffer = new ByteBuffer2(16);

  public OutputSink extractorOutput;
  public IsoBoxExtractor nestedExtractor;
  public StartOffsetWrapper heifReader;
  public StreamInput input;
  public int atomType;
  public long atomSize;
  public int headerSize;
  /**
   * Stays -1 until the target box is found; after that it holds the input position just past that
   * box's header.
   */
  public long metaOffset = -1;
  public int state = 0;

  public HeicExtractor() {
  }

  @Override
  public boolean sniff(StreamInput input) {
    return ThemeSettings.sniffHeader((DefaultStreamInput) input, true);
  }

  @Override
  public void init(OutputSink output) {
    extractorOutput = output;
  }

  @Override
  public void seek(long position, long timestamp) {
    if (position == 0) {
      state = 0;
      headerSize = 0;
      metaOffset = -1;
      if (nestedExtractor != null) {
        nestedExtractor = null;
      }
    } else if (state == 3) {
      // A nonzero seek is forwarded only in state 3; in every other state it leaves the extractor
      // unchanged.
      nestedExtractor.getClass();
      nestedExtractor.seek(position, timestamp);
    }
  }

  @Override
  public int read(StreamInput input, UnsetSentinel seekPosition) throws ParserException {
    while (true) {
      switch (state) {
        case 0:
          if (headerSize == 0) {
            // When no further 8-byte header can be read, the output is finalized with an
            // unseekable map and the extractor moves to the finished state.
            if (!input.tryReadFully(headerBuffer.data, 0, 8, true)) {
              OutputSink output = extractorOutput;
              output.getClass();
              output.endTracks();
              extractorOutput.seekMap(new UnseekableMap(-9223372036854775807L));
              state = 4;
              return -1;
            }
            headerSize = 8;
            headerBuffer.setPosition(0);
            atomSize = headerBuffer.readUnsignedInt();
            atomType = headerBuffer.readInt();
          }

          // A size of 1 means the real size follows as a 64-bit value, which makes the header 16
          // bytes. Sizes here include the header. For example, an extended size of 40 leaves a
          // body of 40 - 16 = 24 bytes.
          if (atomSize == 1) {
            input.readFully(headerBuffer.data, 8, 8);
            headerSize += 8;
            atomSize = headerBuffer.readUnsignedLong();
          }

          if (atomType == 1836086884) { // 'mpvd'
            // The input position here is the end of the header. The segment records the box start
            // (metaOffset - headerSize) and the body length (atomSize - headerSize). For example,
            // a box at 100 with an 8-byte header gives metaOffset 108 and a start of 100.
            metaOffset = input.getPosition();

            MetadataSegment metaSeekMap =
                new MetadataSegment(0,
                    metaOffset - headerSize,
                    -9223372036854775807L,
                    metaOffset,
                    atomSize - headerSize);

            OutputSink output = extractorOutput;
            output.getClass();
            TrackSink imageTrackOutput = output.track(1024, 4);

            FormatBuilder format = new FormatBuilder();
            format.containerMimeType = MimeTypeUtil.normalize("image/heic");
            format.metadata = new EntryList(new MetadataEntry[]{metaSeekMap});

            StringBuilderHelper.publishFormat(format, imageTrackOutput);

            state = 2;
          } else {
            state = 1;
          }
          break;

        case 1:
          // Skips the body of a box that is not the target, then clears headerSize so state 0
          // reads a fresh header.
          input.skipFully((int) (atomSize - headerSize));
          headerSize = 0;
          state = 0;
          break;

        case 2:
          if (nestedExtractor == null) {
            // Created once and reused across reads. seek(0) and release drop it so the next pass
            // builds a new one.
            nestedExtractor = new IsoBoxExtractor(ParserFactories.DEFAULT, 8);
          }
          // The wrapper shifts the input so the nested extractor sees the target box payload as
          // the start of its stream.
          heifReader = new StartOffsetWrapper(input, metaOffset);
          if (nestedExtractor.sniff(heifReader)) {
            nestedExtractor.init(
                new StartOffsetWrapper(metaOffset, Objects.requireNonNull(extractorOutput), 8));

            state = 3;
          } else {
            OutputSink output = extractorOutput;
            output.getClass();
            output.endTracks();
            extractorOutput.seekMap(new UnseekableMap(-9223372036854775807L));
            state = 4;
          }
          break;

        case 3:
          // A new wrapper is built whenever the caller passes a different input object, because
          // each wrapper holds the input it was created with.
          if (heifReader == null || input != this.input) {
            this.input = input;
            heifReader = new StartOffsetWrapper(input, metaOffset);
          }
          IsoBoxExtractor nestedExtractor = this.nestedExtractor;
          nestedExtractor.getClass();
          int result = nestedExtractor.read(heifReader, seekPosition);
          // When the nested result is 1, the position it set is relative to the wrapper, so
          // metaOffset is added to make it absolute. For example, 40 with metaOffset 108 becomes
          // 148.
          if (result == 1) {
            seekPosition.position += metaOffset;
          }
          return result;

        case 4:
          return -1;

        default:
          Preconditions3.fail();
          return 0;
      }
    }
  }

  @Override
  public void release() {
    IsoBoxExtractor nestedExtractor = this.nestedExtractor;
    if (nestedExtractor != null) {
      nestedExtractor.getClass();
      this.nestedExtractor = null;
    }
  }

}
