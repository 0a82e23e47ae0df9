/*
 * Holds the running state of a Data Matrix encoding pass: the message as ISO-8859-1 characters, a
 * read position, the codewords written so far and the chosen symbol size. Callers read through
 * currentChar while hasMoreCharacters holds, append codewords, and call updateSymbolInfo as the
 * codeword count grows.
 */
package unnamed;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class EncoderContext {
	public final String msg;
	public SymbolShapeHint shape;
	public final StringBuilder codewords;
	public int pos;
	public int newEncoding;
	public SymbolSizeInfo symbolInfo;
	public int skipAtEnd;

	public EncoderContext(String msg) {
		Charset encoding = StandardCharsets.ISO_8859_1;
		byte[] bytes = msg.getBytes(encoding);
		StringBuilder sb = new StringBuilder(bytes.length);
		int i = 0;
		// ISO-8859-1 gives one byte per character, so the index i also lines up with the original
		// string.
		for (int length = bytes.length; i < length; ++i) {
			char ch = (char) (bytes[i] & '\u00ff');
			// A '?' that was not in the input marks a character the charset could not encode.
			if (ch == '?' && msg.charAt(i) != '?') {
				CoroutineErrors.fail("Message contains characters outside ISO-8859-1 encoding.");
				throw null;
			}
			sb.append(ch);
		}
		this.msg = sb.toString();
		this.shape = SymbolShapeHint.FORCE_NONE;
		this.codewords = new StringBuilder(msg.length());
		this.newEncoding = -1;
	}

	public final char currentChar() {
		return this.msg.charAt(this.pos);
	}

	public final boolean hasMoreCharacters() {
		// The last skipAtEnd characters are excluded; with skipAtEnd 2 and a 10-character message,
		// reading stops before position 8.
		return this.pos < this.msg.length() - this.skipAtEnd;
	}

	public final void updateSymbolInfo(int codewordCount) {
		SymbolSizeInfo info = this.symbolInfo;
		// The size is looked up only when none is set yet or the count no longer fits the current
		// capacity.
		if (info == null || codewordCount > info.dataCapacity) {
			this.symbolInfo = SymbolSizeInfo.lookup(codewordCount, this.shape);
		}
	}

	public final void appendCodeword(char ch) {
		this.codewords.append(ch);
	}
}
