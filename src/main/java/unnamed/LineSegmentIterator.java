package unnamed;

/**
 * Text segment iterator over paragraphs, i.e. runs of text separated by newlines.
 */
public final class LineSegmentIterator extends ComponentBase {

  public static LineSegmentIterator instance;

  /** Whether a paragraph ends at the given offset. */
  public final boolean isLineEnd(int offset) {
    // "ab\ncd" ends paragraphs at offsets 2 and 5. Offset 0 and a blank line never end one.
    return offset > 0
        && getText().charAt(offset - 1) != '\n'
        && (offset == getText().length() || getText().charAt(offset) == '\n');
  }
  @Override
  public final int[] getSpanOffsets(int position) {
    int length = getText().length();
    // An empty text or a position at or past the end returns null; a negative position starts at
    // 0.
    if (length > 0 && position < length) {
      if (position < 0) position = 0;
      // skip initial blank lines
      for (; position < length; position++) {
        // Leading newlines are skipped.
        if (getText().charAt(position) == '\n'
            && (getText().charAt(position) == '\n'
            || (position != 0 && getText().charAt(position - 1) != '\n'))) continue;
        break;
      }
      // if there's a line remaining, skip over until
      // we find at line end or the end of the text
      if (position < length) {
        int start = position;
        while (position++ < length - 1) {
          if (isLineEnd(position)) break;
        }
        // For "\nab\ncd" at position 0 this returns (1, 3): start inclusive, end exclusive.
        return setSpanPair(start, position);
      }
    }
    return null;
  }

  @Override
  public final int[] getRowBits(int position) {
    int length = getText().length();
    // A position of 0 or less returns null; a position past the end is clamped to the end.
    if (length > 0 && position > 0) {
      if (position > length) position = length;
      // skip continious blank lines backwards
      for (; position > 0; position--)
        if (getText().charAt(position - 1) != '\n' || isLineEnd(position)) break;
      // Find the paragraph start
      if (position > 0) {
        int start;
        for (start = position - 1; start > 0; start--)
          if (getText().charAt(start) != '\n' && (start == 0 || getText().charAt(start - 1) == '\n')) break;
        // For "ab\ncd" at position 5 this returns (3, 5).
        return setSpanPair(start, position);
      }
    }
    return null;
  }

  public LineSegmentIterator(int i) {
    super(i);
  }
}
