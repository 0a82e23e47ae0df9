/*
 * Mutable state for one RecyclerView layout pass: current adapter position, direction, fill
 * amounts and offsets. nextViewFromRecycler supplies the next view. If scrapList is set, the view
 * comes only from that list and assignNearestPosition then moves currentPosition to the nearest
 * remaining scrap view ahead. Otherwise the view comes from the recycler and currentPosition
 * simply steps by itemDirection.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class LayoutState2 {
    public boolean isPreLayout;
    public int currentPosition;
    public int layoutDirection;
    public boolean recycle;
    public int startLine;
    public int endLine;
    public int extraFillSpace;
    public int available;
    public int itemDirection;
    public int scrollingOffset;
    public int offset;
    public List scrapList;

    public final View nextViewFromRecycler(RecyclerView.Recycler recycler) {
        List scrapList = this.scrapList;
        // Scrap mode: a view is used only if its holder is not removed and its layout position
        // equals currentPosition. If none matches, null is returned and the recycler is not
        // consulted.
        if (scrapList != null) {
            int size = scrapList.size();
            for (int i = 0; i < size; i++) {
                View view = ((RecyclerView.ViewHolder) this.scrapList.get(i)).itemView;
                ItemLayoutParams params = (ItemLayoutParams) view.getLayoutParams();
                if (!params.viewHolder.isRemoved() && currentPosition == params.viewHolder.getLayoutPosition()) {
                    assignNearestPosition(view);
                    return view;
                }
            }
            return null;
        }
        // Normal mode fetches the view for the current position and then steps by itemDirection,
        // for example 4 becomes 5 with direction +1.
        View view = recycler.getViewForPosition(currentPosition);
        currentPosition = currentPosition + itemDirection;
        return view;
    }

    public final void assignNearestPosition(View view) {
        // Must only run while scrapList is non-null, since it reads that list without checking.
        int size = scrapList.size();
        int min = Integer.MAX_VALUE;
        View nearest = null;
        for (int j = 0; j < size; j++) {
            View itemView = ((RecyclerView.ViewHolder) scrapList.get(j)).itemView;
            ItemLayoutParams params = (ItemLayoutParams) itemView.getLayoutParams();
            if (itemView != view && !params.viewHolder.isRemoved()) {
                // Multiplying by itemDirection makes views behind the travel direction negative,
                // so they are skipped. With current 5 and direction -1, a view at 3 gives distance
                // 2 and a view at 7 gives -2.
                int distance = (params.viewHolder.getLayoutPosition() - currentPosition) * itemDirection;
                if (distance >= 0 && distance < min) {
                    nearest = itemView;
                    // A distance of 0 cannot be beaten, so the search stops at once.
                    if (distance == 0) {
                        break;
                    }
                    min = distance;
                }
            }
        }
        if (nearest == null) {
            // -1 marks that no usable scrap view lies ahead.
            currentPosition = -1;
        } else {
            currentPosition = ((ItemLayoutParams) nearest.getLayoutParams()).viewHolder.getLayoutPosition();
        }
    }
}
