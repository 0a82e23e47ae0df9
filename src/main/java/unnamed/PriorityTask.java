/*
 * Orders tasks so those without flag 4 come first, then by lower priority, then by lower sequence.
 */
package unnamed;

/**
 * 具有sequence的PriorityTask
 */
public final class PriorityTask extends PriorityTaskBase implements Comparable {
    public long sequence;

    public PriorityTask(int path) {
        super(path);
    }

    @Override
    public final int compareTo(Object o) {
        PriorityTask priorityTask = (PriorityTask) o;
        if (hasFlag(4) != priorityTask.hasFlag(4)) {
            return !hasFlag(4) ? -1 : 1;
        }
        // Only the sign of the difference counts: priority 3 against 5 gives -2 and returns -1;
        // equal priority and sequence return 0.
        long j = this.priority - priorityTask.priority;
        if (j == 0 && (j = this.sequence - priorityTask.sequence) == 0) {
            return 0;
        }
        return j > 0 ? 1 : -1;
    }
}
