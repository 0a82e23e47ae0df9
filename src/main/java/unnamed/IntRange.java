/*
 * Closed int range built on IntProgression, empty whenever first exceeds last; EMPTY is 1..0.
 */
package unnamed;

public final class IntRange extends IntProgression {

    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntRange)) {
            return false;
        }
        // All empty ranges are equal whatever their bounds, e.g. 5..1 equals 1..0; otherwise first
        // and last must match, and step is not compared.
        if (!isEmpty() || !((IntRange) obj).isEmpty()) {
            IntRange intRange = (IntRange) obj;
            if (this.first != intRange.first || this.last != intRange.last) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Empty ranges share -1 so the hash agrees with equals; 2..5 hashes to 2*31+5 = 67.
        if (isEmpty()) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
