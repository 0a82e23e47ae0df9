/*
 * Moves its owner's count by one in either direction, treating owner as a CounterOwner when kind
 * is 0 and as a CounterHolder for any other kind. An owner that does not match its kind throws
 * ClassCastException on the first call, not at construction.
 */
package unnamed;

public final class CounterAdjuster {

    public final int kind;
    public final Object owner;

    public CounterAdjuster(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void incrementCounter() {
        switch (kind) {
            case 0:
                ((CounterOwner) owner).count++;
                return;
            default:
                ((CounterHolder) owner).count++;
                return;
        }
    }

    public final void decrementCounter() {
        switch (kind) {
            case 0:
                ((CounterOwner) owner).count--;
                return;
            default:
                ((CounterHolder) owner).count--;
                return;
        }
    }
}
