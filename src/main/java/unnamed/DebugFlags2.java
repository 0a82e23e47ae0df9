/*
 * Builds lookup tables indexed by byte value when the class loads: hex digit sets, flags for
 * escaping, token bytes and UTF-8 lead bytes, and hex digit values. Several tables start as a copy
 * of an earlier one and then override entries, so the order of the static block matters. The
 * accessors return copies of the digit sets but shared escape tables.
 */
package unnamed;

import java.util.Arrays;

public abstract class DebugFlags2 {
    public static final char[] hexUpperChars = "0123456789ABCDEF".toCharArray();
    public static final char[] hexLowerChars = "0123456789abcdef".toCharArray();
    public static final byte[] hexUpperBytes = new byte[hexUpperChars.length];
    public static final byte[] hexLowerBytes = new byte[hexUpperChars.length];
    public static final int[] plainEscapeFlags;
    public static final int[] utf8LeadLengths;
    public static final int[] tokenFlags;
    public static final int[] tokenFlagsNoEscape;
    public static final int[] whitespaceFlags;
    public static final int[] escapeChars;
    public static final int[] hexDigitValues;

    static {
        for (int i = 0; i < hexUpperChars.length; i++) {
            hexUpperBytes[i] = (byte) hexUpperChars[i];
            hexLowerBytes[i] = (byte) hexLowerChars[i];
        }
        // Control bytes 0..31 are -1, bytes 34 and 92 are 1, all others 0.
        plainEscapeFlags = new int[256];
        for (int i = 0; i < 32; i++) {
            plainEscapeFlags[i] = -1;
        }
        plainEscapeFlags[34] = 1;
        plainEscapeFlags[92] = 1;
        utf8LeadLengths = new int[plainEscapeFlags.length];
        System.arraycopy(plainEscapeFlags, 0, utf8LeadLengths, 0, utf8LeadLengths.length);
        // The upper half gives the UTF-8 sequence length from the lead byte's high bits: 0xC3
        // gives 2, 0xE2 gives 3, 0xF0 gives 4, and 0x80 gives -1.
        for (int i = 128; i < 256; i++) {
            utf8LeadLengths[i] = (((i) & 0xE0) == 0xC0) ? 2 : ((((i) & 0xF0) == 0xE0) ? 3 : ((((i) & 0xF8) == 0xF0) ? 4 : -1));
        }
        tokenFlags = new int[256];
        Arrays.fill(tokenFlags, -1);
        // Starting at 33 keeps control bytes and space at -1 even where
        // Character.isJavaIdentifierPart accepts them.
        for (int i = 33; i < 256; i++) {
            if (Character.isJavaIdentifierPart((char) i)) {
                tokenFlags[i] = 0;
            }
        }
        tokenFlags['@'] = 0;
        tokenFlags['#'] = 0;
        tokenFlags['*'] = 0;
        tokenFlags['-'] = 0;
        tokenFlags['+'] = 0;
        tokenFlagsNoEscape = new int[256];
        System.arraycopy(tokenFlags, 0, tokenFlagsNoEscape, 0, tokenFlagsNoEscape.length);
        Arrays.fill(tokenFlagsNoEscape, 128, 128, 0);
        whitespaceFlags = new int[256];
        System.arraycopy(utf8LeadLengths, 128, whitespaceFlags, 128, 128);
        Arrays.fill(whitespaceFlags, 0, 32, -1);
        whitespaceFlags[9] = 0;
        whitespaceFlags[10] = 10;
        whitespaceFlags[13] = 13;
        whitespaceFlags[42] = 42;
        int[] separatorFlags = new int[256];
        System.arraycopy(utf8LeadLengths, 128, separatorFlags, 128, 128);
        Arrays.fill(separatorFlags, 0, 32, -1);
        separatorFlags[32] = 1;
        separatorFlags[9] = 1;
        separatorFlags[10] = 10;
        separatorFlags[13] = 13;
        separatorFlags[47] = 47;
        separatorFlags[35] = 35;
        // Covers only bytes below 128: control bytes default to -1, five get a one-byte
        // replacement, and 34 and 92 map to themselves.
        int[] replacements = new int[128];
        for (int i = 0; i < 32; ++i) {
            replacements[i] = -1;
        }
        replacements[34] = 34;
        replacements[92] = 92;
        replacements[8] = 98;
        replacements[9] = 116;
        replacements[12] = 102;
        replacements[10] = 110;
        replacements[13] = 114;
        escapeChars = replacements;
        hexDigitValues = new int[256];
        Arrays.fill(hexDigitValues, -1);
        // 'c' gives 12; non-hex bytes stay -1.
        for (int i = 0; i < 10; i++) {
            hexDigitValues['0' + i] = i;
        }
        for (int i = 0; i < 6; i++) {
            hexDigitValues['a' + i] = 10 + i;
            hexDigitValues['A' + i] = 10 + i;
        }
    }

    /**
     * A copy, so writing into it leaves the shared table intact.
     */
    public static byte[] hexBytes(boolean uppercase) {
        return uppercase ? hexUpperBytes.clone() : hexLowerBytes.clone();
    }

    public static char[] hexChars(boolean uppercase) {
        return uppercase ? hexUpperChars.clone() : hexLowerChars.clone();
    }

    /**
     * Returns escapeChars itself for '"'; any other delimiter gets a copy built once, with the
     * delimiter set to -1 if it had no entry, and cached in IntArrayPool. The delimiter must be
     * below 128.
     */
    public static int[] escapeFlagsFor(final int delimiter) {
        var flags = escapeChars;

        if (delimiter == '"') {
            return flags;
        }

        var cache = IntArrayPool.INSTANCE.cache;
        var cached = cache[delimiter];

        if (cached == null) {
            flags = Arrays.copyOf(flags, 0x80);
            if (flags[delimiter] == 0) {
                flags[delimiter] = -1;
            }
            cache[delimiter] = flags;
        } else {
            flags = cached;
        }

        return flags;
    }
}
