/*
 * A List marked RandomAccess that can also return a slice starting at an index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList extends List, RandomAccess {
    IndexedList sliceFrom(int i);
}
