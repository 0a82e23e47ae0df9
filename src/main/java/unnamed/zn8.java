/*
 * Holds an immutable hashed collection. Elements are kept in insertion order in the array field,
 * and membership is found through a separate open-addressing table using linear probing.
 * Iteration, copying and the list view all read the first size entries of that array, while
 * contains reads only the table. The hash code is computed elsewhere and stored in hashCodeValue.
 */
package unnamed;

public final class zn8 extends g85 {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Has a zero-length table, so contains always returns false without probing.
     */
    public static final zn8 EMPTY = new zn8(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);
    public final transient Object[] array;
    public final transient int hashCodeValue;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    /**
     * contains keeps probing until it hits a null slot. The table therefore needs at least one
     * empty slot, and mask must index inside it.
     */
    public zn8(Object[] array, int hashCodeValue, Object[] table, int mask, int size) {
        this.array = array;
        this.hashCodeValue = hashCodeValue;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    /**
     * Returns the next free index. For example, offset 3 with size 4 returns 7.
     */
    @Override
    public final int copyIntoArray(Object[] target, int offset) {
        Object[] source = this.array;
        int length = this.size;
        System.arraycopy(source, 0, target, offset, length);
        return offset + length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj != null) {
            Object[] hashTable = this.table;
            if (hashTable.length != 0) {
                // Probes start at hash & mask and then step forward one slot at a time, wrapping
                // through the mask. With hash 13 and mask 7, slots 5, 6, 7 and then 0 are checked.
                int index = CoroutineContextCheck.hashCodeOf(obj);
                while (true) {
                    index &= this.mask;
                    Object candidate = hashTable[index];
                    if (candidate == null) {
                        return false;
                    }
                    if (candidate.equals(obj)) {
                        return true;
                    }
                    index++;
                }
            }
        }
        return false;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final int internalArrayLength() {
        return this.size;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hashCodeValue;
    }

    @Override
    public final ListIteratorSource createIterator() {
        return asList().listIterator(0);
    }

    /**
     * Wraps the first size elements of the array as a list; asList and createIterator go through
     * this view.
     */
    @Override
    public final c85 createAsList() {
        Object[] elements = this.array;
        return c85.ofArray(this.size, elements);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
