/*
 * Iterates integers from start to end inclusive by a fixed step, returning end as the last value;
 * for example (1, 7, 3) yields 1, 4, 7. It stops only when the current value equals end, so end
 * must lie a whole number of steps from start.
 */
package unnamed;

import java.util.Iterator;

public final class IntStepIterator implements Iterator<Integer>, CollectionMarker {
    public final int step;
    public final int end;
    public boolean inRange;
    public int current;

    public IntStepIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean z = false;
        // A positive step needs start <= end and any other step needs start >= end; otherwise the
        // iterator starts empty.
        if (step > 0 ? start <= end : start >= end) {
            z = true;
        }
        this.inRange = z;
        this.current = !z ? end : start;
    }

    @Override
    public final boolean hasNext() {
        return this.inRange;
    }

    @Override
    public final Integer next() {
        return nextInt();
    }

    public final int nextInt() {
        int value = this.current;
        if (value == this.end) {
            if (inRange) {
                inRange = false;
                return value;
            } else {
                CollectionErrors.throwNoSuchElement();
                return 0;
            }
        } else {
            this.current = step + value;
            return value;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
