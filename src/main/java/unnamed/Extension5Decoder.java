/*
 * Reads the five-digit UPC/EAN add-on that follows a barcode in one scanned row. decodeRow decodes
 * five digits with UPCEANReader and records which digits used G patterns as a bit mask. It accepts
 * the row only when the check digit implied by that mask matches the checksum of the digits. It
 * then builds the result points and, for known leading digits, a suggested-price metadata entry.
 * The counters and digit buffer are reused fields, so one instance decodes one row at a time.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.EnumMap;
import java.util.Map;

public final class Extension5Decoder {
    public static final int[] CHECK_DIGIT_ENCODINGS;
    public final int[] counters;
    public final StringBuilder digits;
    static {
        // The index in this table is the check digit and the value at that index is the five-bit
        // G-pattern mask that this check digit requires.
        CHECK_DIGIT_ENCODINGS = new int[] { 24, 20, 18, 17, 12, 6, 3, 10, 9, 5 };
    }
    /**
     * The switch on n builds the same four counters and empty buffer in every case.
     */
    public Extension5Decoder(final int n) {
        switch (n) {
            case 1:
                this.counters = new int[4];
                this.digits = new StringBuilder();
                return;
            default:
                this.counters = new int[4];
                this.digits = new StringBuilder();
                return;
        }
    }
    /**
     * The third argument's second entry is where the add-on digits begin. Its first two entries
     * also set the first result point. Throws NotFoundException when the row ends before five
     * digits, when no table entry matches the mask, or when the checksum disagrees.
     */
    public BarcodeResult decodeRow(final int rowNumber, final BitArray bitArray, final int[] extensionStartRange) throws NotFoundException {
        final StringBuilder digits = this.digits;
        digits.setLength(0);
        final int[] counters = this.counters;
        // The shared buffers are cleared first so that counts and digits from an earlier row
        // cannot leak into this one.
        counters[1] = (counters[0] = (counters[2] = 0));
        counters[3] = 0;
        final int end = bitArray.size;
        int i = 0;
        int rowOffset = extensionStartRange[1];
        int lgPatternFound = 0;
        // The loop stops after five digits or at the row end. If it stops early, the length check
        // below rejects the row.
        while (i < 5 && rowOffset < end) {
            final int bestMatch = UPCEANReader.decodeDigit(bitArray, counters, rowOffset, UPCEANReader.L_AND_G_PATTERNS);
            // Matches 10 to 19 come from the G set, so taking the value modulo 10 gives the digit,
            // and adding 48 gives its ASCII code.
            digits.append((char)(bestMatch % 10 + 48));
            final int length = counters.length;
            int next = rowOffset;
            // The four bar and space widths that decodeDigit filled in are added together to find
            // where this digit ends.
            for (int k = 0; k < length; ++k) {
                next += counters[k];
            }
            if (bestMatch >= 10) {
                // Digit i sets bit 4 - i. For example, a G-pattern first digit sets bit 4, adding
                // 16 to the mask.
                lgPatternFound |= 1 << 4 - i;
            }
            int nextOffset = next;
            if (i != 4) {
                // Between digits the separator is skipped by finding the next set bit and then the
                // next unset one. After the fifth digit, rowOffset stays at that digit's end.
                final int nextSet = bitArray.getNextSet(next);
                nextOffset = bitArray.getNextUnset(nextSet);
            }
            ++i;
            rowOffset = nextOffset;
        }
        if (digits.length() != 5) {
            throw NotFoundException.getNotFoundInstance();
        }
        int checkDigit = 0;
        while (true) {
            final int[] encodings = Extension5Decoder.CHECK_DIGIT_ENCODINGS;
            if (checkDigit >= encodings.length) {
                throw NotFoundException.getNotFoundInstance();
            }
            // Only the first check digit whose table mask equals the mask found is tested. A
            // failed checksum for it throws at once rather than trying later entries.
            if (lgPatternFound == encodings[checkDigit]) {
                final String string = digits.toString();
                final int length = string.length();
                int sum = 0;
                // Digits at odd distance from the end are weighted 3 and the rest 1. For "12345":
                // (4 + 2) * 3 + (5 + 3 + 1) = 27, and 27 * 3 % 10 = 1, so the check digit must be
                // 1.
                for (int l = length - 2; l >= 0; l -= 2) {
                    sum += string.charAt(l) - '0';
                }
                int total = sum * 3;
                for (int m = length - 1; m >= 0; m -= 2) {
                    total += string.charAt(m) - '0';
                }
                if (total * 3 % 10 == checkDigit) {
                    final String text = digits.toString();
                    Map<ResultMetadataType, Object> map = null;
                    if (text.length() == 5) {
                        // the leading digit selects the currency, the other four give the price in hundredths
                        final char currencyChar = text.charAt(0);
                        String price;
                        parsePrice: {
                            String currency;
                            // Leading 0 gives "£" and 5 gives "$". Any other leading digit gives
                            // no currency symbol. Of those, only 9 checks the three special codes.
                            if (currencyChar != '0') {
                                if (currencyChar != '5') {
                                    currency = "";
                                    if (currencyChar == '9') {
                                        switch (text) {
                                            case "90000":
                                                price = null;
                                                break parsePrice;
                                            case "99990":
                                                price = "Used";
                                                break parsePrice;
                                            case "99991":
                                                price = "0.00";
                                                break parsePrice;
                                            default:
                                                break;
                                        }
                                    }
                                }
                                else {
                                    currency = "$";
                                }
                            }
                            else {
                                currency = "£";
                            }
                            // For "51299": rawAmount 1299 gives units "12" and cents 99, so the
                            // price is "$12.99". Cents below 10 take the StringHelper.withPrefix
                            // path with "0".
                            final int rawAmount = Integer.parseInt(text.substring(1));
                            final String units = String.valueOf(rawAmount / 100);
                            final int cents = rawAmount % 100;
                            price = currency + units + '.' + ((cents < 10) ? StringHelper.withPrefix(cents, "0") : String.valueOf(cents));
                        }
                        // "90000" leaves price null, so that result carries no metadata map at
                        // all.
                        if (price != null) {
                            map = new EnumMap<ResultMetadataType, Object>(ResultMetadataType.class);
                            map.put(ResultMetadataType.SUGGESTED_PRICE, price);
                        }
                    }
                    final ResultPoint[] points = new ResultPoint[2];
                    // The first point is the midpoint of the start range. The second is the end of
                    // the fifth digit, both on the scanned row.
                    final float centerX = (extensionStartRange[0] + extensionStartRange[1]) / 2.0f;
                    final float y = (float)rowNumber;
                    points[0] = new ResultPoint(centerX, y);
                    points[1] = new ResultPoint((float)rowOffset, y);
                    final BarcodeResult result = new BarcodeResult(text, null, points, BarcodeFormat.UPC_EAN_EXTENSION);
                    if (map != null) {
                        result.putAllMetadata(map);
                    }
                    return result;
                }
                throw NotFoundException.getNotFoundInstance();
            }
            else {
                ++checkDigit;
            }
        }
    }
}
