/*
 * Holds a bit string as bytes whose first byte is the count of unused pad bits, and writes it with
 * BER rules. Short values go out as one primitive element (identifier 3, definite length). When
 * the value was built from parts or is longer than segmentSize bytes, needsSegmentation selects
 * the constructed form (identifier 35): the indefinite length byte 0x80, then nested primitive
 * segments, then two closing zero bytes. encodedLength follows the same branches as encode, so the
 * two must change together.
 */
package unnamed;

public final class BerBitString extends BitStringBase {
    /**
     * Null when built from raw bytes; otherwise the parts, which encode writes as nested elements
     * just as they are.
     */
    public final BitStringBase[] segments;
    /**
     * Bytes per nested segment, its pad byte included; both constructors set 1000, which leaves
     * 999 content bytes per full segment.
     */
    public final int segmentSize;

    public BerBitString(byte[] data, int padBits) {
        super(data, padBits);
        this.segments = null;
        this.segmentSize = 1000;
    }

    public BerBitString(BitStringBase[] parts) {
        super(concatenate(parts));
        this.segments = parts;
        this.segmentSize = 1000;
    }

    /**
     * An empty array gives {0}, meaning no bits and no padding, and a single part returns that
     * part's own array. Otherwise each part's pad byte is dropped and the last part's pad byte
     * leads the result, so {0,A,B} and {3,C} give {3,A,B,C}.
     */
    public static byte[] concatenate(BitStringBase[] parts) {
        byte[] result;
        int length = parts.length;
        if (length != 0) {
            if (length != 1) {
                int last = length - 1;
                int totalLength = 0;
                for (int i = 0; i < last; i++) {
                    // Padding may only come at the very end, so a nonzero pad count before the
                    // last part is rejected.
                    if (parts[i].bytes[0] != 0) {
                        CoroutineErrors.throwIllegalArgumentMessage("only the last nested bitstring can have padding");
                        return null;
                    }
                    totalLength += parts[i].bytes.length - 1;
                }
                byte[] lastBytes = parts[last].bytes;
                byte padBits = lastBytes[0];
                byte[] combined = new byte[lastBytes.length + totalLength];
                combined[0] = padBits;
                int offset = 1;
                for (int i = 0; i < length; i++) {
                    byte[] partBytes = parts[i].bytes;
                    int partLength = partBytes.length - 1;
                    System.arraycopy(partBytes, 1, combined, offset, partLength);
                    offset += partLength;
                }
                return combined;
            }
            result = parts[0].bytes;
        } else {
            result = new byte[]{0};
        }
        return result;
    }

    @Override
    public final void encode(LockedSet out, boolean withTag) {
        if (!needsSegmentation()) {
            byte[] data = this.bytes;
            int length = data.length;
            out.writeIdentifier(3, withTag);
            out.writeLength(length);
            out.writeBytes(data, 0, length);
            return;
        }
        out.writeIdentifier(35, withTag);
        out.writeByte(128);
        BitStringBase[] segments = this.segments;
        if (segments != null) {
            out.writeElements(segments);
        } else {
            byte[] data = this.bytes;
            // With only the pad byte there is no content, so nothing is written between the header
            // and the end marker.
            if (data.length >= 2) {
                byte padBits = data[0];
                int remaining = data.length - 1;
                int segmentSize = this.segmentSize;
                int chunk = segmentSize - 1;
                // Full segments carry pad 0 and 999 content bytes, and the final one carries the
                // real pad count. With 2500 content bytes this writes two full segments, then one
                // of length 503 that holds the last 502 bytes.
                while (remaining > chunk) {
                    out.writeByte(3);
                    out.writeLength(segmentSize);
                    out.writeByte(0);
                    out.writeBytes(data, data.length - remaining, chunk);
                    remaining -= chunk;
                }
                out.writeByte(3);
                out.writeLength(remaining + 1);
                out.writeByte(padBits);
                out.writeBytes(data, data.length - remaining, remaining);
            }
        }
        // End-of-contents marker that closes the indefinite length.
        out.writeByte(0);
        out.writeByte(0);
    }

    @Override
    public final boolean needsSegmentation() {
        return this.segments != null || this.bytes.length > this.segmentSize;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        if (!needsSegmentation()) {
            return LockedSet.lengthOfEncoding(this.bytes.length, withTag);
        }
        // Counts the identifier, the 0x80 byte and the two end bytes; without the tag it is one
        // byte less.
        int total = withTag ? 4 : 3;
        BitStringBase[] segments = this.segments;
        if (segments != null) {
            for (int i = 0; i < segments.length; i++) {
                total += segments[i].encodedLength(true);
            }
        } else {
            byte[] data = this.bytes;
            if (data.length >= 2) {
                int segmentSize = this.segmentSize;
                int chunk = segmentSize - 1;
                // Matches the number of loop passes in encode. For 2501 bytes, 2499 / 999 = 2 full
                // segments, and the last segment covers 2501 - 1998 = 503 bytes, its pad byte
                // included.
                int fullSegments = (data.length - 2) / chunk;
                return total + (LockedSet.lengthOfEncoding(segmentSize, true) * fullSegments) + LockedSet.lengthOfEncoding(data.length - (chunk * fullSegments), true);
            }
        }
        return total;
    }
}
