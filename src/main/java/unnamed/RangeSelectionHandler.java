package unnamed;

/**
 * Told by RangeDragSelectTouchListener to select or deselect the items from start to end (inclusive)
 * as a drag selection grows or shrinks.
 */
public interface RangeSelectionHandler {
    void selectRange(int start, int end, boolean selected);
}
