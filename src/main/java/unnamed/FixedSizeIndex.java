/*
 * A ComparatorBuilder whose slice, bound, filter and reverse all return this same instance and
 * ignore their arguments, so getSize always reports the size fixed at construction.
 */
package unnamed;

import java.util.Comparator;

public final class FixedSizeIndex extends ComparatorBuilder {
    public final int size;

    public FixedSizeIndex(int sizeIn) {
        this.size = sizeIn;
    }

    @Override
    public final ComparatorBuilder slice(int fromIndex, int toIndex) {
        return this;
    }

    @Override
    public final ComparatorBuilder bound(Object value, Object prefixComparator, Comparator comparator) {
        return this;
    }

    @Override
    public final ComparatorBuilder filter(boolean reversedUnsafe, boolean unused) {
        return this;
    }

    @Override
    public final ComparatorBuilder reverse(boolean isAscending, boolean isReversed) {
        return this;
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
