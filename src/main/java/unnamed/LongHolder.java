package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class LongHolder {
    /**
     * Renaming a, or dropping volatile, makes newUpdater throw when this class initializes.
     */
    public static final AtomicLongFieldUpdater updater =
        AtomicLongFieldUpdater.newUpdater(LongHolder.class, "a");
    // Looked up by name through the updater above.
    public volatile long a;

    @Override
    public final String toString() {
        return Long.toString(this.a);
    }
}
