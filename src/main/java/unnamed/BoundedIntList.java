/*
 * Appends boxed ints to values under a lock on this instance, refusing once 256 entries are
 * stored.
 */
package unnamed;

import java.util.ArrayList;

public final class BoundedIntList {
    public final ArrayList values = new ArrayList(1);

    public final boolean tryAdd(int i) {
        synchronized (this) {
            ArrayList arrayList = this.values;
            // Adds while size is 0 to 255, so the 257th call returns false and leaves the list
            // unchanged.
            if (arrayList.size() < 256) {
                arrayList.add(Integer.valueOf(i));
                return true;
            }
            return false;
        }
    }
}
