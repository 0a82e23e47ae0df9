/*
 * Holds a registry that is a sorted copy of the given list, ordered by a shared comparator built
 * once from a CueBundleConverter(3) key function and natural ordering.
 */
package unnamed;

import java.util.List;

public final class ProtoSettings {
    public static final KeyComparator defaultOptions;
    public final ImmutableArrayList registry;

    static {
        NaturalOrder naturalOrder = NaturalOrder.INSTANCE;
        CueBundleConverter keyFunction = new CueBundleConverter(3);
        defaultOptions = new KeyComparator(keyFunction, naturalOrder);
        IndexedListAdapter emptyAdapter = SortedLists.EMPTY;
        // Runs after defaultOptions is assigned, so this construction already sees a non-null
        // comparator.
        new ProtoSettings(ImmutableArrayList.EMPTY);
        MathUtil.intToKey(0);
        MathUtil.intToKey(1);
    }

    public ProtoSettings(List items) {
        // Items are sorted by their key under natural ordering; the caller's list is not used as
        // the registry.
        ImmutableArrayList sorted = SortedLists.sortedCopyOf(ProtoSettings.defaultOptions, items);
        this.registry = sorted;
    }
}
