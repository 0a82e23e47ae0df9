package unnamed;

import androidx.media3.common.ParserException;

import java.io.EOFException;

/**
 * Reads Ogg pages.
 */
public final class OggPageReader {

    /** Maximum number of segments in a page, and maximum size of a segment. */
    private static final int MAX_SEGMENT_COUNT = 255;

    public int type;
    public long granulePosition;

    public int segmentCount;
    public int headerSize;
    public int bodySize;

    /** Sizes of the segments of the last page header read. */
    public final int[] segmentSizes = new int[MAX_SEGMENT_COUNT];
    /** Scratch buffer for the header fields and the segment table. */
    public final ByteBuffer2 scratch = new ByteBuffer2(MAX_SEGMENT_COUNT);

    /**
     * Peeks the next page header and its segment table. After calling, {@link #segmentSizes} holds
     * the sizes of the segments, {@code bodySize} the number of bytes used by all segments and
     * {@code headerSize} the total header bytes.
     *
     * @param input The {@code ExtractorInput} to peek from.
     * @param quiet Whether to return {@code false} instead of throwing at the end of the input or on
     *     an unsupported stream revision.
     * @return Whether the header was read successfully.
     * @throws ParserException If the stream revision is unsupported and {@code quiet} is false.
     * @throws EOFException If the input ends early and {@code quiet} is false.
     */
    public boolean readPageHeader(ExtractorInput input, boolean quiet)
            throws ParserException, EOFException {
        // Fields are cleared first so a failed read never leaves values from the previous page.
        reset();

        // Read the first 27 bytes of the page header.
        scratch.reset(27);
        boolean headerPeeked;
        try {
            // Keeps the catch below valid when peekFully declares no checked exception.
            if (false) {
                throw (EOFException) null;
            }
            // With quiet set, end of input makes peekFully return false instead of throwing.
            headerPeeked = input.peekFully(scratch.data, 0, 27, quiet);
        } catch (EOFException e) {
            if (!quiet) {
                throw e;
            }
            headerPeeked = false;
        }
        if (!headerPeeked || scratch.readUnsignedInt() != 0x4f676753) {
            // The first 4 bytes must match the OggS signature.
            return false;
        }

        // Only stream revision 0 is accepted.
        if (scratch.readUnsignedByte() != 0) { // version
            if (quiet) {
                return false;
            } else {
                throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
            }
        }

        type = scratch.readUnsignedByte();
        // These header fields are little-endian, as the Ogg format defines.
        granulePosition = scratch.readLittleEndianLong();
        scratch.readLittleEndianUnsignedInt(); // Bitstream serial number
        scratch.readLittleEndianUnsignedInt(); // Page sequence number
        scratch.readLittleEndianUnsignedInt(); // Checksum
        segmentCount = scratch.readUnsignedByte();
        // The header is 27 fixed bytes plus one table byte per segment; 3 segments give 30.
        headerSize = segmentCount + 27;

        // Read the segment table.
        scratch.reset(segmentCount);
        boolean tablePeeked;
        try {
            // Keeps the catch below valid when peekFully declares no checked exception.
            if (false) {
                throw (EOFException) null;
            }
            tablePeeked = input.peekFully(scratch.data, 0, segmentCount, quiet);
        } catch (EOFException e) {
            if (!quiet) {
                throw e;
            }
            tablePeeked = false;
        }
        if (!tablePeeked) {
            // We reached the end of the data.
            return false;
        }

        // Body size is the sum of the segment sizes; sizes 255, 255 and 10 give 520.
        for (int i = 0; i < segmentCount; i++) {
            int segmentSize = scratch.readUnsignedByte();
            segmentSizes[i] = segmentSize;
            bodySize += segmentSize;
        }

        return true;
    }

    /**
     * Skips ahead to the next Ogg page header.
     *
     * @param input The {@code ExtractorInput} to read from.
     * @param limitOffset The position not to go beyond, or -1 if there is none.
     * @return true if a page header was found, false otherwise.
     */
    public boolean findNextPage(ExtractorInput input, long limitOffset) {
        // The scan peeks from the read position, so no peeked bytes may be pending.
        ObjectUtils.checkArgument(input.getPosition() == input.getPeekPosition());

        scratch.reset(4);
        // A whole signature must fit before the limit; -1 means no limit. With limit 100, scanning
        // stops at position 96.
        while (limitOffset == -1 || input.getPosition() + 4 < limitOffset) {
            boolean peeked = false;
            try {
                // Keeps the catch below valid when peekFully declares no checked exception.
                if (false) {
                    throw (EOFException) null;
                }
                peeked = input.peekFully(scratch.data, 0, 4, true);
            } catch (EOFException e) {
                // Treated as the end of the input.
            }
            if (!peeked) {
                break;
            }
            // The four peeked bytes are read again from the start of the scratch buffer.
            scratch.setPosition(0);
            if (scratch.readUnsignedInt() == 0x4f676753) {
                // The read position stays at the signature, so the next header read starts on it.
                input.resetPeekPosition();
                return true;
            }

            // Advance one byte before looking for the signature again.
            input.skipFully(1);
        }
        // Move the read position to the limit or the end of the input.
        while ((limitOffset == -1 || input.getPosition() < limitOffset) && input.skip(1) != -1) {
        }
        return false;
    }

    /** Resets the header state in preparation for reading a new page. */
    private void reset() {
        type = 0;

        granulePosition = 0;

        segmentCount = 0;
        headerSize = 0;
        bodySize = 0;
    }
}
