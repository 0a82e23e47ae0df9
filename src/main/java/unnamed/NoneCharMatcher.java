/*
 * Character matcher whose matches always returns false, so indexIn reports -1 for not found.
 */
package unnamed;

/** A char matcher which matches no characters. */
public final class NoneCharMatcher extends CharMatcherBase {
  /**
   * Shared instance, so callers need not create their own.
   */
  public static final NoneCharMatcher NONE = new NoneCharMatcher("CharMatcher.none()");

  public NoneCharMatcher(String s) {
    super(s);
  }

  @Override
  public final boolean matches(char c) {
    return false;
  }

  @Override
  public final int indexIn(CharSequence sequence, int start) {
    // start is checked against the sequence length before -1 is returned.
    ComparisonUtils.checkPositionIndex(start, sequence.length());
    return -1;
  }
}
