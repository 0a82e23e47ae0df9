/*
 * Decodes a Codabar barcode from one row of pixels. decodeRow turns the row into alternating run
 * widths in counters, then tries each bar position as a start character. toNarrowWidePattern
 * classifies seven runs against bar and space thresholds and returns an index into
 * CHARACTER_ENCODINGS and ALPHABET. A candidate is accepted only if its quiet zones, run widths,
 * start and end characters and length all pass. The counters and result buffer are instance state
 * that each call overwrites.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.Arrays;
import java.util.Map;

public final class CodabarReader extends BarcodeReader {
    /**
     * ALPHABET and CHARACTER_ENCODINGS are parallel: one index gives both the seven-bit pattern
     * and its character, and the last four characters are the start/end characters in
     * STARTEND_ENCODING.
     */
    public static final char[] ALPHABET = "0123456789-$:/.+ABCD".toCharArray();
    public static final char[] STARTEND_ENCODING = {'A', 'B', 'C', 'D'};
    public static final int[] CHARACTER_ENCODINGS = {3, 6, 9, 96, 18, 66, 33, 36, 48, 72, 12, 24, 69, 81, 84, 21, 26, 41, 11, 14};
    /**
     * Holds encoding indices while a row is decoded; they become ALPHABET characters only after
     * every width check passes.
     */
    public final StringBuilder decodeRowResult = new StringBuilder(20);
    /**
     * Run widths of the current row. Index 0 is always 0, odd indices are black runs and even
     * indices white runs; counterLength counts the valid entries.
     */
    public int[] counters = new int[80];
    public int counterLength = 0;

    /** Returns the index of the seven-element pattern starting at {@code position}, or -1. */
    public final int toNarrowWidePattern(int position) {
        // Needs the seven runs plus one following entry, the gap to the next character, so a
        // pattern ending on the last run returns -1.
        int end = position + 7;
        if (end >= this.counterLength) {
            return -1;
        }
        int[] theCounters = this.counters;
        int minBar = Integer.MAX_VALUE;
        int maxBar = 0;
        // Even offsets from position are bars and odd offsets are spaces. Each kind gets its own
        // threshold halfway between its narrowest and widest run: bars of 2 and 6 give 4, so a bar
        // of 5 counts as wide.
        for (int j = position; j < end; j += 2) {
            int currentCounter = theCounters[j];
            if (currentCounter < minBar) {
                minBar = currentCounter;
            }
            if (currentCounter > maxBar) {
                maxBar = currentCounter;
            }
        }
        int thresholdBar = (minBar + maxBar) / 2;
        int minSpace = Integer.MAX_VALUE;
        int maxSpace = 0;
        for (int j = position + 1; j < end; j += 2) {
            int currentCounter = theCounters[j];
            if (currentCounter < minSpace) {
                minSpace = currentCounter;
            }
            if (currentCounter > maxSpace) {
                maxSpace = currentCounter;
            }
        }
        int thresholdSpace = (minSpace + maxSpace) / 2;
        // bit is shifted before use, so the first run sets 64 and the seventh sets 1; a run wider
        // than its threshold sets its bit.
        int bit = 128;
        int pattern = 0;
        for (int i = 0; i < 7; i++) {
            int threshold = (i & 1) == 0 ? thresholdBar : thresholdSpace;
            bit >>= 1;
            if (theCounters[position + i] > threshold) {
                pattern |= bit;
            }
        }
        for (int i = 0; i < CHARACTER_ENCODINGS.length; i++) {
            if (CHARACTER_ENCODINGS[i] == pattern) {
                return i;
            }
        }
        return -1;
    }

    public static boolean arrayContains(char[] array, char key) {
        if (array != null) {
            for (char c : array) {
                if (c == key) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public BarcodeResult decodeRow(int rowNumber, BitArray row, Map hints) throws NotFoundException {
        Arrays.fill(this.counters, 0);
        this.counterLength = 0;
        int rowOffset = row.getNextSet(0);
        int end = row.size;
        if (rowOffset >= end) {
            throw NotFoundException.getNotFoundInstance();
        }
        int count = 0;
        // The pixel at rowOffset is set, so the first pass through the else branch stores a
        // zero-width run at index 0. Each later colour change stores the run just finished.
        boolean isWhite = true;
        int i = rowOffset;
        while (i < end) {
            if (row.get(i) != isWhite) {
                count++;
            } else {
                int[] iArr = this.counters;
                int i2 = this.counterLength;
                iArr[i2] = count;
                this.counterLength = i2 + 1;
                // The array doubles once counterLength reaches its length, so the next write has
                // room: 80 entries grow to 160.
                if (this.counterLength >= iArr.length) {
                    int[] temp = new int[this.counterLength * 2];
                    System.arraycopy(iArr, 0, temp, 0, iArr.length);
                    this.counters = temp;
                }
                isWhite = !isWhite;
                count = 1;
            }
            i++;
        }
        // Stores the final run, which the loop leaves open at the row end.
        int[] iArr2 = this.counters;
        int i3 = this.counterLength;
        iArr2[i3] = count;
        this.counterLength = i3 + 1;
        if (this.counterLength >= iArr2.length) {
            int[] temp2 = new int[this.counterLength * 2];
            System.arraycopy(iArr2, 0, temp2, 0, iArr2.length);
            this.counters = temp2;
        }
        // Only odd positions, the black runs, can start a character.
        for (int pos = 1; pos < this.counterLength; pos += 2) {
            int pattern = toNarrowWidePattern(pos);
            if (pattern == -1 || !arrayContains(STARTEND_ENCODING, ALPHABET[pattern])) {
                continue;
            }
            // patternSize is the start character's total width. At pos 1 the preceding entry is
            // the zero placeholder, so the quiet-zone test is skipped there.
            int patternSize = 0;
            for (int i4 = pos; i4 < pos + 7; i4++) {
                patternSize += this.counters[i4];
            }
            // the start character needs enough leading whitespace
            if (pos != 1 && this.counters[pos - 1] < patternSize / 2) {
                continue;
            }
            // Once a start character passes, any later failure throws instead of trying the next
            // candidate position.
            this.decodeRowResult.setLength(0);
            int endStart = pos;
            while (true) {
                int charOffset = toNarrowWidePattern(endStart);
                if (charOffset == -1) {
                    throw NotFoundException.getNotFoundInstance();
                }
                this.decodeRowResult.append((char) charOffset);
                int endStart2 = endStart + 8;
                // Each character spans seven runs plus one gap, hence steps of 8. Decoding goes on
                // past the first character until a start/end character is read or no further
                // character fits.
                if ((this.decodeRowResult.length() <= 1 || !arrayContains(STARTEND_ENCODING, ALPHABET[charOffset])) && endStart2 < this.counterLength) {
                    endStart = endStart2;
                    continue;
                }
                // endStart now indexes the gap after the last character. That gap must be at least
                // half the character's width, unless it is the last run of the row.
                endStart += 7;
                int trailingWhitespace = this.counters[endStart];
                int lastPatternSize = 0;
                for (int i5 = -8; i5 < -1; i5++) {
                    lastPatternSize += this.counters[i5 + endStart2];
                }
                if (endStart2 < this.counterLength && trailingWhitespace < lastPatternSize / 2) {
                    throw NotFoundException.getNotFoundInstance();
                }

                // collect narrow/wide bar and space widths to derive the accepted ranges
                int[] sizes = {0, 0, 0, 0};
                int[] counts = {0, 0, 0, 0};
                int last = this.decodeRowResult.length() - 1;
                int x = pos;
                for (int j = 0; j <= last; j++) {
                    int code = CHARACTER_ENCODINGS[this.decodeRowResult.charAt(j)];
                    for (int k = 6; k >= 0; k--) {
                        // Category 0 is a narrow bar, 1 a narrow space, 2 a wide bar and 3 a wide
                        // space. The low bit of code belongs to run k=6, matching how
                        // toNarrowWidePattern set the bits.
                        int category = (k & 1) + (code & 1) * 2;
                        sizes[category] += this.counters[x + k];
                        counts[category]++;
                        code >>= 1;
                    }
                    x += 8;
                }
                float[] maxes = new float[4];
                float[] mins = new float[4];
                // Narrow runs accept 0 up to the midpoint of the narrow and wide averages. Wide
                // runs accept that midpoint up to twice the wide average plus 1.5/count: narrow
                // average 2 and wide sum 24 over 4 runs give narrow 0..4 and wide 4..12.375.
                for (int i11 = 0; i11 < 2; i11++) {
                    mins[i11] = 0.0f;
                    int i12 = i11 + 2;
                    float narrowAverage = (float) sizes[i11] / counts[i11];
                    float wideSize = sizes[i12];
                    float wideCount = counts[i12];
                    maxes[i11] = mins[i12] = (wideSize / wideCount + narrowAverage) / 2.0f;
                    maxes[i12] = (wideSize * 2.0f + 1.5f) / wideCount;
                }
                int i13 = pos;
                for (int j = 0; j <= last; j++) {
                    int code = CHARACTER_ENCODINGS[this.decodeRowResult.charAt(j)];
                    for (int k = 6; k >= 0; k--) {
                        int category = (k & 1) + (code & 1) * 2;
                        float f = this.counters[k + i13];
                        if (f < mins[category] || f > maxes[category]) {
                            throw NotFoundException.getNotFoundInstance();
                        }
                        code >>= 1;
                    }
                    i13 += 8;
                }
                for (int i16 = 0; i16 < this.decodeRowResult.length(); i16++) {
                    this.decodeRowResult.setCharAt(i16, ALPHABET[this.decodeRowResult.charAt(i16)]);
                }
                if (!arrayContains(STARTEND_ENCODING, this.decodeRowResult.charAt(0))) {
                    throw NotFoundException.getNotFoundInstance();
                } else if (!arrayContains(STARTEND_ENCODING, this.decodeRowResult.charAt(this.decodeRowResult.length() - 1))) {
                    throw NotFoundException.getNotFoundInstance();
                } else if (this.decodeRowResult.length() <= 3) {
                    throw NotFoundException.getNotFoundInstance();
                } else {
                    // Start and end characters are kept only when the hint map holds the
                    // RETURN_CODABAR_START_END key, whatever its value.
                    if (hints == null || !hints.containsKey(DecodeHintType.RETURN_CODABAR_START_END)) {
                        this.decodeRowResult.deleteCharAt(this.decodeRowResult.length() - 1);
                        this.decodeRowResult.deleteCharAt(0);
                    }
                    // The left point is rowOffset plus the runs before the start character. The
                    // loop then adds runs up to endStart, so the right point ends after the last
                    // character, excluding its trailing gap.
                    int runningCount = rowOffset;
                    for (int i17 = 0; i17 < pos; i17++) {
                        runningCount += this.counters[i17];
                    }
                    float left = (float) runningCount;
                    while (pos < endStart) {
                        runningCount += this.counters[pos];
                        pos++;
                    }
                    BarcodeResult result = new BarcodeResult(this.decodeRowResult.toString(), null, new ResultPoint[]{new ResultPoint(left, (float) rowNumber), new ResultPoint((float) runningCount, (float) rowNumber)}, BarcodeFormat.CODABAR);
                    result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]F0");
                    return result;
                }
            }
        }
        // Reached when no position passes the start-character and quiet-zone tests.
        throw NotFoundException.getNotFoundInstance();
    }
}
