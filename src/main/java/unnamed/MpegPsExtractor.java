/*
 * Demultiplexes an MPEG program stream through repeated read calls. Each call returns 0 to be
 * called again, 1 after storing a target in seekPosition, or -1 at end of input. When the input
 * length is known, read first runs a duration pass: it seeks near the end and then to the start to
 * find the last and first pack timestamps. Only after that does it publish a seek map, backed by a
 * SearchSeeker when a duration was found. Each packet is then classified by its start code, and
 * stream packets go to a per-stream PesPacketReader built with the extractor's timestampAdjuster.
 * setExtractorOutput must be called before read.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.common.ParserException;

public final class MpegPsExtractor implements Extractor
{
    /**
     * Set once the input position passes the track search limit. After that no new stream readers
     * are created and endTracks is not called again.
     */
    public boolean outputDone;
    public boolean hasAudioTrack;
    public boolean hasVideoTrack;
    /**
     * Input position at which the latest stream reader was created. Once both audio and video are
     * flagged, track discovery stops 8192 bytes after it.
     */
    public long trackStartPosition;
    /**
     * Stays null unless the duration pass produced a duration; seek and read use it only when it
     * is set.
     */
    public SearchSeeker seeker;
    public ExtractorOutput output;
    public boolean outputCreated;
    public final PtsAdjuster timestampAdjuster;
    /**
     * Starts at 4096 bytes and is reset to each packet's length before that packet is read into
     * it.
     */
    public final ByteBuffer2 packetBuffer;
    /**
     * Keyed by stream id, which is the low byte of the packet start code.
     */
    public final SparseArray<PesPacketReader> tracks;
    public final DurationReader durationReader;
    
    public MpegPsExtractor() {
        this.timestampAdjuster = new PtsAdjuster(0L);
        this.packetBuffer = new ByteBuffer2(4096);
        this.tracks = new SparseArray<>();
        this.durationReader = new DurationReader(0);
    }
    
    @Override
    public final boolean sniff(final ExtractorInput extractorInput) {
        // Peeks 14 bytes without consuming input. The first four must read as the big-endian value
        // 442, and the masked bits in bytes 4, 6, 8, 9 and 12 must match.
        final byte[] array = new byte[14];
        final BufferedExtractorInput input = (BufferedExtractorInput)extractorInput;
        input.peekFully(array, 0, 14, false);
        if (442 == ((array[0] & 0xFF) << 24 | (array[1] & 0xFF) << 16 | (array[2] & 0xFF) << 8 | (array[3] & 0xFF))
                && (array[4] & 0xC4) == 0x44 && (array[6] & 0x4) == 0x4 && (array[8] & 0x4) == 0x4 && (array[9] & 0x1) == 0x1 && (array[12] & 0x3) == 0x3) {
            // The low three bits of byte 13 give how many more bytes to skip. The three bytes
            // after them must read as the 24-bit value 1, that is 00 00 01.
            input.advancePeekPosition(array[13] & 0x7, false);
            input.peekFully(array, 0, 3, false);
            if (1 == ((array[0] & 0xFF) << 16 | (array[1] & 0xFF) << 8 | (array[2] & 0xFF))) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void seek(final long position, final long timeUs) {
        final SparseArray<PesPacketReader> tracks = this.tracks;
        final PtsAdjuster timestampAdjuster = this.timestampAdjuster;
        long firstTimestamp;
        synchronized (timestampAdjuster) {
            firstTimestamp = timestampAdjuster.firstSampleTimestamp;
        }
        // The adjuster is reset to timeUs when its offset is unset, or when its first sample time
        // is set, nonzero and differs from timeUs.
        final long offset = timestampAdjuster.getTimestampOffset();
        boolean resetNeeded = offset == -9223372036854775807L;
        if (!resetNeeded) {
            resetNeeded = firstTimestamp != -9223372036854775807L && firstTimestamp != 0L && firstTimestamp != timeUs;
        }
        if (resetNeeded) {
            timestampAdjuster.reset(timeUs);
        }
        final SearchSeeker seeker = this.seeker;
        if (seeker != null) {
            seeker.setSeekTarget(timeUs);
        }
        // Clearing seenFirstDts makes each stream's next timestamped packet feed its DTS to the
        // adjuster again after the seek.
        for (int i = 0; i < tracks.size(); ++i) {
            final PesPacketReader track = tracks.valueAt(i);
            track.seenFirstDts = false;
            track.payloadReader.seek();
        }
    }
    
    @Override
    public final int read(final ExtractorInput extractorInput, final SeekPosition seekPosition) throws ParserException {
        // Throws NullPointerException if setExtractorOutput has not been called yet.
        this.output.getClass();
        final long length = extractorInput.getLength();
        // A length of -1 skips the duration pass and lets packet reading run without a
        // remaining-byte check.
        final boolean hasLength = length != -1L;
        final DurationReader durationReader = this.durationReader;
        // The duration pass is a state machine spread over several calls: find the last timestamp
        // near the end, then the first near the start, then compute the difference. Each step
        // returns so that read is re-entered, and finish ends the pass.
        if (hasLength && !durationReader.durationReadFinished) {
            final PtsAdjuster adjuster = durationReader.timestampAdjuster;
            final ByteBuffer2 buffer = durationReader.buffer;
            if (!durationReader.lastTimestampRead) {
                final long inputLength = extractorInput.getLength();
                // For example, a 100000-byte input is searched over 20000 bytes from position
                // 80000, while a 5000-byte input is searched whole from position 0.
                final int bytesToSearch = (int)Math.min(20000L, inputLength);
                final long searchStart = inputLength - bytesToSearch;
                // Returning 1 asks the caller to move the input to searchStart. The next call then
                // reaches this point with the position already matching.
                if (extractorInput.getPosition() != searchStart) {
                    seekPosition.position = searchStart;
                    return 1;
                }
                buffer.reset(bytesToSearch);
                extractorInput.resetPeekPosition();
                extractorInput.peekBytes(0, bytesToSearch, buffer.data);
                final int start = buffer.position;
                // lastTimestamp keeps the unset sentinel when no pack header in the window carries
                // a timestamp. The scan starts at limit - 4 so each four-byte read stays inside
                // the buffer.
                long lastTimestamp = -9223372036854775807L;
                // scan backwards for the last pack header carrying a timestamp
                for (int i = buffer.limit - 4; i >= start; --i) {
                    if (DurationReader.readBigEndianInt(i, buffer.data) == 442) {
                        buffer.setPosition(i + 4);
                        final long pts = DurationReader.readPts(buffer);
                        if (pts != -9223372036854775807L) {
                            lastTimestamp = pts;
                            break;
                        }
                    }
                }
                durationReader.lastTimestamp = lastTimestamp;
                durationReader.lastTimestampRead = true;
                return 0;
            }
            // Without a final timestamp no duration can be computed, so the pass ends here without
            // setting durationUs.
            if (durationReader.lastTimestamp == -9223372036854775807L) {
                durationReader.finish(extractorInput);
                return 0;
            }
            if (!durationReader.firstTimestampRead) {
                final int bytesToSearch = (int)Math.min(20000L, extractorInput.getLength());
                // As for the tail, this requests a seek to position 0 and scans on the next call.
                if (extractorInput.getPosition() != 0L) {
                    seekPosition.position = 0L;
                    return 1;
                }
                buffer.reset(bytesToSearch);
                extractorInput.resetPeekPosition();
                extractorInput.peekBytes(0, bytesToSearch, buffer.data);
                final int end = buffer.limit;
                long firstTimestamp = -9223372036854775807L;
                // The bound end - 3 keeps each four-byte read inside the buffer. The first pack
                // header that yields a timestamp wins.
                for (int j = buffer.position; j < end - 3; ++j) {
                    if (DurationReader.readBigEndianInt(j, buffer.data) == 442) {
                        buffer.setPosition(j + 4);
                        final long pts = DurationReader.readPts(buffer);
                        if (pts != -9223372036854775807L) {
                            firstTimestamp = pts;
                            break;
                        }
                    }
                }
                durationReader.firstTimestamp = firstTimestamp;
                durationReader.firstTimestampRead = true;
                return 0;
            }
            final long firstTimestamp = durationReader.firstTimestamp;
            if (firstTimestamp == -9223372036854775807L) {
                durationReader.finish(extractorInput);
                return 0;
            }
            // Both ends go through the duration pass's own adjuster, with the end timestamp using
            // adjustTimestampForward. The difference between the two becomes durationUs.
            final long firstAdjusted = adjuster.adjustTimestamp(firstTimestamp);
            durationReader.durationUs = adjuster.adjustTimestampForward(durationReader.lastTimestamp) - firstAdjusted;
            durationReader.finish(extractorInput);
            return 0;
        }
        // The seek map is published once, on the first call after the duration pass ends or is
        // skipped.
        if (!this.outputCreated) {
            this.outputCreated = true;
            final long durationUs = durationReader.durationUs;
            // A found duration gets a SearchSeeker spanning input positions 0 to length. Otherwise
            // an UnseekableMap is published with the unset duration.
            if (durationUs != -9223372036854775807L) {
                final PtsAdjuster adjuster = durationReader.timestampAdjuster;
                final SeekTimeConverter converter = new SeekTimeConverter(15);
                final TimestampSearcher searcher = new TimestampSearcher(adjuster);
                final SearchSeeker newSeeker = this.seeker = new SearchSeeker(converter, searcher, durationUs, durationUs + 1L, 0L, length, 188L, 1000);
                this.output.seekMap((SeekMapping)newSeeker.seekMap);
            }
            else {
                this.output.seekMap(new UnseekableMap(durationUs));
            }
        }
        final SearchSeeker seeker = this.seeker;
        // While a seek is pending, the seeker drives reading and its return value is passed
        // straight back.
        if (seeker != null && seeker.pendingSeek != null) {
            return seeker.handlePendingSeek(extractorInput, seekPosition);
        }
        // Peeking restarts at the current read position, so the peek position below equals the
        // bytes already consumed.
        extractorInput.resetPeekPosition();
        long bytesLeft;
        if (hasLength) {
            bytesLeft = length - extractorInput.getPeekPosition();
        }
        else {
            bytesLeft = -1L;
        }
        // The stream ends with -1 when fewer than four bytes are known to remain, or when the
        // four-byte peek fails.
        if (bytesLeft == -1L || bytesLeft >= 4L) {
            final ByteBuffer2 packetBuffer = this.packetBuffer;
            if (extractorInput.peekFully(packetBuffer.data, 0, 4, true)) {
                packetBuffer.setPosition(0);
                final int startCode = packetBuffer.readInt();
                // Start code 441 is not handled here; it falls through to return -1.
                if (startCode != 441) {
                    // Pack headers vary in length: the low three bits of the tenth peeked byte are
                    // added to a fixed 14. For example, a value of 2 skips 16 bytes.
                    if (startCode == 442) {
                        extractorInput.peekBytes(0, 10, packetBuffer.data);
                        packetBuffer.setPosition(9);
                        extractorInput.skipFully((packetBuffer.readUnsignedByte() & 0x7) + 14);
                        return 0;
                    }
                    // Packets with start code 443 are skipped whole. The two peeked bytes give a
                    // length, and 6 more covers the start code and the length field, so a length
                    // of 12 skips 18 bytes.
                    if (startCode == 443) {
                        extractorInput.peekBytes(0, 2, packetBuffer.data);
                        packetBuffer.setPosition(0);
                        extractorInput.skipFully(packetBuffer.readUnsignedShort() + 6);
                        return 0;
                    }
                    // Any value whose top three bytes are not 00 00 01 is not a start code, so the
                    // input moves on by one byte to resynchronise.
                    if ((startCode & ~0xFF) >> 8 != 1) {
                        extractorInput.skipFully(1);
                        return 0;
                    }
                    final int streamId = startCode & 0xFF;
                    PesPacketReader track = this.tracks.get(streamId);
                    // New streams are set up only until outputDone. Id 189, ids matching the 0xC0
                    // audio mask and ids matching the 0xE0 video mask get readers; every other id
                    // stays without a track and its packets are skipped.
                    if (!this.outputDone) {
                        if (track == null) {
                            StreamPayloadReader newReader;
                            if (streamId == 189) {
                                newReader = new PrivateStreamReader("video/mp2p");
                                this.hasAudioTrack = true;
                                this.trackStartPosition = extractorInput.getPosition();
                            }
                            else if ((startCode & 0xE0) == 0xC0) {
                                newReader = new AudioStreamReader(null, 0, "video/mp2p");
                                this.hasAudioTrack = true;
                                this.trackStartPosition = extractorInput.getPosition();
                            }
                            else if ((startCode & 0xF0) == 0xE0) {
                                newReader = new VideoStreamReader(null, "video/mp2p");
                                this.hasVideoTrack = true;
                                this.trackStartPosition = extractorInput.getPosition();
                            }
                            else {
                                newReader = null;
                            }
                            if (newReader != null) {
                                final TrackIdSource idSource = new TrackIdSource(streamId, 256);
                                newReader.createTracks(this.output, idSource);
                                track = new PesPacketReader(newReader, this.timestampAdjuster);
                                this.tracks.put(streamId, track);
                            }
                        }
                        // Discovery stops 8192 bytes after the latest new stream once
                        // hasAudioTrack and hasVideoTrack are both set, and after 1048576 bytes
                        // otherwise. For example, a stream found at 3000 with both flags set gives
                        // a limit of 11192.
                        final long maxSearchPosition = this.hasAudioTrack && this.hasVideoTrack ? this.trackStartPosition + 8192L : 1048576L;
                        if (extractorInput.getPosition() > maxSearchPosition) {
                            this.outputDone = true;
                            this.output.endTracks();
                        }
                    }
                    extractorInput.peekBytes(0, 2, packetBuffer.data);
                    packetBuffer.setPosition(0);
                    // Packet size is the 16-bit length field plus 6; a length of 2042 reads 2048
                    // bytes.
                    final int packetLength = packetBuffer.readUnsignedShort() + 6;
                    if (track == null) {
                        extractorInput.skipFully(packetLength);
                        return 0;
                    }
                    // The whole packet is read into packetBuffer, and reading then resumes after
                    // the six bytes of start code and length.
                    packetBuffer.reset(packetLength);
                    extractorInput.readFully(packetBuffer.data, 0, packetLength);
                    packetBuffer.setPosition(6);
                    final StreamPayloadReader payloadReader = track.payloadReader;
                    final BitReader headerBits = track.headerBits;
                    // Three header bytes are copied. The second byte carries the PTS and DTS
                    // flags, and the third gives how many optional header bytes follow; those
                    // bytes are then copied into headerBits for timestamp parsing.
                    packetBuffer.readBytes(0, 3, headerBits.data);
                    headerBits.setPosition(0);
                    headerBits.skipBits(8);
                    track.ptsFlag = headerBits.readBit();
                    track.dtsFlag = headerBits.readBit();
                    headerBits.skipBits(6);
                    packetBuffer.readBytes(0, headerBits.readBits(8), headerBits.data);
                    headerBits.setPosition(0);
                    final PtsAdjuster trackAdjuster = track.timestampAdjuster;
                    track.timeUs = 0L;
                    // timeUs stays 0 for packets that carry no PTS.
                    if (track.ptsFlag) {
                        headerBits.skipBits(4);
                        // The 33-bit PTS is built from groups of 3, 15 and 15 bits separated by
                        // skipped marker bits. For example, groups 1, 0 and 5 give 1073741824 + 5
                        // = 1073741829.
                        final long ptsHigh = (long)headerBits.readBits(3) << 30;
                        headerBits.skipBits(1);
                        final long ptsMid = ptsHigh | headerBits.readBits(15) << 15;
                        headerBits.skipBits(1);
                        final long pts = ptsMid | headerBits.readBits(15);
                        headerBits.skipBits(1);
                        // The DTS is read only on the first timestamped packet after the track is
                        // created or after a seek. It is passed to the adjuster before the PTS.
                        if (!track.seenFirstDts && track.dtsFlag) {
                            headerBits.skipBits(4);
                            final long dtsHigh = (long)headerBits.readBits(3) << 30;
                            headerBits.skipBits(1);
                            final long dtsMid = dtsHigh | headerBits.readBits(15) << 15;
                            headerBits.skipBits(1);
                            final long dts = dtsMid | headerBits.readBits(15);
                            headerBits.skipBits(1);
                            trackAdjuster.adjustTimestamp(dts);
                            track.seenFirstDts = true;
                        }
                        track.timeUs = trackAdjuster.adjustTimestamp(pts);
                    }
                    // The payload reader gets the rest of the packet, framed by packetStarted and
                    // packetFinished, with the packet's adjusted time.
                    payloadReader.packetStarted(4, track.timeUs);
                    payloadReader.consume(packetBuffer);
                    payloadReader.packetFinished(false);
                    // Widens the limit back to the whole backing array after reset narrowed it to
                    // the packet length.
                    packetBuffer.setLimit(packetBuffer.data.length);
                    return 0;
                }
            }
        }
        return -1;
    }
    
    @Override
    public final void setExtractorOutput(final ExtractorOutput output) {
        this.output = output;
    }
    
    @Override
    public final void release() {
    }
}
