/*
 * Mutable holder grouping a count, an offset, start and end positions, and a scroller reference.
 */
package unnamed;

public final class LayoutCursor {
    public int count;
    public int endPosition;
    public int offset;
    public androidx.recyclerview.widget.s scroller;
    public int startPosition;
}
