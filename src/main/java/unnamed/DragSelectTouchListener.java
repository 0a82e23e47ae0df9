/*
 * Drag-to-select over a RecyclerView gallery. selectPosition starts a drag at an anchor item, and
 * onInterceptTouchEvent claims touches while the drag is active and records the edge hotspot
 * bounds. onTouchEvent then selects or deselects the items under the finger and starts or stops
 * auto-scroll near the edges. In PATH mode each newly entered item is toggled. In RANGE mode the
 * items between the anchor and the finger are selected and other visited items are cleared.
 * Auto-scroll runs through scrollRunnable, which reposts itself on the handler every 25 ms while a
 * direction flag is set.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.dragselectrecyclerview.Mode;
import com.afollestad.dragselectrecyclerview.R;
import com.cv.bellafen.imagepicker.GalleryActivity;

public final class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {
    /**
     * Adapter position where the current drag started; -1 after a cancel.
     */
    public int anchorPosition;
    /**
     * Y coordinate in RecyclerView pixels where the bottom hotspot begins; set in
     * onInterceptTouchEvent.
     */
    public int bottomHotspotTop;
    /**
     * Set by selectPosition when a drag starts and cleared by ACTION_UP. onInterceptTouchEvent
     * claims events only while this is true.
     */
    public boolean dragActive;
    public final GalleryActivity galleryActivity;
    public final Handler handler;
    /**
     * Pixel height of each edge hotspot, read from the library's default dimension resource. A
     * negative value would disable auto-scroll.
     */
    public final int hotspotHeight;
    /**
     * Last adapter position handled during the drag, so that moves within the same item do
     * nothing; -1 means none yet.
     */
    public int lastPosition;
    public Mode mode;
    /**
     * rangeStart and rangeEnd are the lowest and highest positions visited in RANGE mode, which
     * bound the items that may need clearing; both are -1 before the first move.
     */
    public int rangeEnd;
    public int rangeStart;
    public RecyclerView recyclerView;
    public final Runnable scrollRunnable;
    /**
     * Y coordinate where the top hotspot ends; the hotspot spans from 0 to this value.
     */
    public int topHotspotBottom;
    /**
     * Measured height of the RecyclerView; the bottom hotspot ends here.
     */
    public int viewHeight;
    public boolean autoScrollUp;
    public boolean autoScrollDown;
    /**
     * Pixels scrolled on each 25 ms step, recomputed on each move as half the finger's depth into
     * the hotspot.
     */
    public int scrollSpeed;
    public boolean autoScrolling;

    /**
     * activity supplies the resources for the hotspot height, and galleryActivity receives the
     * selection calls. The no-argument Handler binds to the calling thread's Looper, so the scroll
     * steps run on that thread.
     */
    public DragSelectTouchListener(GalleryActivity activity, GalleryActivity galleryActivity) {
        this.galleryActivity = galleryActivity;
        this.handler = new Handler();
        this.scrollRunnable = new Runnable() {
            // Auto-scroll step: while the finger is in a hotspot, scroll by scrollSpeed and repeat in 25 ms.
            @Override
            public void run() {
                if (autoScrollUp || autoScrollDown) {
                    // recyclerView stays null until onInterceptTouchEvent has claimed a touch.
                    // Until then a step only reschedules itself.
                    if (recyclerView != null) recyclerView.scrollBy(0, autoScrollUp ? -scrollSpeed : scrollSpeed);
                    handler.postDelayed(this, 25L);
                }
            }
        };
        int hotspotHeightRes = R.dimen.dsrv_defaultHotspotHeight;
        // getClass() here only serves as a null check on activity.
        activity.getClass();
        this.hotspotHeight = activity.getResources().getDimensionPixelSize(hotspotHeightRes);
        this.mode = Mode.RANGE;
        this.lastPosition = -1;
    }

    /**
     * Receives the rest of a gesture after onInterceptTouchEvent returned true. MOVE updates
     * auto-scroll and selection, UP ends the drag, and other actions do nothing.
     */
    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View childView;
        int adapterPosition;
        motionEvent.getClass();
        int action = motionEvent.getAction();
        boolean selected = false;
        // The position is -1 when the finger is over no child, such as a gap or the area past the
        // last item. Selection steps are then skipped, but auto-scroll still updates.
        if ((childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY())) == null) {
            adapterPosition = -1;
        } else {
            adapterPosition = recyclerView.getChildAdapterPosition(childView);
        }
        float y = motionEvent.getY();
        Runnable scrollRunnable = this.scrollRunnable;
        Handler handler = this.handler;
        // 1 == ACTION_UP, 2 == ACTION_MOVE
        if (action != 1) {
            if (action == 2) {
                // A negative hotspotHeight turns auto-scroll off. The hotspot bounds are only set
                // in onInterceptTouchEvent, and only when this value is non-negative.
                if (this.hotspotHeight > -1) {
                    // Entering the top hotspot switches the direction to up and restarts
                    // scrollRunnable only on first entry, so later moves inside it just adjust the
                    // speed.
                    if (y >= 0.0f && y <= this.topHotspotBottom) {
                        this.autoScrollDown = false;
                        if (!this.autoScrollUp) {
                            this.autoScrollUp = true;
                            handler.removeCallbacks(scrollRunnable);
                            handler.postDelayed(scrollRunnable, 25L);
                            if (!this.autoScrolling) {
                                this.autoScrolling = true;
                            }
                        }
                        // Speed grows toward the edge: with topHotspotBottom 100 and y 40, the
                        // speed is (100 - 40) / 2 = 30 pixels per step.
                        this.scrollSpeed = ((int) ((this.topHotspotBottom - (y - 0.0f)) + 0)) / 2;
                    } else if (y >= this.bottomHotspotTop && y <= this.viewHeight) {
                        this.autoScrollUp = false;
                        if (!this.autoScrollDown) {
                            this.autoScrollDown = true;
                            handler.removeCallbacks(scrollRunnable);
                            handler.postDelayed(scrollRunnable, 25L);
                            if (!this.autoScrolling) {
                                this.autoScrolling = true;
                            }
                        }
                        // This simplifies to (y - bottomHotspotTop) / 2. With viewHeight 1000,
                        // bottomHotspotTop 900 and y 960, the speed is 60 / 2 = 30.
                        this.scrollSpeed = ((int) ((y + this.viewHeight - (this.bottomHotspotTop + this.viewHeight)) + 0)) / 2;
                    } else if (this.autoScrollUp || this.autoScrollDown) {
                        handler.removeCallbacks(scrollRunnable);
                        if (this.autoScrolling) {
                            this.autoScrolling = false;
                        }
                        this.autoScrollUp = false;
                        this.autoScrollDown = false;
                    }
                }
                Mode mode = this.mode;
                Mode pathMode = Mode.PATH;
                GalleryActivity galleryActivity = this.galleryActivity;
                // PATH mode toggles each item once, when the finger first enters it: a selected
                // image is deselected and an unselected one is selected.
                if (mode == pathMode) {
                    if (adapterPosition != -1) {
                        if (this.lastPosition != adapterPosition) {
                            this.lastPosition = adapterPosition;
                            try {
                                // The current state is read from the activity's selectedUris. If
                                // the lookup throws, the error is logged and the item counts as
                                // unselected, so it becomes selected.
                                selected = galleryActivity.selectedUris.contains(galleryActivity.imageAdapter.getUri(adapterPosition));
                            } catch (Exception e) {
                                Log.e(galleryActivity.getClass().getSimpleName(), "Error:", e);
                            }
                            galleryActivity.setImageSelected(adapterPosition, !selected);
                            return;
                        }
                        return;
                    }
                    return;
                }
                Mode rangeMode = Mode.RANGE;
                if (mode == rangeMode) {
                    int i = this.anchorPosition;
                    if (adapterPosition != -1 && this.lastPosition != adapterPosition) {
                        this.lastPosition = adapterPosition;
                        // rangeStart and rangeEnd widen to cover every position visited since the
                        // drag began, or since the finger last returned to the anchor.
                        if (this.rangeStart == -1) {
                            this.rangeStart = adapterPosition;
                        }
                        if (this.rangeEnd == -1) {
                            this.rangeEnd = adapterPosition;
                        }
                        if (adapterPosition > this.rangeEnd) {
                            this.rangeEnd = adapterPosition;
                        }
                        if (adapterPosition < this.rangeStart) {
                            this.rangeStart = adapterPosition;
                        }
                        int anchor = this.anchorPosition;
                        int start = this.rangeStart;
                        int end = this.rangeEnd;
                        // Back on the anchor, every visited position except the anchor is
                        // deselected.
                        if (anchor == adapterPosition) {
                            if (start <= end) {
                                int position = start;
                                while (true) {
                                    if (position != anchor) {
                                        galleryActivity.setImageSelected(position, false);
                                    }
                                    if (position != end) {
                                        position++;
                                    } else {
                                        break;
                                    }
                                }
                            }
                        } else if (adapterPosition < anchor) {
                            // When the finger is above the anchor, everything from the finger down
                            // to the anchor is selected, and visited items above the finger or
                            // below the anchor are cleared. With anchor 10, range 5..14 and finger
                            // 7, items 7..10 are selected and items 5..6 and 11..14 are cleared.
                            if (adapterPosition <= anchor) {
                                int position = adapterPosition;
                                while (true) {
                                    galleryActivity.setImageSelected(position, true);
                                    if (position == anchor) {
                                        break;
                                    } else {
                                        position++;
                                    }
                                }
                            }
                            if (start > -1 && start < adapterPosition) {
                                int position = start;
                                while (position < adapterPosition) {
                                    if (position != anchor) {
                                        galleryActivity.setImageSelected(position, false);
                                    }
                                    position++;
                                }
                            }
                            i = anchor;
                            if (end > -1 && (i = i + 1) <= end) {
                                int position = i;
                                while (true) {
                                    galleryActivity.setImageSelected(position, false);
                                    if (position != end) {
                                        position++;
                                    } else {
                                        break;
                                    }
                                }
                            }
                        } else {
                            // When the finger is below the anchor, everything from the anchor to
                            // the finger is selected, and visited items past the finger or above
                            // the anchor are cleared. With anchor 10, range 5..14 and finger 12,
                            // items 10..12 are selected and items 13..14 and 5..9 are cleared.
                            if (anchor <= adapterPosition) {
                                int position = anchor;
                                while (true) {
                                    galleryActivity.setImageSelected(position, true);
                                    if (position != adapterPosition) {
                                        position++;
                                    } else {
                                        break;
                                    }
                                }
                            }
                            if (end > -1 && end > adapterPosition && (i = adapterPosition + 1) <= end) {
                                int position = i;
                                while (true) {
                                    if (position != anchor) {
                                        galleryActivity.setImageSelected(position, false);
                                    }
                                    if (position != end) {
                                        position++;
                                    } else {
                                        break;
                                    }
                                }
                            }
                            if (start > -1) {
                                for (int position = start; position < anchor; position++) {
                                    galleryActivity.setImageSelected(position, false);
                                }
                            }
                        }
                        // Once the finger is back on the anchor, the visited range collapses to
                        // the anchor alone, so later moves build a fresh range.
                        int currentAnchor = this.anchorPosition;
                        int current = this.lastPosition;
                        if (currentAnchor != current) {
                            return;
                        }
                        this.rangeStart = current;
                        this.rangeEnd = current;
                        return;
                    }
                }
            }
        } else {
            // ACTION_UP ends the drag and stops auto-scroll; the selection is left as it is.
            this.dragActive = false;
            this.autoScrollUp = false;
            this.autoScrollDown = false;
            handler.removeCallbacks(scrollRunnable);
            if (this.autoScrolling) {
                this.autoScrolling = false;
            }
        }
    }

    /**
     * Passing true starts a drag and passing false cancels one; a start while a drag is already
     * active is ignored. Both paths reset the visited range and stop auto-scroll. A start then
     * selects position and makes it both the anchor and the last position. A cancel clears only
     * the anchor and does not change dragActive or the selection.
     */
    public final void selectPosition(int position, boolean dragActive) {
        if (dragActive && this.dragActive) {
            return;
        }
        this.lastPosition = -1;
        this.rangeStart = -1;
        this.rangeEnd = -1;
        this.handler.removeCallbacks(this.scrollRunnable);
        if (this.autoScrolling) {
            this.autoScrolling = false;
        }
        this.autoScrollUp = false;
        this.autoScrollDown = false;
        if (!dragActive) {
            this.anchorPosition = -1;
            return;
        }
        this.galleryActivity.setImageSelected(position, true);
        this.dragActive = dragActive;
        this.anchorPosition = position;
        this.lastPosition = position;
    }

    /**
     * Claims the gesture only when the adapter has at least one item and a drag is active.
     * Returning true routes the rest of the gesture to onTouchEvent.
     */
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        boolean ignore = false;
        if (!(adapter != null && adapter.getItemCount() != 0) || !this.dragActive) {
            ignore = true;
        }
        if (!ignore) {
            // Stored so that scrollRunnable can scroll this view.
            this.recyclerView = recyclerView;
            recyclerView.getMeasuredHeight();
            int height = this.hotspotHeight;
            // The hotspots are recomputed on each claimed event from the current measured height.
            // With height 1000 and hotspotHeight 100, the top hotspot spans 0..100 and the bottom
            // one spans 900..1000.
            if (height > -1) {
                this.topHotspotBottom = height;
                this.bottomHotspotTop = recyclerView.getMeasuredHeight() - height;
                this.viewHeight = recyclerView.getMeasuredHeight();
            }
        }
        // An ACTION_UP seen here ends the drag in case onTouchEvent itself never receives it.
        if (!ignore && motionEvent.getAction() == 1) {
            this.dragActive = false;
            this.autoScrollUp = false;
            this.autoScrollDown = false;
            this.handler.removeCallbacks(this.scrollRunnable);
            if (this.autoScrolling) {
                this.autoScrolling = false;
            }
        }
        return !ignore;
    }

    /**
     * Disallow requests from child views are ignored.
     */
    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
