package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth-scrolls until the target item's top sits offset pixels below the list's top.
 */
public final class OffsetSmoothScroller extends LinearSmoothScroller {
    public final int offset;

    public OffsetSmoothScroller(Context context, int offset) {
        super(context);
        this.offset = offset;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return boxStart - viewStart + offset;
    }
}
