package com.cv.docscanner.views;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.cv.docscanner.views.TouchImageView.State;

import unnamed.ToastHelper;

/**
 * Runnable to update TouchImageView zoom on UI thread
 */
public final class ZoomAnimation implements Runnable {

	/**
	 * Created by the constructor, which marks the view ANIMATE_ZOOM at once. An instance that is
	 * built but never posted leaves that state in place.
	 */
	public final TouchImageView target;

	public final AccelerateDecelerateInterpolator interpolator;
	public final long startTime;
	public final float startZoom;
	public final float endZoom;

	public final PointF startPoint;
	public final PointF endPoint;
	public final float focusX;
	public final float focusY;
	public final boolean stretchToFit;

	public ZoomAnimation(TouchImageView v, float endZoom, float focusX, float focusY, boolean stretchToFit) {

		target = v;
		interpolator = new AccelerateDecelerateInterpolator();

		// Mark the view as running a zoom animation
		TouchImageView.setState(v, State.ANIMATE_ZOOM);

		// Save start time and zoom
		startTime = System.currentTimeMillis();
		startZoom = v.currentZoom;

		// Save end zoom
		this.endZoom = endZoom;

		this.stretchToFit = stretchToFit;

		// Get touch coordinates in original frame of reference
		PointF focus = v.transformTouchToBitmap(focusX, focusY, false);
		// The focus is kept in image coordinates so the same image point stays under the animation
		// as the scale changes.
		this.focusX = focus.x;
		this.focusY = focus.y;

		// Find initial transformed focal point
		startPoint = TouchImageView.transformBitmapToTouch(v, this.focusX, this.focusY);

		// Get center of view in original frame of reference
		endPoint = new PointF(target.viewWidth / 2, target.viewHeight / 2);
	}

	@Override
	public void run() {

		TouchImageView v = target;

		if (v.getDrawable() == null) {
			TouchImageView.setState(v, State.NONE);
			return;
		}

		// Calculate how far into animation we are
		float t = Math.min(1f, (float) (System.currentTimeMillis() - startTime) / 500f);

		// Calculate interpolated point along curve
		float interpolatedRatio = interpolator.getInterpolation(t);
		float tempZoom = ToastHelper.interpolate(endZoom, startZoom, interpolatedRatio, startZoom);
		// scaleImage takes a factor relative to the current zoom. For example, a current zoom of 2
		// and a frame target of 3 give 1.5.
		double deltaScale = (double) tempZoom / v.currentZoom;
		v.scaleImage(deltaScale, focusX, focusY, stretchToFit);

		float interpolatedPointX = ToastHelper.interpolate(endPoint.x, startPoint.x, interpolatedRatio, startPoint.x);
		float interpolatedPointY = ToastHelper.interpolate(endPoint.y, startPoint.y, interpolatedRatio, startPoint.y);
		PointF interpolatedPoint = new PointF(interpolatedPointX, interpolatedPointY);

		// Find post-transform focal point
		PointF points = TouchImageView.transformBitmapToTouch(v, focusX, focusY);

		// Adjust matrix for new post-transformed point
		PointF delta = new PointF(interpolatedPoint.x - points.x, interpolatedPoint.y - points.y);
		// Shift by the gap between where the focus point now sits and where it should be in this
		// frame. This moves it toward the view center.
		v.matrix.postTranslate(delta.x, delta.y);
		v.fixScaleTrans();
		v.setImageMatrix(v.matrix);

		// Keep zooming if needed
		if (interpolatedRatio < 1f) {
			// The interpolator reaches 1 only when t does, which is 500 ms after the start. Until
			// then the animation posts itself again each frame.
			v.postOnAnimation(this);
		}
		else {
			// GestureListener starts a double-tap zoom only from NONE, so the state must be reset
			// here.
			TouchImageView.setState(v, State.NONE);
		}
	}
}
