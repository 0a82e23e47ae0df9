package com.cv.docscanner.views;

import android.graphics.Matrix;
import android.widget.OverScroller;

import com.cv.docscanner.views.TouchImageView.State;

import unnamed.ScrollerHolder;

/**
 * Responsible for performing fling
 */
public final class FlingRunnable implements Runnable {

	/**
	 * Holder for the scroller object, cleared once the fling is over
	 */
	public ScrollerHolder scrollerHolder;

	/**
	 * Define last known X and Y positions
	 */
	public int lastX, lastY;

	//TouchImageView instance
	public final TouchImageView view;


	/**
	 * @param velocityX x velocity of fling
	 * @param velocityY y velocity of fling
	 */
	public FlingRunnable(TouchImageView view, int velocityX, int velocityY) {

		this.view = view;

		// Set state to #FLING
		TouchImageView.setState(view, State.FLING);

		// Initialize new scrollerHolder object
		scrollerHolder = new ScrollerHolder();
		scrollerHolder.scroller = new OverScroller(view.context);

		// Kick off fling
		view.matrix.getValues(view.matrixValues);

		// Get current translate positions
		int startX = (int) view.matrixValues[Matrix.MTRANS_X];
		int startY = (int) view.matrixValues[Matrix.MTRANS_Y];

		// When the image is wider than the view, translation may run from viewWidth - imageWidth
		// up to 0. For example, a 1000 px view and a 1500 px image give -500..0. Otherwise min
		// equals max equals start, which locks that axis.
		int minX, maxX, minY, maxY;

		// X-axis fling
		if (TouchImageView.getImageWidth(view) > view.viewWidth) {
			// Set fling boundaries for right side
			minX = view.viewWidth - (int) TouchImageView.getImageWidth(view);
			maxX = 0;
		}
		else {
			// Set fling boundaries for right and left
			minX = maxX = startX;
		}

		// Y-axis fling
		if (TouchImageView.getImageHeight(view) > view.viewHeight) {
			// Set fling boundaries for bottom side
			minY = view.viewHeight - (int) TouchImageView.getImageHeight(view);
			maxY = 0;
		}
		else {
			// Set fling boundaries for top and bottom
			minY = maxY = startY;
		}

		// Calls #fling() on scroller
		scrollerHolder.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);

		// Init indexes
		lastX = startX;
		lastY = startY;
	}

	@Override
	public void run() {

		// Fling is over
		if (scrollerHolder.scroller.isFinished()) {
			// Discard object reference so we can garbage collect
			scrollerHolder = null;

			// A null holder tells the listeners that no fling is running. This runnable must not
			// be posted again after this point.
			return;
		}

		boolean stillHasOrgasmValue = scrollerHolder.scroller.computeScrollOffset();

		// computeScrollOffset returns false once the scroller is done. In that case nothing is
		// reposted and the fling ends.
		if (stillHasOrgasmValue) {
			// Get current coordinates
			int eachX = scrollerHolder.scroller.getCurrX();
			int eachY = scrollerHolder.scroller.getCurrY();

			// Calculate deltas
			int deltaX = eachX - lastX;
			int deltaY = eachY - lastY;

			// Init new index
			lastX = eachX;
			lastY = eachY;

			// Translate deltas
			view.matrix.postTranslate(deltaX, deltaY);

			// Constrain translation
			view.fixTrans();

			// Apply matrix
			view.setImageMatrix(view.matrix);

			// Run again
			view.postOnAnimation(this);
		}
		else {
			// Discard object reference so listeners see that no fling is running
			scrollerHolder = null;
		}

		//else: fling is finished
	}
}
