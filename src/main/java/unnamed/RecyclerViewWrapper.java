/*
 * Wraps a RecyclerView so it can be passed wherever a RecyclerViewProvider or ScrollContainer is
 * expected.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewWrapper implements RecyclerViewProvider, ScrollContainer {
    public final RecyclerView mRecyclerView;

    public RecyclerViewWrapper(final RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }
}
