/*
 * Handles raw touches on a TouchImageView: every event first goes to the scale and gesture
 * detectors, then one-finger dragging is applied directly to the view's matrix. A press stops any
 * running fling and enters DRAG, movement shifts the image by the finger's delta, and lifting a
 * finger returns to NONE. After each event the matrix is pushed to the view and the event is
 * passed on to any user touch listener.
 */
package com.cv.docscanner.views;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.cv.docscanner.views.TouchImageView.State;

public final class TouchListener implements View.OnTouchListener {

	public final PointF lastPoint;
	public final TouchImageView view;


	public TouchListener(TouchImageView view) {
		this.view = view;
		lastPoint = new PointF();
	}

	@SuppressLint({"ClickableViewAccessibility"})
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		TouchImageView view = this.view;

		Drawable drawable = view.getDrawable();
		// Without a drawable there is nothing to move, so the state is reset and false is
		// returned, leaving the event to the view's own handling.
		if (drawable == null) {
			// Drawable has not been set yet
			TouchImageView.setState(view, State.NONE);
			return false;
		}

		// Handle touch events here...
		view.scaleDetector.onTouchEvent(event);
		view.gestureDetector.onTouchEvent(event);
		PointF eachPoint = new PointF(event.getX(), event.getY());
		// NONE and DRAG fall through to the FLING case; in ZOOM and ANIMATE_ZOOM nothing here
		// runs, so a pinch the scale detector has just begun is not also dragged.
		switch (view.state) {
			case NONE:

			case DRAG:

			case FLING: {

				switch (event.getAction()) {

					case MotionEvent.ACTION_DOWN: {
						lastPoint.set(eachPoint);
						// Cancel any fling in progress
						if (view.fling != null && view.fling.scrollerHolder != null) {
							TouchImageView.setState(view.fling.view, State.NONE);
							view.fling.scrollerHolder.scroller.forceFinished(true);
						}
						TouchImageView.setState(view, State.DRAG);
						break;
					}

					case MotionEvent.ACTION_POINTER_UP: {
						TouchImageView.setState(view, State.NONE);
						break;
					}

					case MotionEvent.ACTION_UP: {
						TouchImageView.setState(view, State.NONE);
						break;
					}

					case MotionEvent.ACTION_MOVE: {
						if (view.state == State.DRAG) {

							// Scrolling image
							float dx = eachPoint.x - lastPoint.x;
							float dy = eachPoint.y - lastPoint.y;

							// An axis where the scaled image fits inside the view gets no
							// movement, e.g. an image 800 wide in a view 1080 wide cannot slide
							// sideways; fixTrans then clamps whatever shift remains.
							dx = (TouchImageView.getImageWidth(view) <= view.viewWidth) ? 0 : dx;
							dy = (TouchImageView.getImageHeight(view) <= view.viewHeight) ? 0 : dy;

							// Translate image
							view.matrix.postTranslate(dx, dy);
							view.fixTrans();

							lastPoint.set(eachPoint.x, eachPoint.y);
						}
						break;
					}
				}

				break;
			}
		}

		// Create a new imageMatrix which the view can display
		view.setImageMatrix(view.matrix);

		if (view.userTouchListener != null) {
			// if user registered a touch listener for this view, pass the event on
			view.userTouchListener.onTouch(v, event);
		}

		return true;
	}
}
