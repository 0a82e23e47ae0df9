/*
 * A WrappedValueList that also implements RandomAccess, signalling fast indexed access to list
 * algorithms. The constructor passes its arguments straight to the parent.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends WrappedValueList implements RandomAccess {
    public RandomAccessSubList(CustomMultimap customMultimap, Object key, List list, WrappedValueList parent) {
        super(customMultimap, key, list, parent);
    }
}
