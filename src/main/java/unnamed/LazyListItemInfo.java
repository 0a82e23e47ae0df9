/*
 * Immutable pair of int bounds, start and end, with value equality and the text form
 * Interval(start=..., end=...). The constructor stores both fields, then passes a message to
 * Validation.require when start is negative or end is below start. start equal to end is accepted.
 */
package unnamed;

public final class LazyListItemInfo {
    public final int end;
    public final int start;

    public LazyListItemInfo(int start, int end) {
        this.start = start;
        this.end = end;
        boolean z = start >= 0;
        if (!z) {
            Validation.require("negative start index");
        }
        if (end < start) {
            Validation.require("end index greater than start");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyListItemInfo)) {
            return false;
        }
        LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) obj;
        if (this.start != lazyListItemInfo.start) {
            return false;
        }
        return this.end == lazyListItemInfo.end;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * start + end; for start 2 and end 5 that gives 67.
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Interval(start=");
        sb.append(this.start);
        sb.append(", end=");
        return BooleanReader.finish(sb, this.end, ')');
    }
}
