/*
 * Adapts a PagerStateHolder to LayoutSemanticState. Counts and sizes are read from the current
 * layout info, and item requests run a scroll on the state at default priority. reverseDirection
 * decides which argument of the reported ItemGridInfo receives the page count.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.Orientation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PagerSemanticsAdapter implements LayoutSemanticState {
  public final PagerStateHolder scrollState;
  public final boolean reverseDirection;

  public PagerSemanticsAdapter(PagerStateHolder scrollState, boolean reverseDirection) {
    this.scrollState = scrollState;
    this.reverseDirection = reverseDirection;
  }

  @Override
  public int getCount() {
    // Returns contentEnd minus contentStart of the current layout; for example, 0 and 1200 give
    // 1200.
    return -scrollState.layoutInfo().contentStart + scrollState.layoutInfo().contentEnd;
  }

  @Override
  public Object createItem(int position, ScrollContinuation item) {
    Object object = scrollState.scroll(MutatePriority.Default, new ScrollContinuation(scrollState, position, null, 3), item);
    // Returns the suspension marker unchanged when the scroll suspended, and the unit value
    // otherwise, so callers can tell a pending scroll from a finished one.
    return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : UnitValue.INSTANCE;
  }

  @Override
  public float getScale() {
    return LazyListMeasure.computeItemOffset(scrollState.layoutInfo(), scrollState.pageCount());
  }

  @Override
  public ItemGridInfo getSource() {
    // When reversed, the page count is the first argument and 1 the second; otherwise the order is
    // swapped.
    return reverseDirection
        ? new ItemGridInfo(scrollState.pageCount(), 1)
        : new ItemGridInfo(1, scrollState.pageCount());
  }

  @Override
  public int getIndex() {
    // viewportSize packs two 32-bit values into one long. The low half is used for vertical
    // orientation and the high half otherwise. For example, 0x0000043800000780 gives 1920 when
    // vertical and 1080 when horizontal.
    long indexIncrement =
        (scrollState.layoutInfo().orientation == Orientation.Vertical)
            ? (scrollState.layoutInfo().viewportSize() & 0xFFFFFFFFL)
            : (scrollState.layoutInfo().viewportSize() >> 32);
    return (int) indexIncrement;
  }

  @Override
  public float getOffset() {
    return ActivityUtils.maxOffset(scrollState);
  }
}
