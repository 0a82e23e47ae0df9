/*
 * Turns gesture detector callbacks into actions on the owning TouchImageView. Taps and double-tap
 * events go to the view's custom double-tap listener when one is set, and a single tap otherwise
 * becomes a click. A double tap while idle starts a ZoomAnimation centred on the touch point. A
 * fling stops any running fling and then posts a new FlingRunnable to the view's animation loop.
 */
package com.cv.docscanner.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.cv.docscanner.views.TouchImageView.State;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

	public final TouchImageView view;


	public GestureListener(TouchImageView view) {
		this.view = view;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {

		if (view.doubleTapListener != null) {
			return view.doubleTapListener.onSingleTapConfirmed(e);
		}

		return view.performClick();
	}

	@Override
	public void onLongPress(MotionEvent e) {

		view.performLongClick();
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {

		boolean consumed = false;

		if (view.zoomEnabled) {

			if (view.doubleTapListener != null) {
				consumed = view.doubleTapListener.onDoubleTap(e);
			}

			// The zoom toggle runs only while the state is NONE, not during a drag, pinch, fling
			// or running zoom animation; from exactly minScale it targets maxScale, and from any
			// other zoom, e.g. 1.7 with bounds 1 and 3, it returns to minScale.
			if (view.state == State.NONE) {

				// Determine which zoom to apply
				float targetZoom = (view.currentZoom == view.minScale) ? view.maxScale : view.minScale;

				// Create animated zoom object
				ZoomAnimation zoom = new ZoomAnimation(view, targetZoom, e.getX(), e.getY(), false);

				// Start on UI thread
				view.postOnAnimation(zoom);

				return true;
			}
		}

		return consumed;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {

		// Let the Custom OnDoubleTapListener take care of the event
		if (view.doubleTapListener != null) {
			return view.doubleTapListener.onDoubleTapEvent(e);
		}

		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

		// Cancel previous fling
		if (view.fling != null && view.fling.scrollerHolder != null) {
			TouchImageView.setState(view.fling.view, State.NONE);
			view.fling.scrollerHolder.scroller.forceFinished(true);
		}

		// Create fling runnable object
		view.fling = new FlingRunnable(view, (int) velocityX, (int) velocityY);

		// Start fling on UI thread
		view.postOnAnimation(view.fling);

		return super.onFling(e1, e2, velocityX, velocityY);
	}
}
