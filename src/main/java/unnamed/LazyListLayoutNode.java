/*
 * A lazy list layout node that decides whether items lie beyond the given item range in a
 * requested direction, and measures its child at the child's own size. Direction codes 5 and 6 are
 * handled only for vertical lists, codes 3 and 4 only for horizontal lists, and codes 1 and 2 for
 * either. isReversedFor maps each code to the end of the list it checks, resolving 3 and 4 through
 * the layout direction. Any other code is passed to CoroutineErrors.fail with a message and yields
 * false.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;

public final class LazyListLayoutNode extends LazyListNode implements androidx.compose.ui.node.a
{
    public static final LazyListFactory factory;
    public LazyListState listState;
    public LazyListMeasureHelper measureHelper;
    public Orientation orientation;

    /**
     * Returns true when items remain past the range in direction n. For the end direction this
     * needs end below the last index; otherwise it needs start above 0. In a 10-item vertical list
     * with end 7 and n = 6, isReversedFor(6) is true and 7 < 9, so the result is true.
     */
    public final boolean hasMoreBeyondBounds(final LazyListItemInfo lazyListItemInfo, final int n) {
        final boolean defaultResult = false;
        boolean reversedFor = false;
        // Codes 5 and 6 in a horizontal list, and codes 3 and 4 in a vertical list, return false
        // before any item is checked.
        if (n != 5 && n != 6) {
            if (n != 3 && n != 4) {
                if (n != 1 && n != 2) {
                    CoroutineErrors.fail("Lazy list does not support beyond bounds layout for the specified direction");
                    return false;
                }
            }
            else if (this.orientation == Orientation.Vertical) {
                return false;
            }
        }
        else if (this.orientation == Orientation.Horizontal) {
            return false;
        }
        reversedFor = defaultResult;
        if (this.isReversedFor(n)) {
            reversedFor = defaultResult;
            if (lazyListItemInfo.end < this.listState.getItemCount() - 1) {
                reversedFor = true;
            }
        }
        else if (lazyListItemInfo.start > 0) {
            reversedFor = true;
        }
        return reversedFor;
    }

    /**
     * Gives true for codes 2 and 6 and false for 1 and 5. Code 3 is true only in right-to-left
     * layout and code 4 only in left-to-right layout. Any other code fails and gives false.
     */
    public final boolean isReversedFor(final int n) {
        boolean reversed = true;
        if (n == 1) {
            reversed = false;
        }
        else if (n != 2) {
            if (n == 5) {
                reversed = false;
            }
            else if (n != 6) {
                if (n == 3) {
                    final LayoutDirection direction = NodeLookup.requireLayoutNode(this).layoutDirection;
                    switch (direction) {
                        case Ltr: {
                            reversed = false;
                            break;
                        }
                        case Rtl: {
                            break;
                        }
                        default: {
                            AccessibilityActionHelper.throwNoWhenBranchMatched();
                            reversed = false;
                            break;
                        }
                    }
                }
                else if (n == 4) {
                    final LayoutDirection direction = NodeLookup.requireLayoutNode(this).layoutDirection;
                    switch (direction) {
                        case Ltr: {
                            break;
                        }
                        case Rtl: {
                            reversed = false;
                            break;
                        }
                        default: {
                            AccessibilityActionHelper.throwNoWhenBranchMatched();
                            reversed = false;
                            break;
                        }
                    }
                }
                else {
                    CoroutineErrors.fail("Lazy list does not support beyond bounds layout for the specified direction");
                    reversed = false;
                }
            }
        }
        return reversed;
    }

    @Override
    public final MeasureResult R(final MeasureScopeNode measureScopeNode, final ImageMetricsSource measurable, final long constraints)
    {
        // Measures the child with the incoming constraints and lays this node out at exactly the
        // child's measured width and height.
        final Measured measured = measurable.getFrame(constraints);
        final int width = measured.width;
        final int height = measured.height;
        return measureScopeNode.layout(width, height, Alignment.EMPTY, new PlacementBlock(measured, 4));
    }

    static {
        factory = new LazyListFactory();
    }
}
