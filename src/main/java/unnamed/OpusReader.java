/*
 * Handles Opus packets inside Ogg. readHeaders turns the identification packet into a 48000 Hz
 * audio track format and merges metadata from the first comment packet into it. durationUs
 * converts a packet's duration into a count at the stream's sample rate. Header packets are
 * recognised by comparing their first eight bytes with two fixed signatures, without moving the
 * buffer position. tagsParsed lets only one comment packet be parsed until onReset is called with
 * true.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.util.ArrayList;
import java.util.Arrays;

public final class OpusReader extends OggStreamReader
{
    public static final byte[] opusHeaderSignature;
    public static final byte[] opusTagsSignature;
    public boolean tagsParsed;
    
    static {
        opusHeaderSignature = new byte[] { 79, 112, 117, 115, 72, 101, 97, 100 };
        opusTagsSignature = new byte[] { 79, 112, 117, 115, 84, 97, 103, 115 };
    }
    
    /**
     * Returns false when fewer bytes remain than the signature has. Otherwise it reads that many
     * bytes and restores the position, so the caller still sees the packet from its start.
     */
    public static boolean matchesSignature(final ByteBuffer2 byteBuffer2, final byte[] array) {
        if (byteBuffer2.bytesLeft() < array.length) {
            return false;
        }
        final int b = byteBuffer2.position;
        final byte[] dst = new byte[array.length];
        byteBuffer2.readBytes(0, array.length, dst);
        byteBuffer2.setPosition(b);
        return Arrays.equals(dst, array);
    }
    
    @Override
    public final long durationUs(final ByteBuffer2 byteBuffer2) {
        final byte[] data = byteBuffer2.data;
        // A one-byte packet passes 0 as the second byte.
        final long packetDuration = OpusPackets.packetDurationUs(data[0], data.length > 1 ? data[1] : (byte) 0);
        // For example, a sampleRate of 48000 and a 20000-microsecond packet give 48000 * 20000 /
        // 1000000 = 960.
        return this.sampleRate * packetDuration / 1000000L;
    }
    
    @Override
    public final boolean readHeaders(final ByteBuffer2 byteBuffer2, final long n, final ReaderSetupData setupData) throws ParserException {
        if (matchesSignature(byteBuffer2, OpusReader.opusHeaderSignature)) {
            final byte[] copy = Arrays.copyOf(byteBuffer2.data, byteBuffer2.limit);
            // Byte 9 of the identification packet holds the channel count, read unsigned.
            final int channelCount = copy[9] & 0xFF;
            final ArrayList m = OpusPackets.buildInitializationData(copy);
            // An identification packet seen after the format already exists leaves the format
            // unchanged and still returns true.
            if (setupData.format == null) {
                final TrackFormatBuilder builder = new TrackFormatBuilder();
                builder.containerMimeType = MimeTypeUtils.normalize("audio/ogg");
                builder.sampleMimeType = MimeTypeUtils.normalize("audio/opus");
                builder.channelCount = channelCount;
                builder.sampleRate = 48000;
                builder.initializationData = m;
                setupData.format = new TrackFormat(builder);
                return true;
            }
        }
        else {
            // A packet matching neither signature ends header reading with false. The format must
            // exist by then, or getClass throws NullPointerException.
            if (!matchesSignature(byteBuffer2, OpusReader.opusTagsSignature)) {
                ((TrackFormat)setupData.format).getClass();
                return false;
            }
            ((TrackFormat)setupData.format).getClass();
            if (!this.tagsParsed) {
                this.tagsParsed = true;
                // Skips the eight signature bytes so that comment parsing starts right after them.
                byteBuffer2.skipBytes(8);
                final MetadataEntries b = VorbisHeaders.parseComments(ListCopies.copyOf(VorbisHeaders.readCommentHeader(byteBuffer2, false, false).comments));
                if (b != null) {
                    final TrackFormatBuilder a2 = ((TrackFormat)setupData.format).toBuilder();
                    // The new metadata is combined with any the format already had, and a fresh
                    // TrackFormat replaces the old one.
                    a2.metadata = b.plus(((TrackFormat)setupData.format).metadata);
                    setupData.format = new TrackFormat(a2);
                    return true;
                }
            }
        }
        return true;
    }
    
    @Override
    public final void onReset(final boolean b) {
        super.onReset(b);
        // Only a reset with true clears tagsParsed, which lets the comment packet be parsed again
        // afterwards.
        if (b) {
            this.tagsParsed = false;
        }
    }
}
