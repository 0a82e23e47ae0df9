/*
 * Manages a List field inside a message object. The field is found by a memory offset and read and
 * written through FieldMemory. makeImmutable freezes the list in place or swaps in a read-only
 * view. getMutableList and mergeList first call ensureMutableList, which replaces an empty or
 * read-only list with a growable one, so elements are added only to writable lists. mergeList then
 * copies another message's list into this one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListCopyOnWriteStrategy extends CopyOnWriteStrategy {
    
    /**
     * The class of the JDK unmodifiable wrapper, taken from a sample list. A field holding this
     * class or a subclass counts as already read-only.
     */
    public static final Class UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public void makeImmutable(final long offset, final Object message) {
        final List list = (List)FieldMemory.MEMORY.getObject(offset, message);
        List list2;
        if (list instanceof ModifiableList) {
            list2 = ((ModifiableList)list).unmodifiableView();
        }
        else {
            if (ListCopyOnWriteStrategy.UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                return;
            }

            if (list instanceof IndexedList && list instanceof ImmutableMarker) {
                final MutabilityFlag list3 = (MutabilityFlag)(ImmutableMarker)list;
                final boolean isMutable = list3.isMutable;
                if (isMutable && isMutable) {
                    list3.isMutable = false;
                }
                return;
            }

            list2 = Collections.unmodifiableList(list);
        }
        FieldMemory.putObject(offset, message, list2);
    }

    @Override
    public void mergeList(final long n, final Object o, final Object o2) {
        final List list = (List)FieldMemory.MEMORY.getObject(n, o2);
        final List ensureMutableList = ensureMutableList(n, list.size(), o);
        final int size = ensureMutableList.size();
        final int size2 = list.size();
        if (size > 0 && size2 > 0) {
            ensureMutableList.addAll(list);
        }
        List list2;
        if (size > 0) {
            list2 = ensureMutableList;
        }
        else {
            list2 = list;
        }
        FieldMemory.putObject(n, o, list2);
    }

    @Override
    public List getMutableList(final long n, final Object o) {
        // Asks for room for 10 more elements when the list has to be replaced.
        return ensureMutableList(n, 10, o);
    }

    
    /**
     * n2 is the extra capacity to reserve. An empty list is replaced by a new empty list of a
     * matching kind with capacity n2, even if it was already writable. A non-empty JDK
     * unmodifiable list is copied into an ArrayList, and a ReadOnlyList into a
     * ModifiableArrayList, each sized to its length plus n2. An ImmutableMarker list whose
     * isMutable flag is off is replaced by sliceFrom(size + n2). Any other list is returned
     * unchanged, and the field always ends up holding the returned list.
     */
    public static List ensureMutableList(final long n, final int n2, final Object o) {
        final List list = (List)FieldMemory.MEMORY.getObject(n, o);
        List list2;
        if (list.isEmpty()) {
            List list3;
            if (list instanceof ModifiableList) {
                list3 = new ModifiableArrayList(n2);
            }
            else {
                if (!(list instanceof IndexedList && list instanceof ImmutableMarker)) {
                    list3 = new ArrayList(n2);
                    FieldMemory.putObject(n, o, list3);
                    return list3;
                }
                list3 = ((ImmutableMarker)list).sliceFrom(n2);
            }
            FieldMemory.putObject(n, o, list3);
            return list3;
        }
        if (ListCopyOnWriteStrategy.UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            final ArrayList list4 = new ArrayList(list.size() + n2);
            list4.addAll(list);
            FieldMemory.putObject(n, o, list4);
            list2 = list4;
        }
        else if (list instanceof ReadOnlyList) {
            final ReadOnlyList readOnly = (ReadOnlyList)list;
            final ModifiableArrayList list5 = new ModifiableArrayList(readOnly.size() + n2);
            list5.addAll(readOnly);
            FieldMemory.putObject(n, o, list5);
            list2 = list5;
        }
        else {
            list2 = list;
            if (list instanceof IndexedList) {
                list2 = list;
                if (list instanceof ImmutableMarker) {
                    final ImmutableMarker list6 = (ImmutableMarker)list;
                    if (!((MutabilityFlag)list6).isMutable) {
                        list2 = list6.sliceFrom(list.size() + n2);
                        FieldMemory.putObject(n, o, list2);
                    }
                    else {
                        list2 = list;
                    }
                }
            }
        }
        return list2;
    }
}
