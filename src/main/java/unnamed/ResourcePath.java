/*
 * A path of string segments with a segment-by-segment order. Subclasses supply the text form and
 * build a new path of their own kind from a segment list. Equality, ordering and hashing rest on
 * the segments. append and withoutLast return new paths through withSegments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ResourcePath implements Comparable {
    public final List segments;

    public ResourcePath(List segments) {
        this.segments = segments;
    }

    public abstract String formatPath();

    public final String getSecondSegment() {
        return (String) ListAccess.pick(1, segments);
    }

    public final String getSegment(int i) {
        return (String) segments.get(i);
    }

    public final boolean isEmpty() {
        return segments.size() == 0;
    }

    public final ResourcePath withoutLast() {
        int size = segments.size();
        // The new path is built from a subList view of this path's list, and an empty path gives
        // subList(0, -1), which throws.
        return this.withSegments(segments.subList(0, size - 1));
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourcePath)
                || compareSegments((ResourcePath) obj) != 0) {
            z = false;
        }
        return z;
    }

    public final int compareSegments(ResourcePath resourcePath) {
        int size = this.segments.size();
        int size2 = resourcePath.segments.size();
        for (int i = 0; i < size && i < size2; ++i) {
            int compareTo = this.getSegment(i).compareTo(resourcePath.getSegment(i));
            if (compareTo != 0) {
                return compareTo;
            }
        }
        // When one path is a prefix of the other, the shorter sorts first: a/b comes before a/b/c.
        return IntCompare.compare(size, size2);
    }

    public final ResourcePath append(String str) {
        // The segments are copied into a new list, so adding to it leaves this path's list
        // unchanged.
        ArrayList arrayList = new ArrayList(this.segments);
        arrayList.add(str);
        return this.withSegments(arrayList);
    }

    public abstract ResourcePath withSegments(List segments);

    public final int compareTo(Object obj) {
        return this.compareSegments((ResourcePath) obj);
    }

    public final ResourcePath withoutPrefix() {
        List l = segments;
        int i = l.size();
        // At least five segments are required, and with seven segments the last two become a
        // SegmentList.
        ArgumentChecks.checkArgument(
                i >= 5,
                "Can't call popFirst with count > length() (%d > %d)",
                5,
                i);
        List subList = l.subList(5, i);

        return new SegmentList(subList);
    }

    @Override
    public final int hashCode() {
        // Computed as segments hash + (class hash + 37) * 37.
        return this.segments.hashCode()
                + ((this.getClass().hashCode() + 37) * 37);
    }

    @Override
    public final String toString() {
        return this.formatPath();
    }
}
