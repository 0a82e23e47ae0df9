package com.cv.docscanner.views;

import android.view.ScaleGestureDetector;

import com.cv.docscanner.views.TouchImageView.State;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

	public final TouchImageView view;

	public ScaleListener(TouchImageView view) {
		this.view = view;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {

		TouchImageView.setState(view, State.ZOOM);

		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {

		// Scale image participating to the pinch
		double deltaScale = detector.getScaleFactor();

		// Zoom pinch image
		view.scaleImage(deltaScale, detector.getFocusX(), detector.getFocusY(), true);

		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		// Super class gesture listener
		super.onScaleEnd(detector);

		// Finish zoom
		TouchImageView.setState(view, State.NONE);

		boolean animateToZoomBoundary = false;
		float targetZoom = view.currentZoom;

		// Check to see if picture is zoomed too far beyond or under maximum value
		if (view.currentZoom > view.maxScale) {

			targetZoom = view.maxScale;
			animateToZoomBoundary = true;

		}

		else if (view.currentZoom < view.minScale) {
			targetZoom = view.minScale;
			animateToZoomBoundary = true;
		}

		if (animateToZoomBoundary) {

			// Create animated zoom object
			ZoomAnimation zoom = new ZoomAnimation(view, targetZoom, view.viewWidth / 2, view.viewHeight / 2, true);

			// Start on UI thread
			view.postOnAnimation(zoom);

		}
	}
}
