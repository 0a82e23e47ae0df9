/*
 * Converts between Java strings and UTF-8 bytes for the o base type. The encoder writes into out
 * from offset, never past offset + length, and returns an end index. The decoder builds a String
 * from size bytes starting at index. Malformed input to either decoder throws the exception from
 * ur1.d().
 */
package unnamed;

import ads_mobile_sdk.o;
import ads_mobile_sdk.ur1;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

// Kind 0 converts UTF-8 by hand; every other kind goes through the JDK charset.
public class Utf8Codec extends o {
    public final int kind;

    public Utf8Codec(int kind) {
        this.kind = kind;
    }

    /**
     * Returns an end index, not a count: encoding "héllo" at offset 2 writes six bytes and returns
     * 8.
     */
    @Override
    public final int a(String in, byte[] out, int offset, int length) {
        switch (kind) {
            case 0:
                int utf16Length = in.length();
                // j is the exclusive end of the writable region.
                int j = offset + length;
                int i = 0;
                char c;
                // Fast path for a leading run of ASCII characters
                for (; i < utf16Length && i + offset < j && (c = in.charAt(i)) < 0x80; ++i) {
                    out[offset + i] = (byte) c;
                }
                if (i == utf16Length) {
                    return offset + utf16Length;
                }

                // The general loop resumes at the first non-ASCII char, or at the first unwritten
                // char if space ran out.
                int pos = offset + i;
                for (; i < utf16Length; i++) {
                    c = in.charAt(i);
                    if (c < 0x80 && pos < j) {
                        out[pos++] = (byte) c;
                    } else if (c < 0x800 && pos <= j - 2) { // 11 bits, two UTF-8 bytes
                        // 0xF << 6 is 0x3C0, and the byte cast keeps 0xC0, the two-byte lead
                        // marker; é (0xE9) becomes 0xC3 0xA9.
                        out[pos++] = (byte) ((0xF << 6) | (c >>> 6));
                        out[pos++] = (byte) (0x80 | (0x3F & c));
                    } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c) && pos <= j - 3) {
                        // Maximum single-char code point is 0xFFFF, 16 bits, three UTF-8 bytes
                        out[pos++] = (byte) ((0xF << 5) | (c >>> 12));
                        // The lead's 0xF << 5 keeps 0xE0 after the cast, and each continuation
                        // byte carries six bits under 0x80; € (0x20AC) becomes 0xE2 0x82 0xAC.
                        out[pos++] = (byte) (0x80 | (0x3F & (c >>> 6)));
                        out[pos++] = (byte) (0x80 | (0x3F & c));
                    } else if (pos <= j - 4) {
                        // There must be at least two chars for a surrogate pair, c and ip1
                        i++;
                        char ip1;
                        // i already points at the low half, so the loop increment steps past the
                        // whole pair. A lone surrogate hands the entire input from offset to o.b,
                        // and its result is returned.
                        if (i == in.length() || !Character.isSurrogatePair(c, ip1 = in.charAt(i))) {
                            return o.b(in, out, offset, length);
                        }
                        int codePoint = Character.toCodePoint(c, ip1);
                        // 0xF << 4 is 0xF0, the four-byte lead; U+1F600 becomes 0xF0 0x9F 0x98
                        // 0x80.
                        out[pos++] = (byte) ((0xF << 4) | (codePoint >>> 18));
                        out[pos++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
                        out[pos++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
                        out[pos++] = (byte) (0x80 | (0x3F & codePoint));
                    } else {
                        // An unpaired surrogate goes to the fallback encoder instead of failing on space
                        if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
                            // A valid pair here only lacked room, so it reaches the exception, as
                            // does any other char without space.
                            if (i + 1 == in.length() || !Character.isSurrogatePair(c, in.charAt(i + 1))) {
                                return o.b(in, out, offset, length);
                            }
                        }
                        throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer"
                                + " to encode UTF-8 string");
                    }
                }
                return pos;

            default:
                return o.b(in, out, offset, length);
        }
    }

    @Override
    public final String a(int index, int size, byte[] bytes) throws ur1 {
        switch (kind) {
            case 0:
                String str = null;

                // ORing the three values gives a negative result if any one is negative, so a
                // single test checks index, size and the bytes left after them. Index 8 and size 4
                // in a 10-byte array give -2, so the method logs and returns null.
                if ((index | size | bytes.length - index - size) >= 0) {
                    int limit = index + size;
                    // size chars always suffice, because no sequence yields more chars than bytes.
                    char[] resultArr = new char[size];
                    int resultPos = 0;

                    // Fast path for a leading run of ASCII bytes
                    while (index < limit) {
                        byte b = bytes[index];
                        if (b < 0) {
                            break;
                        }
                        index++;
                        resultArr[resultPos++] = (char) b;
                    }

                    while (index < limit) {
                        int next = index + 1;
                        byte b = bytes[index];
                        if (b >= 0) {
                            resultArr[resultPos++] = (char) b;
                            index = next;
                            while (index < limit) {
                                byte b1 = bytes[index];
                                if (b1 < 0) {
                                    break;
                                }
                                index++;
                                resultArr[resultPos++] = (char) b1;
                            }
                        } else if (b < -32) {
                            // Two-byte sequence
                            if (next >= limit) {
                                throw ur1.d();
                            }
                            index += 2;
                            byte b1 = bytes[next];
                            // In signed bytes, -32 is 0xE0 and -62 is 0xC2. Two-byte leads must be
                            // 0xC2 to 0xDF, which rejects overlong 0xC0 and 0xC1 and bare
                            // continuation bytes.
                            if (b < -62 || Utf8Bytes.isNotTrailingByte(b1)) {
                                throw ur1.d();
                            }
                            resultArr[resultPos++] = (char) ((b1 & 0x3F) | (b & 0x1F) << 6);
                        } else if (b < -16) {
                            // Three-byte sequence
                            if (next >= limit - 1) {
                                throw ur1.d();
                            }
                            byte b1 = bytes[next];
                            byte b2 = bytes[index + 2];
                            index += 3;
                            // Lead 0xE0 (-32) needs a second byte of at least 0xA0 (-96) to avoid
                            // overlong forms. Lead 0xED (-19) needs a second byte below 0xA0, so
                            // the surrogates U+D800 to U+DFFF are never produced.
                            if (Utf8Bytes.isNotTrailingByte(b1) || (b == -32 && b1 < -96) || (b == -19 && b1 >= -96)
                                    || Utf8Bytes.isNotTrailingByte(b2)) {
                                throw ur1.d();
                            }
                            resultArr[resultPos++] = (char) ((b1 & 0x3F) << 6 | (b & 0xF) << 12 | (b2 & 0x3F));
                        } else {
                            // Four-byte sequence, stored as a surrogate pair
                            if (next >= limit - 2) {
                                throw ur1.d();
                            }
                            byte b2 = bytes[next];
                            byte b3 = bytes[index + 2];
                            byte b4 = bytes[index + 3];
                            index += 4;
                            // The sum lies in [0, 2^30) only for leads 0xF0 to 0xF4 whose code
                            // point falls in U+10000 to U+10FFFF. Lead 0xF0 with 0x8F gives -1 and
                            // is rejected, and so is 0xF4 with 0x90 or higher, and any lead from
                            // 0xF5 up.
                            if (Utf8Bytes.isNotTrailingByte(b2) || ((b2 + 112 + (b << 28)) >> 30) != 0
                                    || Utf8Bytes.isNotTrailingByte(b3) || Utf8Bytes.isNotTrailingByte(b4)) {
                                throw ur1.d();
                            }
                            int codePoint = (b2 & 0x3F) << 12 | (b & 7) << 18 | (b3 & 0x3F) << 6 | (b4 & 0x3F);
                            // 55232 is 0xD800 minus 0x40, which absorbs the 0x10000 offset, and
                            // 56320 is 0xDC00; U+1F600 yields 0xD83D 0xDE00.
                            resultArr[resultPos] = (char) ((codePoint >>> 10) + 55232);
                            resultArr[resultPos + 1] = (char) ((codePoint & 0x3FF) + 56320);
                            resultPos += 2;
                        }
                    }
                    str = new String(resultArr, 0, resultPos);
                } else {
                    ErrorLogger2.log("buffer length=%d, index=%d, size=%d", new Object[]{bytes.length, index, size});
                }
                return str;

            default:
                // This String constructor checks the bounds itself and throws
                // IndexOutOfBoundsException for a bad range.
                String decodedString = new String(bytes, index, size, StandardCharsets.UTF_8);
                // U+FFFD may mark malformed input; re-encoding tells it apart from a literal one
                if (decodedString.indexOf('\uFFFD') >= 0 &&
                        !Arrays.equals(decodedString.getBytes(StandardCharsets.UTF_8), Arrays.copyOfRange(bytes, index, index + size))) {
                    throw ur1.d();
                }
                return decodedString;
        }
    }

    @Override
    public final boolean a_9() {
        switch (kind) {
            case 0:
                return false;

            default:
                return true;
        }
    }
}
