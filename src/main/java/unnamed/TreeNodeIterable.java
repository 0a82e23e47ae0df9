/*
 * Iterable view of one group in a GroupTable, identified by its index and the table version seen
 * when it was made. iterator calls BinarySearchUtils.throwConcurrentModification if the version
 * has changed, then walks the group's span.
 */
package unnamed;

import java.util.Iterator;

public final class TreeNodeIterable implements GroupEntry, Iterable, MappedMarker {
    public final GroupTable owner;
    public final int index;
    public final int expectedModCount;

    public TreeNodeIterable(GroupTable owner, int index, int expectedModCount) {
        this.owner = owner;
        this.index = index;
        this.expectedModCount = expectedModCount;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only for the same owner instance, index and expected version.
        if (other instanceof TreeNodeIterable) {
            TreeNodeIterable otherIterable = (TreeNodeIterable) other;
            if (otherIterable.index == this.index) {
                if (otherIterable.expectedModCount == this.expectedModCount) {
                    GroupTable otherOwner = otherIterable.owner;
                    GroupTable thisOwner = this.owner;
                    if (otherOwner == thisOwner) {
                        return true;
                    }
                }
            }

        }

        return false;
    }

    @Override
    public final int hashCode() {
        // expectedModCount is left out of the hash, which still agrees with equals: a table hash
        // of 7 and index 2 give 219.
        return this.owner.hashCode() * 31 + this.index;
    }

    @Override
    public final Iterator iterator() {
        GroupTable table = this.owner;
        if (table.version != this.expectedModCount) {
            BinarySearchUtils.throwConcurrentModification();
        }

        int groupIndex;
        // Each group takes five ints in groups, and the fourth is added to index to find the end,
        // so for index 2 the end is 2 + groups[13].
        table.readGroupInfo(groupIndex = this.index);
        // Walks from the slot after this group up to the end of its span.
        return (Iterator) (new GroupIterator(this.owner, groupIndex + 1, this.index + this.owner.groups[this.index * 5 + 3]));
    }
}
