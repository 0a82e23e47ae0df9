/*
 * Read-only view of indexes fromIndex up to, but not including, toIndex of an ElementList, reading
 * through to it without copying.
 */
package unnamed;

import java.util.List;

public final class ListRangeView extends AbstractImmutableList {
    public final ElementList list;
    public final int offset;
    public final int size;

    public ListRangeView(ElementList list, int fromIndex, int toIndex) {
        super(0);
        this.list = list;
        this.offset = fromIndex;
        CoroutineContextCheck.checkRange(fromIndex, toIndex, list.size());
        this.size = toIndex - fromIndex;
    }

    @Override // unnamed.AbstractImmutableList
    public final int size() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        CoroutineContextCheck.checkIndex(index, this.size);
        // With fromIndex 2 and toIndex 7, the view has size 5 and get(0) reads list.get(2).
        return this.list.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        CoroutineContextCheck.checkRange(fromIndex, toIndex, this.size);
        // Bounds are checked against this view, then rebased onto the backing list, so subList(1,
        // 3) of that view reads backing indexes 3 and 4.
        int i = this.offset;
        return new ListRangeView(this.list, i + fromIndex, i + toIndex);
    }
}
