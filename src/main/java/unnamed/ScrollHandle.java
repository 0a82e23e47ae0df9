/*
 * Draggable page handle placed inside a PDFView. setupLayout attaches it and reads the page count,
 * setScroll moves it to match the document offset, and onTouchEvent drags it and sends the new
 * offset back through setPositionOffset. setPosition subtracts scrollPosition from its input, and
 * calculateScrollPosition then rewrites it. Hiding runs through one hideRunnable posted on the
 * handler, which setScroll and a new touch cancel. setupLayout must run first, since setPosition,
 * the touch path and destroyLayout all read pdfView.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.bellafen.common.activity.BaseActivity;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Draggable page handle over a PDFView. When the PDFView swipes vertically it moves along Y and uses heights;
 * otherwise it moves along X and uses widths.
 */
public final class ScrollHandle extends android.widget.RelativeLayout implements com.github.barteksc.pdfviewer.scroll.ScrollHandle {

    public PDFView pdfView;
    /**
     * Document fraction scaled by the handle's length along the swipe axis; dividing by getHeight
     * or getWidth turns it back into the offset sent to the PDFView.
     */
    public float scrollPosition = 0;
    /**
     * Distance from the touch point to the handle's edge at pointer down, so a drag keeps the grab
     * point under the finger instead of jumping.
     */
    public float touchOffset;
    public final TextView pageNumView;
    public int pageCount = 0;
    public final Context context;
    public final View handleView;
    public final Handler handler = new Handler();
    /**
     * Kept as a single instance so removeCallbacks can cancel what postDelayed scheduled.
     */
    public final Runnable hideRunnable = this::hide;

    /**
     * Moves the handle to position minus scrollPosition, clamped between 0 and the view length
     * less 50dp, which is the handle's thickness along the axis. With a 1000px view at 3px per dp
     * and scrollPosition 0, position 950 lands at 850. Non-finite input is ignored.
     */
    private void setPosition(float position) {
        if (Float.isInfinite(position) || Float.isNaN(position)) {
            return;
        }
        PDFView view = this.pdfView;
        float height = view.isSwipeVertical() ? view.getHeight() : view.getWidth();
        float offset = position - this.scrollPosition;
        if (offset < 0.0f) {
            offset = 0.0f;
        } else if (offset > height - DocUtils.dpToPx(50, this.context)) {
            offset = height - DocUtils.dpToPx(50, this.context);
        }
        if (this.pdfView.isSwipeVertical()) {
            setY(offset);
        } else {
            setX(offset);
        }
        // Must follow the move so that scrollPosition matches the new edge coordinate.
        calculateScrollPosition();
        invalidate();
    }

    private void calculateScrollPosition() {
        float y;
        float height;
        int viewLength;
        if (this.pdfView.isSwipeVertical()) {
            y = getY() + this.scrollPosition;
            height = getHeight();
            viewLength = this.pdfView.getHeight();
        } else {
            y = getX() + this.scrollPosition;
            height = getWidth();
            viewLength = this.pdfView.getWidth();
        }
        // Example: with the handle at 475 in a 1000px view, scrollPosition 0 and a handle length
        // of 50, this gives 475 / 1000 * 50 = 23.75, and onTouchEvent divides that by 50 to send
        // 0.475.
        this.scrollPosition = (y / viewLength) * height;
    }

    public ScrollHandle(BaseActivity context) {
        super(context);
        this.context = context;
        removeAllViews();
        this.handleView = View.inflate(context, R.layout.custom_scroll_handle, this);
        this.pageNumView = (TextView) handleView.findViewById(R.id.page_no_textview);
        setLayoutTransition(new LayoutTransition());
        setVisibility(View.INVISIBLE);
    }

    public View getCurrentView() {
        return handleView;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        PDFView view = this.pdfView;
        // With no view, no pages, or a document that fits the view, the touch gets default handling.
        if (view == null || view.getPageCount() <= 0 || this.pdfView.documentFitsView()) {
            return super.onTouchEvent(motionEvent);
        }
        int action = motionEvent.getAction();
        // Up, cancel and pointer-up hide the handle after one second.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                this.handler.postDelayed(this.hideRunnable, 1000L);
                this.pdfView.performPageSnap();
                return true;
            }
            // Move and pointer-down fall through to the drag code below; any other action gets
            // default handling.
            if (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_POINTER_DOWN) {
                if (action != MotionEvent.ACTION_POINTER_UP) {
                    return super.onTouchEvent(motionEvent);
                }
                this.handler.postDelayed(this.hideRunnable, 1000L);
                this.pdfView.performPageSnap();
                return true;
            }
        }
        // Pointer down: stop any fling and remember where the handle was grabbed
        if (action != MotionEvent.ACTION_MOVE) {
            this.pdfView.stopFling();
            this.handler.removeCallbacks(this.hideRunnable);
            if (this.pdfView.isSwipeVertical()) {
                this.touchOffset = motionEvent.getRawY() - getY();
            } else {
                this.touchOffset = motionEvent.getRawX() - getX();
            }
        }
        if (this.pdfView.isSwipeVertical()) {
            // scrollPosition is added because setPosition subtracts it, so the handle edge ends at
            // the raw coordinate minus the grab offset.
            setPosition(motionEvent.getRawY() - this.touchOffset + this.scrollPosition);
            this.pdfView.setPositionOffset(this.scrollPosition / getHeight(), false);
            return true;
        }
        setPosition(motionEvent.getRawX() - this.touchOffset + this.scrollPosition);
        this.pdfView.setPositionOffset(this.scrollPosition / getWidth(), false);
        return true;
    }

    /**
     * The label is the current page over pageCount, such as 3/12; setText is skipped when the text
     * already matches.
     */
    public void setPageNum(int pageNum) {
        String label = pageNum + "/" + this.pageCount;
        if (this.pageNumView.getText().equals(label)) {
            return;
        }
        this.pageNumView.setText(label);
    }

    /**
     * If the handle is already visible this cancels a pending hide, otherwise it shows the handle.
     * It then places the handle at view length times offset, so 0.5 in a 2000px view gives
     * setPosition(1000). With no PDFView yet, only the visibility changes.
     */
    public void setScroll(float offset) {
        if (getVisibility() == View.VISIBLE) {
            this.handler.removeCallbacks(this.hideRunnable);
        } else {
            setVisibility(View.VISIBLE);
        }
        PDFView view = this.pdfView;
        if (view != null) {
            setPosition((view.isSwipeVertical() ? view.getHeight() : view.getWidth()) * offset);
        }
    }

    public void setTextColor(int color) {
        this.pageNumView.setTextColor(color);
    }

    public void setTextSize(int size) {
        // The size is taken in dp.
        this.pageNumView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public void setupLayout(PDFView view) {
        RelativeLayout.LayoutParams layoutParams;
        // RelativeLayout rule 11 aligns the handle to the parent's right edge for vertical
        // swiping, and rule 12 to the bottom edge otherwise.
        int i = view.isSwipeVertical() ? 11 : 12;
        PDFView previousView = this.pdfView;
        // Detaching from the previous PDFView first keeps the handle from having two parents,
        // which addView would reject.
        if (previousView != null) {
            previousView.removeView(this);
        }
        // The 50dp side lies along the swipe axis in both branches, matching the clamp in
        // setPosition.
        if (view.isSwipeVertical()) {
            layoutParams = new RelativeLayout.LayoutParams(
                    DocUtils.dpToPx(80, this.context),
                    DocUtils.dpToPx(50, this.context));
        } else {
            layoutParams = new RelativeLayout.LayoutParams(
                    DocUtils.dpToPx(50, this.context),
                    DocUtils.dpToPx(80, this.context));
        }
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.addRule(i);
        view.addView(this, layoutParams);
        this.pdfView = view;
        this.pageCount = view.getPageCount();
    }

    @Override
    public void destroyLayout() {
        this.pdfView.removeView(this);
    }

    @Override
    public boolean shown() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideDelayed() {
        this.handler.postDelayed(this.hideRunnable, 1000L);
    }
}
