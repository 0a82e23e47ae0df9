/*
 * Base for immutable random-access lists, where static factories build array-backed lists and
 * instance methods give read-only List behavior on top of size() and get(i). Factories that copy
 * from arrays or plain collections check elements for null before wrapping them, and an empty
 * input yields the shared EMPTY list. Mutators throw UnsupportedOperationException. Equality,
 * hashing and searching walk elements by index, iterators come from IndexedListAdapter, and
 * subList returns views that copyOf turns into fresh arrays.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableCollection extends AbstractImmutableCollection implements List, RandomAccess
{
    /**
     * Shared iterator for every empty list, positioned at 0 over EMPTY.
     */
    public static final IndexedListAdapter EMPTY_ITERATOR_SOURCE = new IndexedListAdapter(ImmutableArrayList.EMPTY, 0);

    /**
     * Adds no null check of its own; callers do that. A size of 0 returns the shared EMPTY
     * whatever the array holds.
     */
    public static ImmutableArrayList ofArray(int size, Object elements[]) {

        if(size == 0)
            return ImmutableArrayList.EMPTY;
        else
            return new ImmutableArrayList(elements, size);
    }


    public static ImmutableListBuilder newBuilder()
    {
        // Starts with room for 4 elements.
        return new ImmutableListBuilder(4);
    }

    public static ImmutableListBuilder newBuilderWithSize(int expectedSize)
    {
        // Negative sizes are rejected before any builder is made.
        AppUtils.requireNonNegative(expectedSize, "expectedSize");
        return new ImmutableListBuilder(expectedSize);
    }

    public static ImmutableCollection copyOf(Collection from)
    {

        if(from instanceof AbstractImmutableCollection)
        {
            // Immutable inputs are reused, and only partial views are copied into a new array
            // holding just their elements.
            ImmutableCollection list = ((AbstractImmutableCollection) from).asImmutableList();
            if(list.isPartialView())
            {
                Object elements[] = list.toArray(AbstractImmutableCollection.EMPTY_ARRAY);
                list = ofArray(elements.length, elements);
            }

            return list;
        }
        else
        {
            // Plain collections are snapshotted with toArray, so later changes to the source do
            // not show in the result.
            Object elements[] = from.toArray();
            DisplayUtils.requireNonNullElements(elements.length, elements);
            return ofArray(elements.length, elements);
        }
    }

    public static ImmutableArrayList copyArray(Object elements[])
    {
        if(elements.length == 0)
        {

            return ImmutableArrayList.EMPTY;
        }

        // Cloned so that later changes to the caller's array do not affect the list.
        Object elems[] = (Object[]) elements.clone();
        DisplayUtils.requireNonNullElements(elems.length, elems);
        return ofArray(elems.length, elems);
    }

    public static ImmutableArrayList of(Long e1, Long e2, Long e3, Long e4, Long e5)
    {
        Object elements[] = {
                e1, e2, e3, e4, e5
        };
        DisplayUtils.requireNonNullElements(5, elements);
        return ofArray(5, elements);
    }

    public static ImmutableArrayList singleton(Object element)
    {
        Object elements[] = {
                element
        };
        DisplayUtils.requireNonNullElements(1, elements);
        return ofArray(1, elements);
    }

    public static ImmutableArrayList pair(Object e1, Object e2)
    {
        Object elements[] = {
                e1, e2
        };
        DisplayUtils.requireNonNullElements(2, elements);
        return ofArray(2, elements);
    }

    public static ImmutableArrayList sortedCopy(Ordering ordering, List elements)
    {
        // Fails early with a NullPointerException when ordering is null.
        ordering.getClass();
        Object sortedCopy[] = (elements instanceof Collection ? (Collection)elements : PointDefaults.toArrayList(elements.iterator())).toArray();
        DisplayUtils.requireNonNullElements(sortedCopy.length, sortedCopy);
        // Arrays.sort on objects is stable, so elements the ordering treats as equal keep their
        // input order.
        Arrays.sort(sortedCopy, ordering);
        return ofArray(sortedCopy.length, sortedCopy);
    }



    @Override
    public final ImmutableCollection asImmutableList()
    {
        return this;
    }

    @Override
    public final void add(int index, Object element)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection newElements)
    {
        throw new UnsupportedOperationException();
    }


    @Override
    public int copyInto(Object dst[], int offset)
    {
        // Writes the elements into dst from offset on and returns the index just past the last
        // one, e.g. 3 elements at offset 2 fill slots 2 to 4 and return 5.
        int size = size();
        for(int i = 0; i < size; i++)
            dst[offset + i] = get(i);

        return offset + size;
    }

    @Override
    public boolean contains(Object object)
    {
        // Null is never found, because indexOf returns -1 for it.
        return indexOf(object) >= 0;
    }

    @Override
    public final boolean equals(Object obj)
    {

        if(obj == this)
            return true;

        // Any List holding equal elements in the same order is equal, whatever its class;
        // RandomAccess lists are compared by index, others by walking both iterators.
        if((obj instanceof List))
        {
            List list = (List)obj;
            int size = size();

            if(size == list.size())
            {

                if(list instanceof RandomAccess)
                {
                    for(int i = 0; i < size; i++)
                        if(!Objects.equals(get(i), list.get(i)))
                            return false;

                    return true;
                }

                Iterator it1 = iterator();
                Iterator it2 = list.iterator();
                while(it1.hasNext())
                {

                    if(!it2.hasNext() || !Objects.equals(it1.next(), it2.next()))
                        return false;

                }

                // Also fails when the other list's iterator yields more elements than its size
                // reported.
                return !it2.hasNext();
            }
        }

        return false;
    }

    @Override
    public final int hashCode()
    {
        int size = size();
        int hashcode = 1;

        for(int i = 0; i < size; i++)
        {

            Object element = get(i);
            // Same formula as List.hashCode, so equal lists of other classes hash alike; it calls
            // hashCode directly and relies on the elements being non-null.
            hashcode = 31 * hashcode + element.hashCode();
        }

        return hashcode;
    }

    @Override
    public final ListIteratorSource listIteratorFromStart()
    {
        return listIterator(0);
    }

    @Override
    public int indexOf(Object object)
    {
        if(object == null)
        {
            return -1;
        }

        int size = size();
        for(int i = 0; i < size; i++)
        {

            if(object.equals(get(i)))
            {
                return i;
            }

        }

        return -1;
    }

    @Override
    public Iterator iterator()
    {
        return listIterator(0);
    }

    @Override
    public int lastIndexOf(Object object)
    {
        if(object == null)
        {
            return -1;
        }

        // Scans from the end, so the first match found is the last one.
        for(int i = size() - 1; i >= 0; i--)
        {

            if(object.equals(get(i)))
            {
                return i;
            }

        }

        return -1;
    }

    @Override
    public ListIterator listIterator()
    {
        return listIterator(0);
    }

    @Override
    public final IndexedListAdapter listIterator(int index)
    {
        // The index is checked against size() before any iterator is made.
        ObjectUtils.checkPositionIndex(index, size());

        if(isEmpty())
        {

            // Empty lists get the shared iterator instead of a new one.
            return EMPTY_ITERATOR_SOURCE;
        }
        else
        {
            return new IndexedListAdapter(this, index);
        }
    }

    @Override
    public final Object remove(int index)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableCollection subList(int fromIndex, int toIndex)
    {
        // A full-length range returns this list and an empty range the shared EMPTY; any other
        // range becomes a view, e.g. subList(2, 5) on 10 elements is a 3-element view starting at
        // index 2.
        ObjectUtils.checkPositionIndexes(fromIndex, toIndex, size());

        int length = toIndex - fromIndex;
        if(length == size()){
            return this;

        } else if(length == 0) {
            return ImmutableArrayList.EMPTY;

        } else
            return new SubImmutableList(this, fromIndex, length);
    }
}
