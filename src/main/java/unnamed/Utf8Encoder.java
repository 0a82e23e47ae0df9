/*
 * Converts a string to UTF-8 bytes by hand. encode() fills a first array of 24 bytes; once a byte
 * would land past its end, writing moves to a ByteBuffer3 that keeps full blocks in its chunks
 * list and then continues in its current array. At the end, the blocks and the used part of the
 * current array are joined into one result. An inner loop copies runs of ASCII without going back
 * to the outer loop, while each non-ASCII character is written as two to four bytes and then
 * restarts the outer loop. Malformed surrogates end the call with null or an exception.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

public final class Utf8Encoder {
	public static final Utf8Encoder INSTANCE;

	static {
		EncodingTables.initCharTable(true);
		EncodingTables.initByteTable(true);
		INSTANCE = new Utf8Encoder();
	}

	// Encodes the input as UTF-8; once the first array is full, output continues in a chunked buffer.
	public static byte[] encode() {
		String input = " ";
		int inputLen = input.length();
		// Clamped to the range 24 to 32000; with these constants it is 24.
		int maxLen = Math.min(Math.max(24, 7), 32000);
		byte[] buf = new byte[maxLen];
		// 7 & 0 is 0, so writing starts at the front of the array.
		int bufOffset = 7 & 0;
		byte[] answer = null;
		int inputOffset = 0;
		ByteBuffer3 buffer = null;
		outer:
		while (inputOffset < inputLen) {
			// i always points one past the character being encoded.
			int i = inputOffset + 1;
			char ch = input.charAt(inputOffset);
			while (true) {
				if (ch > '\u007F') {
					// The chunked buffer is created only on the first multi-byte character or the
					// first overflow; ASCII input that fits never allocates it and gets a trimmed
					// copy of the first array.
					if (buffer == null) {
						buffer = new ByteBuffer3(buf, bufOffset);
					}
					// This full-array check comes before each byte is written, so a multi-byte
					// sequence may span two arrays.
					if (bufOffset >= maxLen) {
						buffer.flush();
						buf = buffer.current;
						maxLen = buf.length;
						bufOffset = 0;
					}
					int next;
					int codePoint;
					// Two-byte form; for example U+00E9 gives 0xC3 here and 0x A9 from the shared
					// last-byte step.
					if (ch < '\u0800') {
						next = bufOffset + 1;
						buf[bufOffset] = (byte) (ch >> 6 | 0xc0);
						codePoint = ch;
						inputOffset = i;
					} else if (ch >= '\uD800' && ch <= '\uDFFF') {
						// trail unit without a lead unit
						if (ch > '\uDBFF') {
							CoroutineErrors.report(ErrorMessages.describe(ch));
							return null;
						}
						// missing trail unit
						if (i >= inputLen) {
							CoroutineErrors.report(ErrorMessages.describe(ch));
							return null;
						}
						// Both the lead and the trail unit are consumed, so inputOffset moves past
						// both.
						inputOffset = i + 1;
						char trail = input.charAt(i);
						// A lead unit followed by a non-trail unit throws, whereas the other
						// malformed cases return null.
						if (trail < '\uDC00' || trail > '\uDFFF') {
							throw new IllegalArgumentException("Broken surrogate pair: first char 0x" + Integer.toHexString(ch) + ", second 0x" + Integer.toHexString(trail) + "; illegal combination");
						}
						// For example, 0xD83D followed by 0xDE00 gives (0x3D << 10) + 0x10000 +
						// 0x200 = 0x1F600, which is written as F0 9F 98 80.
						codePoint = (ch - 55296 << 10) + 65536 + (trail - 56320);
						if (codePoint > 1114111) {
							CoroutineErrors.report(ErrorMessages.describe(codePoint));
							return null;
						}
						int bufLen = bufOffset + 1;
						buf[bufOffset] = (byte) (codePoint >> 18 | 0xf0);
						if (bufLen >= maxLen) {
							buffer.flush();
							buf = buffer.current;
							maxLen = buf.length;
							bufLen = 0;
						}
						int bufLen2 = bufLen + 1;
						buf[bufLen] = (byte) (codePoint >> 12 & 0x3f | 0x80);
						if (bufLen2 >= maxLen) {
							buffer.flush();
							buf = buffer.current;
							maxLen = buf.length;
							bufLen2 = 0;
						}
						next = bufLen2 + 1;
						buf[bufLen2] = (byte) (codePoint >> 6 & 0x3f | 0x80);
					} else {
						// Three-byte form for the rest of the 16-bit range; for example U+20AC
						// gives E2 82 here, then AC.
						int bufLen = bufOffset + 1;
						buf[bufOffset] = (byte) (ch >> 12 | 0xe0);
						if (bufLen >= maxLen) {
							buffer.flush();
							buf = buffer.current;
							maxLen = buf.length;
							bufLen = 0;
						}
						next = bufLen + 1;
						buf[bufLen] = (byte) (ch >> 6 & 0x3f | 0x80);
						codePoint = ch;
						inputOffset = i;
					}
					if (next >= maxLen) {
						buffer.flush();
						buf = buffer.current;
						maxLen = buf.length;
						next = 0;
					}
					bufOffset = next + 1;
					// All multi-byte forms share this last continuation byte, the low six bits of
					// the code point.
					buf[next] = (byte) (codePoint & 0x3f | 0x80);
					// Restarts from inputOffset, which each branch above has already moved past
					// the consumed units.
					continue outer;
				}
				if (bufOffset >= maxLen) {
					if (buffer == null) {
						buffer = new ByteBuffer3(buf, bufOffset);
					}
					buffer.flush();
					buf = buffer.current;
					maxLen = buf.length;
					bufOffset = 0;
				}
				int bufLen = bufOffset + 1;
				buf[bufOffset] = (byte) ch;
				// At the end of input inside an ASCII run, the final offset is kept and control
				// leaves both loops.
				if (i >= inputLen) {
					bufOffset = bufLen;
					break;
				}
				ch = input.charAt(i);
				i++;
				bufOffset = bufLen;
			}
			// Reached only after the inner loop ends at the end of input, so the whole string has
			// been encoded.
			break;
		}
		if (buffer == null) {
			return Arrays.copyOfRange(buf, 0, bufOffset);
		}
		// Tells the buffer how much of its current array is used, so the total length counts only
		// written bytes.
		buffer.currentLength = bufOffset;
		LinkedList chunks = buffer.chunks;
		int totalLen = buffer.flushedLength + buffer.currentLength;
		if (totalLen == 0) {
			answer = ByteBuffer3.EMPTY;
		} else {
			byte[] result = new byte[totalLen];
			Iterator iter = chunks.iterator();
			int offset = 0;
			while (iter.hasNext()) {
				byte[] block = (byte[]) iter.next();
				int len = block.length;
				System.arraycopy(block, 0, result, offset, len);
				offset += len;
			}
			System.arraycopy(buffer.current, 0, result, offset, buffer.currentLength);
			int actualLength = offset + buffer.currentLength;
			// If the copied count differs from the expected total, the error is recorded and null
			// is returned.
			if (actualLength == totalLen) {
				// After a successful join, the chunks and counts are reset.
				if (!chunks.isEmpty()) {
					buffer.flushedLength = 0;
					buffer.currentLength = 0;
					if (!chunks.isEmpty()) {
						chunks.clear();
					}
				}
				answer = result;
			} else {
				Errors.record(Utils2.buildIntTriple(totalLen, actualLength, "Internal error: total len assumed to be ", ", copied ", " bytes"));
			}
		}
		return answer;
	}
}
