/*
 * One reader class whose variant picks the barcode type: 0 is EAN-13, 1 is UPC-E, 2 is EAN-8, and
 * getBarcodeFormat reports UPC-A for any other value. For variants 0 to 2, the superclass drives
 * decoding and calls back into the decodeMiddle, decodeEnd and checkChecksum overrides here. For
 * those variants, delegate is a four-slot counter buffer that is reused on every call. For variant
 * 3, delegate is a variant-0 reader; every decode is passed to it, and the result is turned into
 * UPC-A by convertToUpcA.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

public final class UpcEReader extends UpcDigitDecoder {

    /**
     * Chosen once in the constructor and read by every override to pick its branch.
     */
    public final int variant;
    public final Object delegate;

    /**
     * The array index is the implied leading digit. Each value is compared with the six-bit mask
     * built in decodeMiddle variant 0, where bit 5 stands for the first of the six left-hand
     * digits.
     */
    public static final int[] FIRST_DIGIT_PATTERNS = {0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A};

    /**
     * Row 0 or 1 is the number system and the column is the check digit. Both are recovered in
     * decodeMiddle variant 1 by matching the same six-bit parity mask.
     */
    public static final int[][] PARITY_PATTERNS = {
            {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
            {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}
    };

    /**
     * The UPC-E end guard of six equal-width modules, searched for by decodeEnd in variant 1.
     */
    public static final int[] GUARD_PATTERN = {1, 1, 1, 1, 1, 1};

    /**
     * Expects the number system digit at index 0, six digits at indexes 1 to 6, and optionally a
     * check digit at index 7; input shorter than 7 characters throws. The sixth digit decides
     * where the zeros go. Example: "01234565" has the digits "123456" and the last digit '6', so
     * the default branch builds "0" + "12345" + "0000" + "6", and the check digit '5' is added,
     * giving "012345000065".
     */
    public static String expandUpcE(String upcE) {
        char[] lastChar = new char[6];
        upcE.getChars(1, 7, lastChar, 0);
        StringBuilder output = new StringBuilder(12);
        output.append(upcE.charAt(0));
        char last = lastChar[5];
        switch (last) {
            case '0', '1', '2' -> {
                output.append(lastChar, 0, 2);
                output.append(last);
                output.append("0000");
                output.append(lastChar, 2, 3);
            }
            case '3' -> {
                output.append(lastChar, 0, 3);
                output.append("00000");
                output.append(lastChar, 3, 2);
            }
            case '4' -> {
                output.append(lastChar, 0, 4);
                output.append("00000");
                output.append(lastChar[4]);
            }
            default -> {
                output.append(lastChar, 0, 5);
                output.append("0000");
                output.append(last);
            }
        }
        if (upcE.length() >= 8) {
            output.append(upcE.charAt(7));
        }
        return output.toString();
    }

    /**
     * An EAN-13 result that starts with '0' is a UPC-A code with a leading zero, so that zero is
     * dropped. For example, "0123456789012" becomes "123456789012", and any other first digit
     * throws FormatException. The result points and metadata are carried over, but the raw bytes
     * are not.
     */
    public static BarcodeResult convertToUpcA(BarcodeResult result) throws FormatException {
        String upcE = result.text;
        if (upcE.charAt(0) != '0') {
            throw FormatException.getFormatInstance();
        }
        BarcodeResult upcARawResult = new BarcodeResult(
                upcE.substring(1),
                null,
                result.resultPoints,
                BarcodeFormat.UPC_A);
        Map resultMetadata = result.metadata;
        if (resultMetadata != null) {
            upcARawResult.putAllMetadata(resultMetadata);
        }
        return upcARawResult;
    }

    @Override
    public BarcodeResult decode(CropSelection image, Map hints) throws FormatException, NotFoundException {
        return switch (variant) {
            // In variant 3 the embedded EAN-13 reader does the decoding, and its result is
            // converted.
            case 3 -> convertToUpcA(((UpcEReader) delegate).decode(image, hints));
            default -> super.decode(image, hints);
        };
    }

    @Override
    public BarcodeResult decodeRow(int rowNumber, BitRow row, Map hints) throws ChecksumException, FormatException, NotFoundException {
        return switch (variant) {
            case 3 -> convertToUpcA(((UpcEReader) delegate).decodeRow(rowNumber, row, hints));
            default -> super.decodeRow(rowNumber, row, hints);
        };
    }

    @Override
    public boolean checkChecksum(String s) throws FormatException {
        return switch (variant) {
            // The UPC-E check digit is verified on the expanded UPC-A form.
            case 1 -> UpcDigitDecoder.checkStandardChecksum(expandUpcE(s));
            default -> super.checkChecksum(s);
        };
    }

    @Override
    public int[] decodeEnd(BitRow row, int rowOffset) throws NotFoundException {
        return switch (variant) {
            // UPC-E has no right half, so the end guard comes straight after the six digits.
            case 1 -> findGuardPattern(row, rowOffset, true, GUARD_PATTERN, new int[6]);
            default -> super.decodeEnd(row, rowOffset);
        };
    }

    @Override
    public final int decodeMiddle(BitRow row, int[] startGuardRange, StringBuilder result) throws NotFoundException {
        return switch (variant) {
            case 0 -> {
                int[] counters = (int[]) delegate;
                // decodeDigit fills the counters with the widths of the four bars and spaces it
                // reads, and rowOffset moves forward by their sum.
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                int end = row.size;
                int rowOffset = startGuardRange[1];

                int lgPatternFound = 0;
                // The loop stops early if the row runs out, so fewer than six digits may be
                // appended.
                for (int x = 0; x < 6 && rowOffset < end; x++) {
                    // A match of 10 or more means the G-pattern version of digit bestMatch % 10
                    // was read. Bit (5 - x) records this; for example, if only the sixth digit is
                    // G, the mask is 1.
                    int bestMatch = decodeDigit(row, counters, rowOffset, L_AND_G_PATTERNS);
                    result.append((char) ('0' + bestMatch % 10));
                    for (int counter : counters) {
                        rowOffset += counter;
                    }
                    if (bestMatch >= 10) {
                        lgPatternFound |= 1 << (5 - x);
                    }
                }

                // The leading digit is not printed on the code. It comes from the parity mask, and
                // a mask that matches no entry ends in NotFoundException.
                for (int lgPatternIndex = 0; lgPatternIndex < 10; lgPatternIndex++) {
                    if (lgPatternFound == FIRST_DIGIT_PATTERNS[lgPatternIndex]) {
                        result.insert(0, (char) ('0' + lgPatternIndex));
                        // The right half comes after the middle guard and is always read with L
                        // patterns only.
                        int[] endRange = findGuardPattern(row, rowOffset, true, MIDDLE_PATTERN, new int[5]);
                        rowOffset = endRange[1];
                        for (int x = 0; x < 6 && rowOffset < end; x++) {
                            int bestMatch = decodeDigit(row, counters, rowOffset, L_PATTERNS);
                            result.append((char) ('0' + bestMatch));
                            for (int counter : counters) {
                                rowOffset += counter;
                            }
                        }

                        yield rowOffset;
                    }
                }
                throw NotFoundException.getNotFoundInstance();
            }
            case 1 -> {
                int[] counters = (int[]) delegate;
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                int end = row.size;
                int rowOffset = startGuardRange[1];

                int lgPatternFound = 0;
                for (int x = 0; x < 6 && rowOffset < end; x++) {
                    int bestMatch = decodeDigit(row, counters, rowOffset, L_AND_G_PATTERNS);
                    result.append((char) ('0' + bestMatch % 10));
                    for (int counter : counters) {
                        rowOffset += counter;
                    }
                    if (bestMatch >= 10) {
                        lgPatternFound |= 1 << (5 - x);
                    }
                }

                // Number system 0 is tried before 1. On a match the result becomes the number
                // system, the six digits and the check digit, the 8-character form that expandUpcE
                // expects. For example, a mask equal to PARITY_PATTERNS[1][4] gives '1', the six
                // digits, then '4'.
                for (int numSys = 0; numSys <= 1; numSys++) {
                    for (int d = 0; d < 10; d++) {
                        if (lgPatternFound == PARITY_PATTERNS[numSys][d]) {
                            result.insert(0, (char) ('0' + numSys));
                            result.append((char) ('0' + d));
                            yield rowOffset;
                        }
                    }
                }
                throw NotFoundException.getNotFoundInstance();
            }
            case 2 -> {
                int[] counters = (int[]) delegate;
                counters[0] = 0;
                counters[1] = 0;
                counters[2] = 0;
                counters[3] = 0;
                int end = row.size;
                int rowOffset = startGuardRange[1];

                // EAN-8 has four L-pattern digits on each side of the middle guard and no
                // parity-encoded digit.
                for (int x = 0; x < 4 && rowOffset < end; x++) {
                    int bestMatch = decodeDigit(row, counters, rowOffset, L_PATTERNS);
                    result.append((char) ('0' + bestMatch));
                    for (int counter : counters) {
                        rowOffset += counter;
                    }
                }
                int[] endRange = findGuardPattern(row, rowOffset, true, MIDDLE_PATTERN, new int[5]);
                rowOffset = endRange[1];
                for (int x = 0; x < 4 && rowOffset < end; x++) {
                    int bestMatch = decodeDigit(row, counters, rowOffset, L_PATTERNS);
                    result.append((char) ('0' + bestMatch));
                    for (int counter : counters) {
                        rowOffset += counter;
                    }
                }

                yield rowOffset;
            }
            // Variant 3 passes this to its embedded EAN-13 reader.
            default -> ((UpcEReader) delegate).decodeMiddle(row, startGuardRange, result);
        };
    }

    @Override
    public BarcodeResult decodeRow(int rowNumber, BitRow row, int[] startGuardRange, Map hints) throws ChecksumException, FormatException, NotFoundException {
        return switch (variant) {
            case 3 -> convertToUpcA(((UpcEReader) delegate).decodeRow(rowNumber, row, startGuardRange, hints));
            default -> super.decodeRow(rowNumber, row, startGuardRange, hints);
        };
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return switch (variant) {
            case 1 -> BarcodeFormat.UPC_E;
            case 0 -> BarcodeFormat.EAN_13;
            case 2 -> BarcodeFormat.EAN_8;
            default -> BarcodeFormat.UPC_A;
        };
    }

    public UpcEReader(int variant) {
        super();
        this.variant = variant;
        // Variant 3 gets an EAN-13 reader to pass calls to; the other variants get the four-slot
        // counter buffer used by decodeMiddle.
        delegate = switch (variant) {
            case 1 -> new int[4];
            case 3 -> new UpcEReader(0);
            case 0, 2 -> new int[4];
            default -> new int[4];
        };
    }
}
