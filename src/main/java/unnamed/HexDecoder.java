/*
 * Builds a 256-entry lookup table once at class load that maps hex digit characters to their
 * values; every other character maps to -1, and '.' maps to -4. hexValue reads the table for
 * characters below 128 and returns -1 for anything higher.
 */
package unnamed;

import java.util.Arrays;

public abstract class HexDecoder {
    public static final byte[] digitValues;

    static {
        byte[] values = new byte[256];
        digitValues = values;
        Arrays.fill(values, (byte) -1);
        for (char c = '0'; c <= '9'; c = (char) (c + 1)) {
            digitValues[c] = (byte) (c - 48);
        }
        for (char c = 'A'; c <= 'F'; c = (char) (c + 1)) {
            // c + '\n' - 65 equals c - 55, so 'A' (65) maps to 10 and 'F' (70) to 15; the
            // lowercase loop does the same from 97.
            digitValues[c] = (byte) ((c + '\n') - 65);
        }
        for (char c = 'a'; c <= 'f'; c = (char) (c + 1)) {
            digitValues[c] = (byte) ((c + '\n') - 97);
        }
        // '.' gets its own marker value
        for (char c = '.'; c <= '.'; c = (char) (c + 1)) {
            digitValues[c] = -4;
        }
    }

    public static int hexValue(char ch) {
        if (ch < 128) {
            return digitValues[ch];
        } else {
            return -1;
        }
    }

    public static char charAtOrZero(CharSequence charSequence, int index, int end) {
        // Returns char 0 once index reaches the end bound.
        if (index < end) {
            return charSequence.charAt(index);
        }
        return 0;
    }
}
