/*
 * Abstract random-access long list over a public array; subclasses supply add and indexed get.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class LongList2 extends AbstractList2 implements RandomAccess {
    public long[] values;

    public abstract void add(long value);
    public abstract long get(int index);
}
