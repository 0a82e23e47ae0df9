/*
 * Contract pairing a boolean filter over text, two ints and an EmojiGlyph with a getResult
 * accessor.
 */
package unnamed;

public interface TextFilter
{
    boolean filter(final CharSequence p0, final int p1, final int p2, final EmojiGlyph glyph);
    
    Object getResult();
}
