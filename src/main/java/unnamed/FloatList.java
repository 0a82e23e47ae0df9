package unnamed;

import java.util.RandomAccess;

/**
 * Random-access list backed by a float array.
 */
public abstract class FloatList extends AbstractList2 implements RandomAccess {
    public float[] values;

    public abstract void add(float value);

    public abstract void removeAt(int index);
}
