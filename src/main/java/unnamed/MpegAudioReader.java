/*
 * Splits an MPEG audio byte stream into frames and writes each frame as one sample to a track
 * output. consume runs a three-state machine: state 0 scans for a frame sync, state 1 collects and
 * parses the 4-byte header, and state 2 copies the frame body. The state, partial byte counts and
 * sync flag all persist across calls, so input may be split at any byte. createTracks must run
 * before consume, because consume needs output, and seek must set a sample time before the first
 * frame completes.
 */
package unnamed;

public final class MpegAudioReader implements AudioStreamReader {
    /**
     * Counts the bytes of the current frame seen so far, header included; it is 2 right after sync
     * and 4 when the body starts.
     */
    public int bytesInFrame;
    public long frameDurationUs;
    public int frameSize;
    public boolean formatSet;
    public final ByteBuffer2 headerBuffer;
    public final RectangleBoundsDetector headerReader;
    public final String language;
    public final String mimeType;
    public SampleOutput output;
    public int state;
    public long timeUs;
    public String trackId;
    public final int trackIndex;
    public boolean seenSyncByte;

    public MpegAudioReader(String str, int i, String str2) {
        ByteBuffer2 byteBuffer2 = new ByteBuffer2(4);
        this.headerBuffer = byteBuffer2;
        // The first header byte is fixed at 0xFF because the sync search copies only the second
        // byte; the 4-byte header is then assembled in place.
        byteBuffer2.data[0] = -1;
        this.headerReader = new RectangleBoundsDetector();
        this.state = 0;
        // This sentinel marks the sample time as unset until seek supplies one.
        this.timeUs = -9223372036854775807L;
        this.mimeType = str;
        this.trackIndex = i;
        this.language = str2;
    }

    @Override // unnamed.AudioStreamReader
    public final void consume(ByteBuffer2 byteBuffer2) {
        this.output.getClass();
        while (byteBuffer2.bytesLeft() > 0) {
            int i2 = this.state;
            if (i2 == 0) {
                byte[] bArr = byteBuffer2.data;
                int i3 = byteBuffer2.position;
                int i4 = byteBuffer2.limit;
                // Look for the frame sync: a 0xFF byte followed by a byte with its top three bits set.
                while (true) {
                    if (i3 < i4) {
                        byte b = bArr[i3];
                        // The sync flag survives between calls, so an 0xFF at the end of one
                        // buffer still matches a following byte at the start of the next.
                        boolean found = this.seenSyncByte && (b & 224) == 224;
                        this.seenSyncByte = (b & 255) == 255;
                        if (found) {
                            byteBuffer2.setPosition(i3 + 1);
                            this.seenSyncByte = false;
                            this.headerBuffer.data[1] = bArr[i3];
                            this.bytesInFrame = 2;
                            this.state = 1;
                            break;
                        }
                        i3++;
                    } else {
                        // No sync was found in this buffer, so all of it is skipped and the search
                        // continues with the next call.
                        byteBuffer2.setPosition(i4);
                        break;
                    }
                }
            } else if (i2 == 1) {
                // Takes only as many bytes as the header still needs; with 1 byte left in the
                // buffer and 2 already held, one byte is read and the state stays 1.
                int min = Math.min(byteBuffer2.bytesLeft(), 4 - this.bytesInFrame);
                byteBuffer2.readBytes(this.bytesInFrame, min, this.headerBuffer.data);
                int i5 = this.bytesInFrame + min;
                this.bytesInFrame = i5;
                if (i5 >= 4) {
                    this.headerBuffer.setPosition(0);
                    int m = this.headerBuffer.readInt();
                    RectangleBoundsDetector rectangleBoundsDetector = this.headerReader;
                    if (rectangleBoundsDetector.parseFrameHeader(m)) {
                        this.frameSize = rectangleBoundsDetector.width;
                        if (!this.formatSet) {
                            // Duration is top times one million divided by the sample rate left;
                            // for 1152 and 44100 this gives 1152000000 / 44100 = 26122 after
                            // integer division.
                            this.frameDurationUs = (rectangleBoundsDetector.top * 1000000L) / rectangleBoundsDetector.left;
                            FormatSpec formatSpec = new FormatSpec();
                            formatSpec.id = this.trackId;
                            // The format is built once, from the first valid header; later headers
                            // only update frameSize.
                            formatSpec.containerMimeType = MimeTypeUtil.normalize(this.language);
                            formatSpec.sampleMimeType = MimeTypeUtil.normalize((String) rectangleBoundsDetector.image);
                            formatSpec.maxInputSize = 4096;
                            formatSpec.channelCount = rectangleBoundsDetector.right;
                            formatSpec.sampleRate = rectangleBoundsDetector.left;
                            // The value kept in mimeType becomes the format language, while
                            // language was normalized into the container MIME type above.
                            formatSpec.language = this.mimeType;
                            formatSpec.roleFlags = this.trackIndex;
                            this.output.setFormat(new VideoFormat(formatSpec));
                            this.formatSet = true;
                        }
                        this.headerBuffer.setPosition(0);
                        // The header bytes are written as the start of the sample, so frameSize
                        // counts them, and frameSize - 4 body bytes remain after this.
                        this.output.writeSampleData(4, this.headerBuffer);
                        this.state = 2;
                    } else {
                        // A header that fails to parse drops the frame, and the sync search
                        // resumes from the bytes after it.
                        this.bytesInFrame = 0;
                        this.state = 0;
                    }
                }
            } else if (i2 == 2) {
                // Copies at most the rest of the frame, so bytes of the next frame stay in the
                // buffer for the next turn of the loop.
                int min2 = Math.min(byteBuffer2.bytesLeft(), this.frameSize - this.bytesInFrame);
                this.output.writeSampleData(min2, byteBuffer2);
                int i6 = this.bytesInFrame + min2;
                this.bytesInFrame = i6;
                if (i6 >= this.frameSize) {
                    // Throws if no seek has set a start time yet.
                    StateChecks.checkState(this.timeUs != -9223372036854775807L);
                    this.output.writeSampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                    // Each completed frame advances the time by one frame duration; two frames of
                    // 26122 us move it by 52244 us.
                    this.timeUs += this.frameDurationUs;
                    this.bytesInFrame = 0;
                    this.state = 0;
                }
            } else {
                StateErrors.illegalState();
                return;
            }
        }
    }

    @Override // unnamed.AudioStreamReader
    public final void createTracks(OutputFactory outputFactory, IdGenerator idGenerator) {
        // Takes the track id from the generated name first, then creates a type 1 output from the
        // generated id.
        idGenerator.generateNewId2();
        idGenerator.ensureGenerated();
        this.trackId = idGenerator.currentName;
        idGenerator.ensureGenerated();
        this.output = outputFactory.createOutput(idGenerator.currentId, 1);
    }

    @Override // unnamed.AudioStreamReader
    public final void reset() {
        this.state = 0;
        this.bytesInFrame = 0;
        this.seenSyncByte = false;
        // Reset clears the time, so a seek is needed again before the next frame completes.
        this.timeUs = -9223372036854775807L;
    }

    @Override // unnamed.AudioStreamReader
    public final void seek(int i, long j) {
        this.timeUs = j;
    }

    @Override // unnamed.AudioStreamReader
    public final void setSeeking(boolean z) {
    }
}
