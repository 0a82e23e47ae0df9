package unnamed;

/**
 * Immutable state of the high-level encoder: the bits emitted so far, the current mode,
 * the length of the pending byte run and the total bit count.
 *
 * {@link #symbols} holds the emitted bits; {@link #mode} is the current mode.
 * {@link #scoredBits} is the number of bits emitted so far; {@link #tailSize} is the number of
 * bytes in the pending byte run and {@link #scoredRawBits} the extra cost of closing that run.
 */
public final class EncodeState {
    /**
     * Mode 0, no pending byte run and zero bits counted.
     */
    public static final EncodeState EMPTY = new EncodeState(BitSink.EMPTY, 0, 0, 0);

    public final BitSink symbols;
    public final int mode;
    public final int tailSize;
    public final int scoredBits;
    public final int scoredRawBits;

    public EncodeState(BitSink symbols, int mode, int tailSize, int scoredBits) {
        this.symbols = symbols;
        this.mode = mode;
        this.tailSize = tailSize;
        this.scoredBits = scoredBits;
        // Closing cost by run length: 0 with no run, 10 for 1–31 bytes, 20 for 32–62, 21 beyond
        // 62. For example, a 40-byte run costs 20.
        this.scoredRawBits = tailSize > 62
                ? 21
                : (tailSize > 31 ? 20 : (tailSize > 0 ? 10 : 0));
    }

    /** Adds one byte to the pending byte run, latching from mode 2 or 4 to mode 0 first. */
    public EncodeState advance(int byteToEncode) {
        BitSink encoded = symbols;
        int newMode = mode;
        int newBits = scoredBits;
        if (mode == 4 || mode == 2) {
            // A transition entry packs the code in its low 16 bits and the code's bit length above
            // them.
            int transition = CostTables.transitions[mode][0];
            encoded = new ValueBitSink(encoded, transition & 0xFFFF, transition >> 16);
            newMode = 0;
            newBits += transition >> 16;
        }
        // The first byte of a run costs 18 bits, as does the 32nd (tailSize 31). The 63rd costs 9
        // and every other byte 8.
        newBits += tailSize == 0 || tailSize == 31 ? 18 : (tailSize == 62 ? 9 : 8);
        EncodeState next = new EncodeState(encoded, newMode, tailSize + 1, newBits);
        // the run is closed once it reaches 2078 bytes
        if (tailSize + 1 == 2078) {
            // The cursor is one past the byte just added, so flushTail places the run's start
            // tailSize bytes before it.
            next = next.flushTail(byteToEncode + 1);
        }
        return next;
    }

    /** Closes the pending byte run, which ends just before {@code readByteCursor}. */
    public EncodeState flushTail(int readByteCursor) {
        // With no pending run nothing is written and this same instance is returned.
        if (tailSize == 0) {
            return this;
        }
        // The run starts tailSize bytes before the cursor. A cursor of 10 with 3 bytes pending
        // covers bytes 7 to 9.
        BitSink encoded = new ByteRunBitSink(symbols, readByteCursor - tailSize, tailSize);
        return new EncodeState(encoded, mode, 0, scoredBits);
    }

    /**
     * Returns whether this state, converted to the mode and byte run of {@code other},
     * needs no more bits than {@code other}.
     */
    public boolean fitsWithin(EncodeState other) {
        int neededBits = scoredBits + (CostTables.transitions[mode][other.mode] >> 16);
        // A longer run in other means paying the difference in closing cost. A longer run here
        // adds 10, but only if other has a run.
        if (tailSize < other.tailSize) {
            neededBits += other.scoredRawBits - scoredRawBits;
        } else if (tailSize > other.tailSize && other.tailSize > 0) {
            neededBits += 10;
        }
        return neededBits <= other.scoredBits;
    }

    /** Latches to {@code nextMode} if needed, then writes one value (4 bits in mode 2, else 5). */
    public EncodeState appendRun(int nextMode, int value) {
        int newBits = scoredBits;
        BitSink encoded = symbols;
        if (nextMode != mode) {
            int transition = CostTables.transitions[mode][nextMode];
            encoded = new ValueBitSink(encoded, transition & 0xFFFF, transition >> 16);
            newBits += transition >> 16;
        }
        int run = nextMode == 2 ? 4 : 5;
        encoded = new ValueBitSink(encoded, value, run);
        // tailSize goes back to 0 without writing any byte run, so a pending run has to be closed
        // with flushTail first.
        return new EncodeState(encoded, nextMode, 0, newBits + run);
    }

    /** Writes the shift code to {@code shift} followed by a 5-bit value, keeping the current mode. */
    public EncodeState appendPair(int shift, int value) {
        // The shift code's width follows the current mode. The value after it is always 5 bits.
        int run = mode == 2 ? 4 : 5;
        int word = CostTables.codes[mode][shift];
        BitSink encoded = symbols;
        encoded = new ValueBitSink(encoded, word, run);
        encoded = new ValueBitSink(encoded, value, 5);
        return new EncodeState(encoded, mode, 0, scoredBits + run + 5);
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d",
                CostTables.mnemonics[mode], scoredBits, tailSize);
    }
}
