/*
 * Growable byte buffer that is also an OutputStream. It adds appenders for byte ranges, single
 * bytes, ISO-8859-1 strings, two-digit hex and compact decimal text for doubles. Every append path
 * ends in appendRange or appendByte, which grow buffer when needed and advance count, and only the
 * first count bytes of buffer hold data. formatDouble writes straight into a given builder and
 * returns null, or returns a String when builder is null; for magnitudes above 32767 it returns a
 * String in both cases, and appendDouble hands that on to appendString.
 */
package unnamed;

import java.io.OutputStream;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

/**
 * A fast byte array builder.
 */
public final class ByteStringBuilder extends OutputStream {

    public ByteStringBuilder() {
        this(128);
    }

    /**
     * Any capacity below 1, including zero and negatives, falls back to 128, so buffer always
     * starts with length at least 1.
     */
    public ByteStringBuilder(int initialCapacity) {
        if (initialCapacity < 1) {
            initialCapacity = 128;
        }
        buffer = new byte[initialCapacity];
    }

    /**
     * Copies length bytes of bytes, starting at offset, onto the end of the buffer. A range that
     * is negative, runs past the end of bytes, or overflows int when offset and length are added
     * is ignored without an exception. A zero length returns before any growth, and a null array
     * throws NullPointerException at the first check.
     */
    public void appendRange(int offset, int length, byte[] bytes) {
        if ((offset >= 0) && (offset <= bytes.length)
                && (length >= 0) && ((offset + length) <= bytes.length)
                && ((offset + length) >= 0)) {
            if (length == 0) {
                return;
            }
            int newCount = count + length;
            // Grows to twice the current length or to exactly newCount, whichever is larger. With
            // 128 bytes of capacity and 120 used, appending 20 gives newCount 140 and a 256-byte
            // array, while appending 300 gives 420 and a 420-byte array.
            if (newCount > buffer.length) {
                byte[] newBuffer = new byte[Math.max(buffer.length << 1, newCount)];
                System.arraycopy(buffer, 0, newBuffer, 0, count);
                // Because buffer is replaced, an array read earlier from the public field no
                // longer sees later appends.
                buffer = newBuffer;
            }
            System.arraycopy(bytes, offset, buffer, count, length);
            count = newCount;
        }
    }

    public static final byte[][] EMPTY_BYTE_ARRAYS = new byte[0][];

    /**
     * Keeps at most five decimals below 1 and at most two decimals from 1 to 32767, drops trailing
     * zeros and a bare point, and rounds larger magnitudes to a whole number.
     */
    public static String formatDouble(double value, ByteStringBuilder builder) {

        // Magnitudes under 0.000015 print as a bare "0" with no sign, so tiny negatives never give
        // "-0".
        if (Math.abs(value) < 0.000015) {
            if (builder != null) {
                builder.appendByte('0');
                return null;
            }
            return "0";
        }
        boolean negative;
        if (value < 0) {
            negative = true;
            value = -value;
        } else {
            negative = false;
        }
        if (value < 1.0) {
            value += .000005;
            // Values that reach 1 after rounding half up at the fifth decimal, such as 0.999997,
            // print as a whole "1" or "-1".
            if (value >= 1) {
                if (negative) {
                    if (builder != null) {
                        builder.appendByte('-');
                        builder.appendByte('1');
                        return null;
                    }
                    return "-1";
                }
                if (builder != null) {
                    builder.appendByte('1');
                    return null;
                }
                return "1";
            }

            // fixed holds the five decimals as an integer: 0.25 becomes 0.250005 and fixed 25000,
            // and 0.00123 becomes 0.001235 and fixed 123.
            int fixed = (int) (value * 100000.0);

            if (builder == null) {
                StringBuilder asStringBuilder = new StringBuilder();
                if (negative) {
                    asStringBuilder.append('-');
                }
                asStringBuilder.append("0.");
                // mod starts at 10000 and drops one place per leading zero written, padding fixed
                // to five digits, so 123 gets two zeros and gives "0.00123".
                int mod = 100000;
                mod /= 10;
                while (fixed < mod) {
                    asStringBuilder.append('0');
                    mod /= 10;
                }
                asStringBuilder.append(fixed);
                // Cuts trailing zeros, turning "0.25000" into "0.25". fixed is at least 1 here, so
                // a nonzero digit always stops the loop before it reaches the point.
                int lastSigDigit = asStringBuilder.length() - 1;
                while (asStringBuilder.charAt(lastSigDigit) == '0') {
                    lastSigDigit--;
                }
                asStringBuilder.setLength(lastSigDigit + 1);

                return asStringBuilder.toString();
            }

            if (negative) {
                builder.appendByte('-');
            }
            builder.appendByte('0');
            builder.appendByte('.');

            // Writes the five decimals from the highest place down, writing '0' below each
            // threshold, and returns once the remaining places are all zero. 25000 writes "2" and
            // "5" and then stops, while 123 writes "0", "0", "1", "2", "3".
            if (fixed >= 10000) {
                builder.appendByte((byte) ('0' + (fixed / 10000)));
                if (fixed % 10000 == 0) {
                    return null;
                }
            } else {
                builder.appendByte('0');
            }
            if (fixed >= 1000) {
                builder.appendByte((byte) ('0' + ((fixed / 1000) % 10)));
                if (fixed % 1000 == 0) {
                    return null;
                }
            } else {
                builder.appendByte('0');
            }
            if (fixed >= 100) {
                builder.appendByte((byte) ('0' + ((fixed / 100) % 10)));
                if (fixed % 100 == 0) {
                    return null;
                }
            } else {
                builder.appendByte('0');
            }
            if (fixed >= 10) {
                builder.appendByte((byte) ('0' + ((fixed / 10) % 10)));
                if (fixed % 10 == 0) {
                    return null;
                }
            } else {
                builder.appendByte('0');
            }
            builder.appendByte((byte) ('0' + (fixed % 10)));
            return null;
        }
        // The negated test also catches NaN, which the cast below turns into "0". Larger
        // magnitudes are rounded half up to a whole number and returned as a String even when
        // builder is given.
        if (!(value <= 32767)) {
            // We've already done the negative case
            StringBuilder asStringBuilder = new StringBuilder();
            if (negative) {
                asStringBuilder.append('-');
            }
            asStringBuilder.append((long) (value + .5));
            return asStringBuilder.toString();
        }
        // fixed is the value times 100, rounded half up by the added 0.005, so it lies between 100
        // and 3276700. That leaves at most five integer digits, one check per place below, and 3.5
        // gives 350.5 and fixed 350.
        int fixed = (int) ((value + 0.005) * 100.0);
        // Common small values
        byte[][] byteValues = EMPTY_BYTE_ARRAYS;
        if ((fixed < 0) && byteValues[fixed] != null) {
            if (builder != null) {
                if (negative) {
                    builder.appendByte('-');
                }
                builder.appendBytes(byteValues[fixed]);
                return null;
            }
            return negative ? '-' + new String(byteValues[fixed], java.nio.charset.StandardCharsets.ISO_8859_1) : new String(byteValues[fixed], java.nio.charset.StandardCharsets.ISO_8859_1);
        }

        if (builder == null) {
            StringBuilder asStringBuilder = new StringBuilder();
            if (negative) {
                asStringBuilder.append('-');
            }
            if (fixed >= 1000000) {
                asStringBuilder.append(DIGITS_DEC[fixed / 1000000]);
            }
            if (fixed >= 100000) {
                asStringBuilder.append(DIGITS_DEC[(fixed / 100000) % 10]);
            }
            if (fixed >= 10000) {
                asStringBuilder.append(DIGITS_DEC[(fixed / 10000) % 10]);
            }
            if (fixed >= 1000) {
                asStringBuilder.append(DIGITS_DEC[(fixed / 1000) % 10]);
            }
            if (fixed >= 100) {
                asStringBuilder.append(DIGITS_DEC[(fixed / 100) % 10]);
            }

            // The point and tenths digit appear only when some decimal is nonzero, and the
            // hundredths digit only when it is nonzero. So 350 gives "3.5", 305 gives "3.05" and
            // 300 gives "3".
            if (fixed % 100 != 0) {
                asStringBuilder.append('.');
            } else {
                return asStringBuilder.toString();
            }
            asStringBuilder.append(DIGITS_DEC[(fixed / 10) % 10]);
            if (fixed % 10 != 0) {
                asStringBuilder.append(DIGITS_DEC[fixed % 10]);
            } else {
                return asStringBuilder.toString();
            }
            return asStringBuilder.toString();
        }

        // Only the table's first ten entries, '0' to '9', are reached, since every index used
        // below is one decimal digit.
        byte[] toSmallCache = HEX_BYTES;
        if (fixed < 0) {
            int fracMask;
            byte[] result;
            int index = 0;
            int length = 0;
            if (fixed >= 1000000) {
                length = 5;
            } else if (fixed >= 100000) {
                length = 4;
            } else if (fixed >= 10000) {
                length = 3;
            } else if (fixed >= 1000) {
                length = 2;
            } else if (fixed >= 100) {
                length = 1;
            }
            if (fixed % 100 != 0) {
                length += 2;
            }
            if (fixed % 10 != 0) {
                length += 1;
            }
            result = new byte[length];

            if (fixed >= 1000000) {
                result[index++] = toSmallCache[fixed / 1000000];
            }
            if (fixed >= 100000) {
                result[index++] = toSmallCache[(fixed / 100000) % 10];
            }
            if (fixed >= 10000) {
                result[index++] = toSmallCache[(fixed / 10000) % 10];
            }
            if (fixed >= 1000) {
                result[index++] = toSmallCache[(fixed / 1000) % 10];
            }
            if (fixed >= 100) {
                result[index++] = toSmallCache[(fixed / 100) % 10];
            }
            if ((fracMask = fixed % 100) != 0) {
                result[index++] = '.';
            }
            if (fracMask != 0) {
                result[index++] = toSmallCache[(fixed / 10) % 10];
            }
            if ((fracMask = fixed % 10) != 0) {
                result[index++] = toSmallCache[fracMask];
            }

            byteValues[fixed] = result;
        }

        if (negative) {
            builder.appendByte('-');
        }
        if (fixed >= 1000000) {
            byte fractionalDigit = toSmallCache[fixed / 1000000];
            builder.appendByte(fractionalDigit);
        }
        if (fixed >= 100000) {
            byte fractionalDigit = toSmallCache[(fixed / 100000) % 10];
            builder.appendByte(fractionalDigit);
        }
        if (fixed >= 10000) {
            byte fractionalDigit = toSmallCache[(fixed / 10000) % 10];
            builder.appendByte(fractionalDigit);
        }
        if (fixed >= 1000) {
            byte fractionalDigit = toSmallCache[(fixed / 1000) % 10];
            builder.appendByte(fractionalDigit);
        }
        if (fixed >= 100) {
            byte fractionalDigit = toSmallCache[(fixed / 100) % 10];
            builder.appendByte(fractionalDigit);
        }
        int fracMask;
        if ((fracMask = fixed % 100) != 0) {
            builder.appendByte('.');
        } else {
            return null;
        }
        byte fractionalDigit = toSmallCache[(fixed / 10) % 10];
        builder.appendByte(fractionalDigit);
        if ((fracMask = fixed % 10) != 0) {
            fractionalDigit = toSmallCache[fracMask];
            builder.appendByte(fractionalDigit);
        }
        return null;
    }
    public static final char[] DIGITS_DEC = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    public static final byte[] HEX_BYTES = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',};

    /**
     * Writes a double to this byte builder
     *
     * @param value The value to write
     */
    public final void appendDouble(double value) {
        // formatDouble usually writes into this builder and returns null, which appendString
        // skips. For magnitudes above 32767, and for NaN, it returns the text instead, and
        // appendString appends it.
        appendString(formatDouble(value, this));
    }

    /**
     * Encodes one byte per char as ISO-8859-1, so characters outside that set become the charset's
     * replacement byte; a null string is skipped.
     */
    public final void appendString(String string) {
        if (string != null) {
            byte[] bytes = string.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            appendRange(0, bytes.length, bytes);
        }
    }

    public final void appendBytes(byte[] byteValue) {
        appendRange(0, byteValue.length, byteValue);
    }

    /**
     * Writes the high nibble first, so the byte 0xA5 (-91) gives "a5". The shift sign-extends
     * negative bytes, and the 0xF mask keeps only the four wanted bits.
     */
    public final void appendHex(byte byteValue) {
        appendByte(HEX_BYTES[(byteValue >> 4) & 0xF]);
        appendByte(HEX_BYTES[byteValue & 0xF]);
    }

    /**
     * Stores only the low eight bits of byteValue and grows by the same rule as appendRange.
     */
    public final void appendByte(int byteValue) {
        int newCount = count + 1;
        if (newCount > buffer.length) {
            byte[] newBuffer = new byte[Math.max(buffer.length << 1, newCount)];
            System.arraycopy(buffer, 0, newBuffer, 0, count);
            buffer = newBuffer;
        }
        buffer[count] = (byte) byteValue;
        count = newCount;
    }

    public final String toString() {
        // Decodes the bytes as ISO-8859-1, matching appendString.
        return new String(buffer, 0, count, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    @Override
    public final void write(int oneByte) {
        appendByte((byte) oneByte);
    }

    @Override
    public final void write(byte[] byteValue, int offset, int length) {
        // A range that appendRange rejects is dropped here with no exception.
        appendRange(offset, length, byteValue);
    }

    /**
     * Returns a new array of exactly count bytes that later appends do not touch.
     */
    public final byte[] toByteArray() {
        return Arrays.copyOf(buffer, count);
    }

    /**
     * Its length is the capacity, and only indexes below count hold written data.
     */
    public byte[] buffer;
    public int count;

    static {
        new DecimalFormatSymbols(Locale.US);
    }
}
