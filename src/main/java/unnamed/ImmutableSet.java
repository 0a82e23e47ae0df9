/*
 * Builds immutable sets: of and copyOf hand arrays to construct, which deduplicates them in place
 * through an open-addressing hash table sized by tableSizeFor. construct returns an empty set, a
 * SingleElementSet or a RegularImmutableList holding the table, its mask and the summed hash.
 * equals and hashCode delegate to FileHelper, and asList caches its list view in asListCache.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class ImmutableSet extends AbstractImmutableCollection implements Set 
{
    public static final int DEFAULT_FLAGS;
    public transient ImmutableCollection asListCache;

    /**
     * Returns a power of two, at least 2, whose 0.7 load holds size: size 5 gives 8 because 5.6 is
     * at least 5, while size 6 gives 16. Sizes from 751619276 up return 2^30 without doubling, and
     * 2^30 or more fails checkState.
     */
    public static int tableSizeFor(int size) 
    {
        int tableSize = Math.max(size, 2);
        boolean enoughRoom = true;
        if (tableSize < 751619276) 
        {
            int tableSize2 = Integer.highestOneBit(tableSize - 1) << 1;
            while (tableSize2 * 0.7d < tableSize) 
            {
                tableSize2 <<= 1;
            }
            return tableSize2;
        }
        if (tableSize >= 1073741824) enoughRoom = false;
        ObjectUtils.checkState(enoughRoom, "collection too large");
        return 1073741824;
    }

    public static ImmutableSet copyOf(Collection collection) 
    {
        ImmutableSet set;
        // An existing ImmutableSet is reused unless it is a SortedSet or a partial view; anything
        // else is copied through toArray.
        if (!(collection instanceof ImmutableSet) || (collection instanceof SortedSet)) 
        {
            Object[] array = collection.toArray();
            return construct(array.length, array);
        }
        set = (ImmutableSet) collection;
        if (set.isPartialView()) 
        {
            Object[] array2 = collection.toArray();
            return construct(array2.length, array2);
        }
        return set;
    }

    public static ImmutableSet of(Object[] elements) 
    {
        int length = elements.length;
        if (length == 0) 
        {
            return RegularImmutableList.EMPTY;
        }
        if (length == 1) 
        {
            return new SingleElementSet(elements[0]);
        }
        // The array is cloned because construct overwrites the array it is given while compacting
        // unique elements.
        return construct(elements.length, (Object[]) elements.clone());
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    public static ImmutableSet construct(int n, Object... elements) 
    {
        if (n == 0) 
        {
            return RegularImmutableList.EMPTY;
        }
        if (n == 1) 
        {
            Object obj = elements[0];
            Objects.requireNonNull(obj);
            return new SingleElementSet(obj);
        }
        int tableSize = tableSizeFor(n);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int uniques = 0;
        int setHash = 0;
        for (int i = 0; i < n; i++) {
            Object element = elements[i];
            // A null element is reported to ErrorLogger2.fail with its index, and construct
            // returns null if that call returns.
            if (element == null) {
                ErrorLogger2.fail(StringHelper.concatIntPrefix(i, "at index "));
                return null;
            }
            int elementHash = element.hashCode();
            int index = CoroutineContextCheck.hashMix(elementHash);
            while (true) {
                // tableSize is a power of two, so the mask wraps the probe index; the table always
                // has empty slots, so linear probing by index++ ends.
                int slot = index & mask;
                Object existing = table[slot];
                if (existing == null) {
                    elements[uniques] = element;
                    table[slot] = element;
                    setHash += elementHash;
                    uniques++;
                    break;
                }
                if (existing.equals(element)) {
                    break;
                }
                index++;
            }
        }
        // The first uniques slots now hold each distinct value in first-seen order, and the
        // leftover slots are nulled.
        Arrays.fill(elements, uniques, n, (Object) null);
        if (uniques == 1) {
            Object obj3 = elements[0];
            Objects.requireNonNull(obj3);
            return new SingleElementSet(obj3);
        }
        // Heavy duplication triggers a rebuild with a smaller table: n 8 gives a table of 16, but
        // 2 uniques need only 4, which is below 8.
        if (tableSizeFor(uniques) < tableSize / 2) {
            return construct(uniques, elements);
        }
        int length = elements.length;
        // The array is trimmed when uniques is under three quarters of its length: length 8 with 5
        // uniques is copied, while 6 uniques keeps the array.
        return new RegularImmutableList((uniques < (length >> 1) + (length >> 2) ? Arrays.copyOf(elements, uniques) : elements), setHash, table, mask, uniques);
    }

    @Override
    public boolean equals(Object obj) 
    {
        boolean result;
        if (obj == this) 
        {
            return true;
        }
        // false is returned early only when both sides are RegularImmutableList and their hash
        // codes differ; every other case goes to FileHelper.setEquals.
        if (!(obj instanceof ImmutableSet) || !(this instanceof RegularImmutableList) || !(((ImmutableSet) obj) instanceof RegularImmutableList) || ((RegularImmutableList) this).hashCodeValue == obj.hashCode()) 
        {
            result = FileHelper.setEquals(this, obj);
            return result;
        }
        result = false;
        return result;
    }

    @Override
    public int hashCode() 
    {
        return FileHelper.setHashCode(this);
    }

    @Override
    public ImmutableCollection asList() 
    {
        ImmutableCollection immutableCollection = this.asListCache;
        if (immutableCollection == null) 
        {
            immutableCollection = createAsList();
            this.asListCache = immutableCollection;
        }
        return immutableCollection;
    }

    public ImmutableCollection createAsList() 
    {
        Object[] array = toArray(AbstractImmutableCollection.EMPTY_ARRAY);
        return ImmutableCollection.ofArray(array.length, array);
    }
}
