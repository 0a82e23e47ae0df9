/*
 * Adapts an ImmutableCollection to FixedSizeListIterator, which receives its size and start
 * position and reads elements through get.
 */
package unnamed;

public final class IndexedListAdapter extends FixedSizeListIterator {
    public final ImmutableCollection items;

    public IndexedListAdapter(ImmutableCollection items, int position) {
        super(items.size(), position);
        this.items = items;
    }

    @Override
    public final Object get(int index) {
        return this.items.get(index);
    }
}
