/*
 * State for decoding LZW-style variable-width codes from a byte array. initTable resets the table
 * to 256 single-byte entries, sets the next free code to 258 and sets the code width to 9 bits.
 * readCode then takes codes of the current width from data, most significant bit first, and
 * carries leftover bits in bitBuffer and bitCount across calls.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class LzwDecoder {
    public byte[][] table;
    public byte[] data;
    public ByteArrayOutputStream output;
    public int nextFreeCode;
    public int codeLength;
    public int position;
    public int bitBuffer;
    public int bitCount;
    public int[] masks;

    // Reads the next code of codeLength bits; returns 257 when the data runs out.
    public final int readCode() {
        try {
            int shifted = this.bitBuffer << 8;
            byte[] bytes = this.data;
            int pos = this.position;
            this.position = pos + 1;
            this.bitBuffer = shifted | (bytes[pos] & 255);
            int bits = this.bitCount + 8;
            this.bitCount = bits;
            int length = this.codeLength;
            // One byte may not be enough for a code. Example: with no bits left and width 9, two
            // bytes give 16 bits, the code is the top 9 of them and 7 bits carry over.
            if (bits < length) {
                this.position = pos + 2;
                this.bitBuffer = (bytes[pos + 1] & 255) | (this.bitBuffer << 8);
                this.bitCount = bits + 8;
            }
            int shift = this.bitCount - length;
            // masks is indexed from width 9 and must be assigned before the first call.
            int code = (this.bitBuffer >> shift) & this.masks[length - 9];
            this.bitCount = shift;
            return code;
        } catch (ArrayIndexOutOfBoundsException e) {
            return 257;
        }
    }

    public final void initTable() {
        this.table = new byte[8192][];
        for (int i = 0; i < 256; i++) {
            byte[] entry = new byte[1];
            this.table[i] = entry;
            entry[0] = (byte) i;
        }
        this.nextFreeCode = 258;
        this.codeLength = 9;
    }
}
