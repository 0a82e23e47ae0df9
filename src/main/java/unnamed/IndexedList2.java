/*
 * List adapter in which subclasses supply getItem and getCount, and the final size reports
 * getCount, so the list's length always follows the subclass's count.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList2 extends AbstractList implements List, kotlin.jvm.internal.markers.KMutableList {
    public IndexedList2() {}

    public IndexedList2(int i) {}

    public abstract Object getItem(int i);
    public abstract int getCount();
    @Override
    public final Object remove(int index) {
        return this.getItem(index);
    }

    @Override
    public final int size() {
        return this.getCount();
    }
}
