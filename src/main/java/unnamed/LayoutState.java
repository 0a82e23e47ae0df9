/*
 * Holds the mutable cursor and scroll values for one flex layout pass, plus a debug string.
 */
package unnamed;

public final class LayoutState {

  public boolean isPreLayout;
  public int scrollingOffset;
  public int layoutDirection;
  public boolean recycle;
  public int position;
  public int offset;
  public int available;
  public int lastScrollDelta;

  public int flexLinePosition;


  @Override
  public String toString() {
    // The item direction is printed as the constant 1 because no field stores it; the labels carry
    // m-prefixed names that differ from the field names.
    return "LayoutState{"
        + "mAvailable=" + available
        + ", mFlexLinePosition=" + flexLinePosition
        + ", mPosition=" + position
        + ", mOffset=" + offset
        + ", mScrollingOffset=" + scrollingOffset
        + ", mLastScrollDelta=" + lastScrollDelta
        + ", mItemDirection=" + 1
        + ", mLayoutDirection=" + layoutDirection
        + '}';
  }
}
