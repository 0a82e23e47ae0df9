/*
 * Tokenizes JSON from a char array that is refilled in place from a stream reader. The scanning
 * methods share the position cursor. When an index reaches the buffered end they call
 * prefetchOrEnd, which runs ensureBuffered and fillBuffer to slide the unread tail to the front
 * and read more. After the stream ends, scanners report end of input by setting position to -1.
 */
package unnamed;

public class CharBufferJsonReader extends JsonLexerBase {
    public final BackupManager source;
    public final char[] buffer;
    /**
     * ensureBuffered refills once this many unread chars or fewer remain. It becomes -1 at end of
     * stream, and because the unread count is never negative, refilling then stops.
     */
    public int bufferLimit;
    public final CharArraySequence charBuffer;

    public CharBufferJsonReader(BackupManager backupManager, char[] cArr) {
        this.source = backupManager;
        this.buffer = cArr;
        this.bufferLimit = 128;
        this.charBuffer = new CharArraySequence(cArr);
        fillBuffer(0);
    }

    @Override
    public int skipWhitespace() {
        int i = this.position;
        while (true) {
            i = prefetchOrEnd(i);
            if (i == -1) {
                break;
            }
            char c = this.charBuffer.chars[i];
            if (c != ' ' && c != '\n' && c != '\r' && c != '\t') {
                break;
            }
            i++;
        }
        this.position = i;
        return i;
    }

    @Override
    public final String substring(int i, int i2) {
        CharArraySequence charArraySequence = this.charBuffer;
        int min = Math.min(i2, charArraySequence.end);
        return TextUtil.charsToString(charArraySequence.chars, i, min);
    }

    public final void fillBuffer(int i) {
        CharArraySequence charArraySequence = this.charBuffer;
        char[] cArr = charArraySequence.chars;
        // move the unread chars to the front of the buffer
        if (i != 0) {
            // Keeps the i chars from position onward; e.g. position 16300 with i 84 copies chars
            // 16300 to 16383 into 0 to 83, and reading resumes at index 84.
            int i2 = this.position;
            System.arraycopy(cArr, i2, cArr, 0, i2 + i - i2);
        }
        int end = charArraySequence.end;
        int read;
        for (; i != end; i += read) {
            BackupManager backupManager = this.source;
            read = ((StreamCharReader) backupManager.delegate).read(cArr, i, end - i);
            // At end of stream the buffered end shrinks to the chars actually read, and a
            // bufferLimit of -1 keeps ensureBuffered from trying again.
            if (read == -1) {
                charArraySequence.end = Math.min(charArraySequence.chars.length, i);
                this.bufferLimit = -1;
                break;
            }
        }
        // Kept chars now start at index 0, so indexes taken before the refill no longer point at
        // the same chars.
        this.position = 0;
    }

    public final void releaseBuffer() {
        CharArrayPool pool = EmptySingleton.INSTANCE;
        char[] cArr = this.buffer;
        // Only a 16384-char array goes back to the pool; any other size throws
        // IllegalArgumentException.
        if (cArr.length != 16384) {
            String str = "Inconsistent internal invariant: unexpected array size " + cArr.length;
            throw new IllegalArgumentException(str.toString());
        }
        pool.recycle(cArr);
    }

    @Override
    public final void appendRange(int i, int i2) {
        ((StringBuilder) escapedBuilder).append(this.charBuffer.chars, i, i2 - i);
    }

    @Override
    public boolean canConsumeValue() {
        ensureBuffered();
        int i = this.position;
        while (true) {
            i = prefetchOrEnd(i);
            if (i == -1) {
                break;
            }
            char c = this.charBuffer.chars[i];
            if (c != ' ' && c != '\n' && c != '\r' && c != '\t') {
                this.position = i;
                // The first non-whitespace char is left unconsumed, and isValueStart decides
                // whether it can begin a value.
                return JsonLexerBase.isValueStart(c);
            }
            i++;
        }
        this.position = i;
        return false;
    }

    @Override
    public final String consumeKeyString() {
        expectToken('\"');
        int i = this.position;
        CharArraySequence charArraySequence = this.charBuffer;
        int i2 = charArraySequence.end;
        char[] cArr = charArraySequence.chars;
        int i3 = i;
        while (true) {
            // Searches only the chars already buffered; no refill happens in this loop.
            if (i3 >= i2) {
                i3 = -1;
                break;
            }
            if (cArr[i3] == '\"') {
                break;
            }
            i3++;
        }
        if (i3 == -1) {
            // No closing quote is buffered, so consumeStringRest decodes the key and may refill. A
            // -1 here means input ended right after the opening quote, which fails.
            int z = prefetchOrEnd(i);
            if (z == -1) {
                JsonLexerBase.failExpected(this, (byte) 1);
                throw null;
            }
            return consumeStringRest(charArraySequence, this.position, z);
        }
        for (int i4 = i; i4 < i3; i4++) {
            // An escape before the closing quote hands decoding to consumeStringRest, starting
            // from that backslash.
            if (cArr[i4] == '\\') {
                return consumeStringRest(charArraySequence, this.position, i4);
            }
        }
        // A plain key returns the chars between the quotes and moves past the closing one; e.g.
        // input "id":1 gives id, with position 4.
        this.position = i3 + 1;
        return TextUtil.charsToString(cArr, i, Math.min(i3, charArraySequence.end));
    }

    @Override
    public byte consumeNextToken() {
        ensureBuffered();
        int i = this.position;
        while (true) {
            int z = prefetchOrEnd(i);
            if (z == -1) {
                this.position = z;
                // Token 10 marks end of input, with position left at -1.
                return (byte) 10;
            }
            char[] cArr = this.charBuffer.chars;
            i = z + 1;
            byte h = BackupNameParser.tokenClass(cArr[z]);
            // Chars of class 3 are skipped; position ends just past the char whose class is
            // returned.
            if (h != 3) {
                this.position = i;
                return h;
            }
        }
    }

    @Override
    public void expectToken(char c) {
        ensureBuffered();
        int i = this.position;
        while (true) {
            int z = prefetchOrEnd(i);
            if (z == -1) {
                this.position = z;
                failUnexpectedToken(c);
                throw null;
            }
            char[] cArr = this.charBuffer.chars;
            i = z + 1;
            char c2 = cArr[z];
            if (c2 != ' ' && c2 != '\n' && c2 != '\r' && c2 != '\t') {
                this.position = i;
                if (c2 != c) {
                    failUnexpectedToken(c);
                    throw null;
                }
                return;
            }
        }
    }

    @Override
    public final void ensureBuffered() {
        int i = this.position;
        int i2 = this.charBuffer.end - i;
        if (i2 > this.bufferLimit) {
            return;
        }
        fillBuffer(i2);
    }

    @Override
    public final CharSequence getSource() {
        return this.charBuffer;
    }

    @Override
    public final String peekMatchingValue(String str) {
        return null;
    }

    @Override
    public final int prefetchOrEnd(int i) {
        CharArraySequence charArraySequence = this.charBuffer;
        if (i < charArraySequence.end) {
            return i;
        }
        // Past the end, a refill from i is tried. fillBuffer resets position to 0, so a 0 with
        // non-empty data means new chars start there; any other result is end of input.
        this.position = i;
        ensureBuffered();
        int i2 = this.position;
        if (i2 != 0 || charArraySequence.length() == 0) {
            return -1;
        }
        return i2;
    }
}
