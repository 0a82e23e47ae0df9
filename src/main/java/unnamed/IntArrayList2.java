/*
 * Abstract random-access list whose contents sit in the public int array values; subclasses supply
 * getAt and setAt.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class IntArrayList2 extends AbstractList2 implements RandomAccess {
   public int[] values;

   public abstract void setAt(int index);

   public abstract int getAt(int index);
}
