/*
 * Forms a backward-linked chain of characters in which each node carries the running encoded byte
 * total up to and including itself.
 */
package unnamed;

public final class TextWrapNode {
    public final char character;

    public final int styleIndex;

    public final TextWrapNode previous;

    public final int totalLength;

    public TextWrapNode(char character, EncoderTable encoders, int styleIndex, TextWrapNode previous, int replacement) {
        // A character equal to replacement is stored as a fixed marker character, and that marker
        // is counted as one byte.
        this.character = character == replacement ? '\u03e8' : character;
        this.styleIndex = styleIndex;
        this.previous = previous;
        // Other characters are encoded with the charset of the chosen style; for example, 'A' in
        // ISO-8859-1 costs 1 byte.
        int bytesNeeded = this.character == '\u03e8' ? 1 : TextConcat.concatChar("", character).getBytes(encoders.encoders[styleIndex].charset()).length;
        int prevBinding = previous == null ? 0 : previous.styleIndex;
        // A style change adds 3 bytes, and a first node compares against style 0, so 'A' in style
        // 1 with no predecessor totals 4.
        if (prevBinding != styleIndex) {
            bytesNeeded += 3;
        }
        this.totalLength = previous != null ? bytesNeeded + previous.totalLength : bytesNeeded;
    }
}
