package unnamed;

/**
 * A state of encoded bits that is advanced one symbol at a time, each step producing a new state.
 * A state object can also keep track of the number of underlying bytes to be encoded, and close
 * segments when they reach their limit.
 */
public final class EncodingState {

  /** Initial state before any symbols are encoded. */
  public static final EncodingState EMPTY = new EncodingState(EncodingMode.EMPTY, 0, 0, 0);

  /** Encoded output so far. */
  public final EncodingMode mode;
  /** Current mode index (a row of {@link EncodingTables#LATCH_TABLE}). */
  public final int base;
  /** Number of bytes in the current segment. */
  public final int count;
  /** Size in bits that the current state would take when encoded. */
  public final int bits;
  /** Extra bits reserved to keep track of the current segment. */
  public final int extraBits;

  public EncodingState(EncodingMode mode, int base, int count, int bits) {
    this.mode = mode;
    this.base = base;
    this.count = count;
    this.bits = bits;
    // Extra bits by count are 0 for none, 10 for 1–31, 20 for 32–62 and 21 above 62.
    this.extraBits = (count > 62) ? 21 : (count > 31) ? 20 : (count > 0) ? 10 : 0;
  }

  /**
   * Returns the new state after adding one byte to the current segment.
   *
   * <p>As a minor optimization, it takes an {@code index} that indicates the position of the next
   * symbol. If needed to close a segment it uses {@code index} to calculate the upper bound.
   */
  public final EncodingState addSymbol(int index) {
    EncodingMode mode = this.mode;
    int base = this.base;
    int bits = this.bits;

    // Insert the charset latch.
    if (base == 4 || base == 2) {
      // Modes 4 and 2 first latch back to mode 0. The upper 16 bits of a table entry are its bit
      // length and the lower 16 its value.
      final int line = EncodingTables.LATCH_TABLE[base][0];
      base = 0;
      int bits2 = line >> 16;
      mode = new BitChunk(mode, 0xffff & line, bits2);
      bits += bits2;
    }

    // Update the segment length (using the lookup table).
    int len = count;
    // The first byte and the 32nd cost 18 bits, the 63rd 9 and the rest 8, matching the steps in
    // extraBits. Three bytes add 18 + 8 + 8 = 34.
    int maxLen = (len == 0 || len == 31) ? 18 : (len == 62) ? 9 : 8;
    bits += maxLen;
    len++;

    // Create the new state.
    EncodingState newState = new EncodingState(mode, base, len, bits);

    // Limit bit groups to a maximum length.
    if (len == 2078) {
      // A segment is closed at 2078 bytes. index + 1 includes the symbol just added.
      newState = newState.closeSegment(index + 1);
    }
    return newState;
  }

  /** Returns the new state after flushing the current segment. */
  public final EncodingState closeSegment(int index) {
    // Nothing to flush when the segment is empty. The segment starts at index − count.
    if (count == 0) {
      return this;
    }
    final EncodingMode newMode = new ByteChunk(mode, index - count, count);
    return new EncodingState(newMode, base, 0, bits);
  }

  /**
   * Check if it's better to encode the rest of this state with {@code that} state.
   */
  public final boolean fitsWithin(EncodingState that) {
    // Adds this state's latch cost to that mode. If that segment is longer, the extra-bit
    // difference is added; if this one is longer and that one is non-empty, a flat 10 is added.
    int p = 10;
    int[] table = EncodingTables.LATCH_TABLE[base];
    int secondBits1 = table[that.base];
    int newBits1 = bits + (secondBits1 >> 16);
    if (count < that.count) {
      newBits1 += that.extraBits - extraBits;
    } else if (count > that.count && that.count > 0) {
      newBits1 += p;
    }
    return newBits1 <= that.bits;
  }

  /** Returns the new state after latching to {@code toBase} and appending {@code len}. */
  public final EncodingState switchMode(int toBase, int len) {
    // The latch is skipped when already in toBase. Mode 2 writes 4-bit words and the others 5.
    int modeBits = bits;
    EncodingMode mode = this.mode;
    int fromBase = this.base;
    if (toBase != fromBase) {
      final int line = EncodingTables.LATCH_TABLE[fromBase][toBase];
      int bits = line >> 16;
      mode = new BitChunk(mode, line & 0xffff, bits);
      modeBits += bits;
    }
    int _5bit = toBase == 2 ? 4 : 5;
    mode = new BitChunk(mode, len, _5bit);
    return new EncodingState(mode, toBase, 0, modeBits + _5bit);
  }

  /** Returns the new state after shifting to {@code toBase} and appending {@code len}. */
  public final EncodingState appendLength(int toBase, int len) {
    // The shift code uses the current mode's word width and len always takes 5 bits. The mode
    // stays fromBase.
    int fromBase = this.base;
    int _5bit = fromBase == 2 ? 4 : 5;
    int line = EncodingTables.SHIFT_TABLE[fromBase][toBase];
    EncodingMode mode = new BitChunk(this.mode, line, _5bit);
    mode = new BitChunk(mode, len, 5);
    return new EncodingState(mode, fromBase, 0, this.bits + _5bit + 5);
  }

  @Override
  public final String toString() {
    return String.format("%s bits=%d bytes=%d", EncodingTables.MODE_NAMES[base], bits, count);
  }
}
