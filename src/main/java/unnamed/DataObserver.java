/*
 * Provides no-op defaults for data-change callbacks, so subclasses override only what they need.
 */
package unnamed;

public abstract class DataObserver {
    public void onChanged() {}

    public void onInvalidated() {}

    /**
     * Without an override, a range change is reported as a full invalidation.
     */
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onInvalidated();
    }

    public void onItemRangeInserted(int positionStart, int itemCount) {}

    public void onItemRangeRemoved(int positionStart, int itemCount) {}

    public void onItemRangeMoved(int fromPosition, int toPosition) {}

    public void onStateChanged() {}
}
