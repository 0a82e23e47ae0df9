/*
 * Routes layout-change callbacks by mode to one stored target: mode 0 reacts to a carousel's size
 * change, mode 1 redraws an overlay view, and other modes do nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;

import com.cv.docscanner.views.MarkerOverlayView;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
	public final int mode;
	public final Object target;

	public LayoutChangeDispatcher(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		switch (this.mode) {
			case 0:
			{
				CarouselLayoutManager manager = (CarouselLayoutManager) this.target;
				// Only a size change posts the task; a move such as left 0→10 with right 100→110
				// keeps width 100 and posts nothing.
				if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop)
					view.post(new DispatchTask(manager, 24));

				return;
			}

			case 1:
			{
				// The target must match the mode's type, or this cast throws.
				View markerView = (MarkerOverlayView) this.target;

				markerView.invalidate();
				return;
			}


			// Kind 2 (Material badge layout) and the default (CameraX PreviewView) lie in LayoutChangeDispatcher.2.java.
			default:
				return;
		}
	}
}
