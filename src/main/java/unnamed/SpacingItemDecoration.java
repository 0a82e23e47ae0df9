/*
 * Gives every item except adapter position 0 an offset of spacing pixels on its right edge when
 * layout direction is 0, or on its left edge otherwise.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class SpacingItemDecoration extends ItemDecorationBase {
    public int spacing;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        int i = this.spacing;
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Position -1 means the view has no adapter position, and it keeps whatever the superclass
        // set.
        if (childAdapterPosition != -1) {
            boolean z = childAdapterPosition == 0;
            WeakHashMap weakHashMap = ViewCompatState.viewMap;
            if (recyclerView.getLayoutDirection() == 0) {
                if (z) {
                    return;
                }
                // For example, spacing 8 at position 3 with direction 0 yields left 0, top 0,
                // right 8, bottom 0, replacing what the superclass wrote.
                rect.set(0, 0, i, 0);
            } else {
                if (z) {
                    return;
                }
                rect.set(i, 0, 0, 0);
            }
        }
    }
}
