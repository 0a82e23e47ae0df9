/*
 * Holds listener holders in a copy-on-write list along with a dispatcher, a timer and a shared
 * state.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    /**
     * One shared ListenerState(0), which every registry takes as its state.
     */
    public static final ListenerState defaultState = new ListenerState(0);
    public List pending;
    public int size;
    /**
     * Iteration reads a snapshot, so adding or removing holders during notifyListeners throws no
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    /**
     * Starts as the shared immutable empty list.
     */
    public List snapshot = Collections.EMPTY_LIST;
    public final LockedSet dispatcher;
    public final BottomMenuHost timer;
    public final ListenerState state;

    public ListenerRegistry(LockedSet dispatcher, BottomMenuHost timer) {
        this.dispatcher = dispatcher;
        this.timer = timer;
        state = defaultState;
    }

    public final void notifyListeners() {
        // Only reads each holder's target; nothing is dispatched.
        for (QlHolder holder : (CopyOnWriteArrayList<QlHolder>) listeners) {
            ListenerTarget target = holder.wrapped;
        }
    }
}
