/*
 * Mutable container pairing an item list with an optional value and a done flag.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemBuffer {
   public boolean hasValue;
   public final ArrayList items = new ArrayList();
   public Object value;
   public boolean isDone;
}
