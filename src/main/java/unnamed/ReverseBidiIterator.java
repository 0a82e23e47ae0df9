package unnamed;

/**
 * Walks a CharSequence backwards from the current index, returning the bidi directionality
 * of each preceding character or code point.
 */
public final class ReverseBidiIterator {
    public int index;
    public final int length;
    public final CharSequence text;
    public char currentChar;
    // Cached directionality for characters below U+0700.
    public static final byte[] directionalityTable = new byte[1792];

    static {
        for (int i = 0; i < directionalityTable.length; i++) {
            directionalityTable[i] = Character.getDirectionality(i);
        }
    }

    public ReverseBidiIterator(CharSequence text) {
        this.text = text;
        length = text.length();
    }

    /**
     * Returns the bidi directionality of the character or code point before the current index
     * and moves the index back past it.
     */
    public final byte previousDirectionality() {
        // index must be above 0 before this call; at 0, charAt(-1) throws.
        currentChar = text.charAt(index - 1);
        byte result;
        // A low surrogate is read together with its high surrogate as one code point, moving back
        // two chars. An unpaired low surrogate moves back one.
        if (Character.isLowSurrogate(currentChar)) {
            int codePoint = Character.codePointBefore(text, index);
            index -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }

        --index;
        // Chars below 1792 use the cached table; all others are computed.
        result = currentChar < 1792 ? directionalityTable[currentChar] :
                Character.getDirectionality(currentChar);
        return result;
    }

}
