/*
 * Scroll listener that refreshes the activity's page counter on every scroll state change, writing
 * the middle visible position plus one, a slash and the adapter's item count.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.activity.ImageActivity;

import java.util.ArrayList;

public final class PageIndicatorScrollListener extends RecyclerView.OnScrollListener {
    public final BsMenuHandler presenter;

    public PageIndicatorScrollListener(BsMenuHandler handler) {
        super();
        this.presenter = handler;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        BsMenuHandler handler = this.presenter;
        ImageActivity activity = handler.ImageActivity;
        ImageActivity indicatorActivity = handler.ImageActivity;
        RecyclerView.LayoutManager layoutManager = activity.recyclerView.getLayoutManager();
        int position;
        // The current page is the middle of the visible range
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager)layoutManager;
            int firstVisible = linearManager.findFirstVisibleItemPosition();
            // Example: first 4 and last 7 give (4 + 7) / 2 = 5, shown as 6. With no visible items
            // both calls return -1, and the text starts with 0.
            position = (linearManager.findLastVisibleItemPosition() + firstVisible) / 2;
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager)layoutManager;
            int firstVisible = gridManager.findFirstVisibleItemPosition();
            position = (gridManager.findLastVisibleItemPosition() + firstVisible) / 2;
        } else {
            // Any other layout manager always shows page 1.
            position = 0;
        }

        TextView pageText = indicatorActivity.chipCount;
        StringBuilder text = new StringBuilder();
        // Positions are 0-based, so one is added for display.
        text.append(position + 1);
        text.append("/");
        // The total shown is the item count. For example, 10 items display as "x/10".
        text.append(((ArrayList)indicatorActivity.imageAdapter.getAdapterItems()).size());
        pageText.setText(text.toString());
    }
}
