/*
 * Lays out the MaterialCalendar's RecyclerView with a LinearLayoutManager that prepares one full
 * viewport of extra items on each side, and scrolls to a position with a CarouselSmoothScroller.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarLayoutManager extends LinearLayoutManager {
    public final MaterialCalendar calendar;
    public final int orientation;

    public CalendarLayoutManager(MaterialCalendar calendar, Context context, int layoutDirection, int orientation) {
        // The layoutDirection argument is what LinearLayoutManager receives as its orientation.
        // The orientation field is used only to size the extra layout space.
        super(context, layoutDirection, false);
        this.calendar = calendar;
        this.orientation = orientation;
    }

    @Override
    public final void calculateExtraLayoutSpace(RecyclerViewState state, int[] extraSpace) {
        // Orientation 0 reserves the RecyclerView's width before and after the visible area, and
        // any other value reserves its height. For example, a view 1080 pixels wide gets 1080 on
        // both sides.
        if (this.orientation == 0) {
            extraSpace[0] = this.calendar.recyclerView.getWidth();
            extraSpace[1] = this.calendar.recyclerView.getWidth();
        } else {
            extraSpace[0] = this.calendar.recyclerView.getHeight();
            extraSpace[1] = this.calendar.recyclerView.getHeight();
        }
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerViewState state, int position) {
        // A new scroller is built on each call and started at the target position.
        RecyclerView.SmoothScroller scroller = new CarouselSmoothScroller(recyclerView.getContext(), 4);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
