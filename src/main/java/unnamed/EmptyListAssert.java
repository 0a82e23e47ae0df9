/*
 * Checks that a list has no elements. assertEmpty returns normally for an empty list and throws
 * the exception built by StringHelper.nextClassCastException on the first element it finds.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EmptyListAssert
{
    public CopyOnWriteArrayList observers;
    
    public static void assertEmpty(final List list) {
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            throw StringHelper.nextClassCastException(iterator);
        }
    }
}
