/*
 * Demuxes a paged audio stream into one track. detectBitstreamType peeks the first page to choose
 * a FLAC, Vorbis or Opus StreamReader, and read drives that reader through a state held in
 * reader.state. State 0 consumes header packets and sets format and seeker, 1 skips to the data
 * start, 2 emits samples or requests a seek, and 3 means end of input. init must run before read,
 * and seek clears the shared PageState so that reading resumes on a fresh page.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.io.EOFException;
import java.util.Arrays;

public final class ContainerExtractor implements Extractor {
    public ExtractorOutput extractorOutput;
    /**
     * Chosen by detectBitstreamType, from sniff or the first read; null until detection succeeds.
     */
    public StreamReader reader;
    public boolean outputInitialized;

    @Override
    public boolean sniff(ExtractorInput input) throws EOFException {
        // A parse failure means the stream is not recognised, but an EOFException still reaches
        // the caller.
        try {
            return this.detectBitstreamType(input);
        } catch (ParserException ex) {
            return false;
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        StreamReader reader = this.reader;
        if (reader != null) {
            // Clears the page header, packet buffer and segment cursor so the next readPage starts
            // on a fresh page instead of mid-segment.
            PageState state = reader.pageState;
            OggPageReader pageHeader = (OggPageReader) state.pageHeader;
            pageHeader.type = 0;
            pageHeader.granulePosition = 0L;
            pageHeader.segmentCount = 0;
            pageHeader.headerSize = 0;
            pageHeader.bodySize = 0;
            ((ByteBuffer2) state.packet).reset(0);
            state.currentSegment = -1;
            state.pageReady = false;
            // Position 0 resets the reader, passing whether no seek map has been published yet.
            // Otherwise, once headers are done, the target granule is sampleRate * timeUs /
            // 1000000; for example, 48000 and 1500000 give 72000.
            if (position == 0L) {
                reader.reset(!reader.seekerInitialized);
            } else if (reader.state != 0) {
                reader.targetGranule = reader.sampleRate * timeUs / 1000000L;
                PositionSeeker s = reader.seeker;
                String tableValue = StringTable.value;
                s.seek(reader.targetGranule);
                reader.state = 2;
            }
        }
    }

    @Override
    public int read(final ExtractorInput input, final UnsetSentinel position) throws ParserException, EOFException {
        // Throws NullPointerException here if init was never called.
        this.extractorOutput.getClass();
        // When sniff was not called first, detection runs here and the peek position is rewound so
        // that parsing starts at the first page.
        if (this.reader == null) {
            if (!this.detectBitstreamType(input)) {
                throw ParserException.a("Failed to determine bitstream type", null);
            }
            input.resetPeekPosition();
        }
        if (!this.outputInitialized) {
            final SampleOutput track = this.extractorOutput.track(0, 1);
            this.extractorOutput.endTracks();
            final StreamReader reader = this.reader;
            reader.extractorOutput = this.extractorOutput;
            reader.output = track;
            reader.reset(true);
            this.outputInitialized = true;
        }
        final StreamReader reader2 = this.reader;
        final PageState state = reader2.pageState;
        reader2.output.getClass();
        final String tableValue = StringTable.value;
        // Return codes are 0 to keep reading, 1 to seek to position.lastSyncTime and -1 for end of
        // input.
        final int state2 = reader2.state;
        if (state2 != 0) {
            if (state2 == 1) {
                input.skipFully((int) reader2.dataStart);
                reader2.state = 2;
                return 0;
            }
            if (state2 == 2) {
                // A non-negative result is a byte position to seek to. Below -1 it encodes a
                // granule as -(result + 2), so -5 skips to 3, and -1 means nothing to do.
                final long position2 = reader2.seeker.readPosition(input);
                if (position2 >= 0L) {
                    position.lastSyncTime = position2;
                    return 1;
                }
                if (position2 < -1L) {
                    reader2.skipPacketsTo(-(position2 + 2L));
                }
                // The seek map and duration are published only once, on the first pass through
                // data reading.
                if (!reader2.seekerInitialized) {
                    final SeekMap seekMap = reader2.seeker.getSeekMap();
                    seekMap.getClass();
                    reader2.extractorOutput.seekMap(seekMap);
                    reader2.output.setDurationUs(seekMap.getDurationUs());
                    reader2.seekerInitialized = true;
                }
                // A positive pageBytes means header parsing already read the first data page, so
                // that page's packet is used instead of reading another.
                if (reader2.pageBytes <= 0L && !state.readPage(input)) {
                    reader2.state = 3;
                    return -1;
                }
                reader2.pageBytes = 0L;
                final ByteBuffer2 b2 = (ByteBuffer2) state.packet;
                final long readPacketSamples = reader2.readPacketSamples(b2);
                if (readPacketSamples >= 0L) {
                    final long sampleCount = reader2.sampleCount;
                    // Packets before the seek target are dropped. Once one reaches it,
                    // targetGranule becomes -1, so each later packet is output. For example,
                    // sampleCount 96000 at 48000 Hz gives 2000000 us.
                    if (sampleCount + readPacketSamples >= reader2.targetGranule) {
                        final long timeUs = sampleCount * 1000000L / reader2.sampleRate;
                        reader2.output.sampleData(b2.limit, b2);
                        reader2.output.sampleMetadata(timeUs, 1, b2.limit, 0, null);
                        reader2.targetGranule = -1L;
                    }
                }
                // The count is advanced after the check, so a sample's timestamp is the count
                // before its own packet.
                reader2.sampleCount += readPacketSamples;
                return 0;
            }
            if (state2 == 3) {
                return -1;
            }
            ErrorLogger2.fail();
            return 0;
        } else {
            ByteBuffer2 b2;
            // Packets are consumed while readSetup accepts them as headers, and each one moves
            // dataStart past the bytes read so far.
            while (true) {
                if (!state.readPage(input)) {
                    reader2.state = 3;
                    return -1;
                }
                b2 = (ByteBuffer2) state.packet;
                reader2.pageBytes = input.getPosition() - reader2.dataStart;
                if (!reader2.readSetup(b2, reader2.dataStart, reader2.setup)) {
                    break;
                }
                reader2.dataStart = input.getPosition();
            }
            final VideoFormat format = (VideoFormat) reader2.setup.format;
            reader2.sampleRate = format.sampleRate;
            if (!reader2.formatSent) {
                reader2.output.setFormat(format);
                reader2.formatSent = true;
            }
            // A seeker from setup is used first. With an unknown length (-1), seeking is disabled.
            // Otherwise a seek table is built from the data range plus the first data page's size,
            // granule and bit 0x4 of its type.
            final PrecomputedSeeker seeker = (PrecomputedSeeker) reader2.setup.seeker;
            if (seeker != null) {
                reader2.seeker = seeker;
            } else if (input.getLength() == -1L) {
                reader2.seeker = new UnseekableSeeker();
            } else {
                final OggPageReader pageHeader = (OggPageReader) state.pageHeader;
                reader2.seeker = new SeekTableInfo(reader2, reader2.dataStart, input.getLength(), pageHeader.headerSize + pageHeader.bodySize, pageHeader.granulePosition, (pageHeader.type & 0x4) != 0x0);
            }
            reader2.state = 2;
            // Grow the packet buffer to the largest possible page payload (255 * 255 bytes).
            final byte[] data = b2.data;
            // A buffer already at that size is kept; otherwise its contents are copied into an
            // array of at least 65025 bytes.
            if (data.length == 65025) {
                return 0;
            }
            b2.setData(b2.limit, Arrays.copyOf(data, Math.max(65025, b2.limit)));
            return 0;
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void init(final ExtractorOutput extractorOutput) {
        this.extractorOutput = extractorOutput;
    }

    public boolean detectBitstreamType(final ExtractorInput extractorInput) throws ParserException, EOFException {
        final OggPageReader oggPageReader = new OggPageReader();
        // Only a page with bit 0x2 of its type is examined, and at most 8 body bytes are peeked,
        // so a 3-byte body gives a 3-byte buffer.
        if (oggPageReader.readPageHeader(extractorInput, true) && (oggPageReader.type & 0x2) == 0x2) {
            final int min = Math.min(oggPageReader.bodySize, 8);
            final ByteBuffer2 byteBuffer2 = new ByteBuffer2(min);
            extractorInput.peekFully(0, min, byteBuffer2.data);
            byteBuffer2.setPosition(0);
            // The position is rewound before each check because every read consumes bytes; a body
            // under 5 bytes skips this first check.
            if (byteBuffer2.bytesLeft() >= 5 && byteBuffer2.readUnsignedByte() == 127 && byteBuffer2.readLittleEndianUnsignedInt() == 1128352838L) {
                this.reader = new FlacReader();
                return true;
            }
            byteBuffer2.setPosition(0);
            boolean b = false;
            try {
                b = DelayUtils.verifyHeaderType(1, byteBuffer2, true);
            } catch (ParserException ex) {
            }
            if (b) {
                this.reader = new VorbisReader();
                return true;
            }
            byteBuffer2.setPosition(0);
            if (OpusReader.matchesSignature(byteBuffer2, OpusReader.opusHeaderSignature)) {
                this.reader = new OpusReader();
                return true;
            }
        }
        return false;
    }
}
