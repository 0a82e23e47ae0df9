/*
 * Represents an ASN.1 BMPString as UTF-16 code units and converts it to and from its encoded form.
 * The byte-array constructor decodes big-endian byte pairs. encode writes tag 30, a length of two
 * bytes per char, then the same pairs, and encodedLength reports that size. Equality compares the
 * char arrays element by element.
 */
package unnamed;

import java.util.Arrays;

public final class BMPString extends AsnPrimitive implements AsnComparable {
    public static final TagType TYPE = new TagType(0, BMPString.class);
    /**
     * Stored as given by the char[] constructor; hashCode, encode and getString all read this
     * array directly.
     */
    public final char[] chars;

    public BMPString(char[] c) {
        this.chars = c;
    }

    @Override
    public final String getString() {
        return new String(this.chars);
    }

    @Override
    public final int hashCode() {
        char[] input = this.chars;
        int length = input.length;
        // The hash is seeded with length + 1 and folds the chars from the last one back. For "A"
        // it goes 2, then 2 * 257 ^ 65 = 579; an empty array gives 1.
        int hash = length + 1;
        while (--length >= 0) {
            hash = hash * 257 ^ input[length];
        }

        return hash;
    }

    @Override
    public final boolean asn1Equals(AsnPrimitive other) {
        if (!(other instanceof BMPString)) {
            return false;
        }
        BMPString that = (BMPString)other;
        return Arrays.equals(this.chars, that.chars);
    }

    @Override
    public final void encode(LockedSet out, boolean withTag) {
        char[] chars = this.chars;
        int limit = chars.length;
        out.writeIdentifier(30, withTag);
        out.writeLength(limit * 2);
        // This rounds down to a multiple of four so the loop writes eight bytes per pass. For
        // example, 6 chars give j = 4, one 8-byte write, and a 4-byte tail.
        int j = limit & ~3;
        byte[] b = new byte[8];
        int i = 0;
        while(i < j) {
            char char0 = chars[i];
            char char1 = chars[i + 1];
            char char2 = chars[i + 2];
            char char3 = chars[i + 3];
            i += 4;
            b[0] = (byte)(char0 >> 8);
            b[1] = (byte)char0;
            b[2] = (byte)(char1 >> 8);
            b[3] = (byte)char1;
            b[4] = (byte)(char2 >> 8);
            b[5] = (byte)char2;
            b[6] = (byte)(char3 >> 8);
            b[7] = (byte)char3;
            out.write(b, 0, 8);
        }

        // Up to three leftover chars reuse the buffer from index 0, high byte first.
        if (i < limit) {
            j = 0;
            do {
                char char4 = chars[i];
                ++i;
                b[j] = (byte) (char4 >> 8);
                b[j + 1] = (byte) char4;
                j += 2;
            } while (i < limit);

            out.write(b, 0, j);
        }
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean z) {
        return LockedSet.encodingLength(this.chars.length * 2, z);
    }

    @Override
    public final String toString() {
        return this.getString();
    }

    public BMPString(byte[] string) {
        if (string == null) {
            ArgumentErrors.raise("'string' cannot be null");
            throw null;
        } else if ((string.length & 1) != 0) {
            CoroutineErrors.fail("malformed BMPString encoding encountered");
            throw null;
        } else {
            char[] decoded = new char[string.length / 2];
            int index = 0;

            for(int count = decoded.length; index != count; ++index) {
                int offset = index * 2;
                // The low byte is masked so its sign cannot spill into the high byte; for example,
                // 0x00 then 0x41 gives 'A'.
                decoded[index] = (char)(string[offset + 1] & 255 | string[offset] << 8);
            }
            this.chars = decoded;
        }
    }
}
