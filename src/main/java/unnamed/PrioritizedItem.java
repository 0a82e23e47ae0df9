/*
 * Pairs a QueuedTask with an int priority and orders items by ascending priority, so a sorted or
 * priority queue yields the smallest number first; the payload plays no part in ordering.
 */
package unnamed;

public final class PrioritizedItem
        implements Comparable<PrioritizedItem> {
    public final int priority;
    public final QueuedTask payload;

    public PrioritizedItem(int priority, QueuedTask payload) {
        this.priority = priority;
        this.payload = payload;
    }

    @Override
    public final int compareTo(PrioritizedItem other) {
        // Integer.compare cannot overflow, unlike subtraction with values near Integer.MIN_VALUE.
        return Integer.compare(this.priority, other.priority);
    }
}
