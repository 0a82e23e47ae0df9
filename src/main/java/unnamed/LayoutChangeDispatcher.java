package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;

import com.cv.docscanner.views.MarkerOverlayView;
import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * One listener class serves several targets; mode picks the branch and sets the type that target
 * is cast to.
 */
public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
	public final int mode;
	public final Object target;

	public LayoutChangeDispatcher(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// Mode 0 and any mode other than 1 or 2 react only to size changes; modes 1 and 2 act on
		// every layout pass.
		switch (this.mode) {
			case 0:
			{
				CarouselLayoutManager manager = (CarouselLayoutManager) this.target;
				if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop)
					view.post(new DispatchTask(manager, 24));

				return;
			}

			case 1:
			{
				View view1 = (MarkerOverlayView) this.target;

				view1.invalidate();
				return;
			}

			case 2:
			{
				BadgedItemView itemView = (BadgedItemView) this.target;
				View view1 = itemView.innerContainer;
				View anchor = itemView.badgeAnchorView;
				int i = 0;
				int i1;
				// 0 is View.VISIBLE; the badge bounds follow the anchor only while the anchor is
				// shown.
				if (anchor.getVisibility() == 0) {
					BadgeOverlayDrawable drawable = itemView.badge;
					if (drawable != null) {
						Rect rect = new Rect();
						anchor.getDrawingRect(rect);
						drawable.setBounds(rect);
						drawable.updateAnchor(anchor, null);
					}
				}

				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemView.contentView.getLayoutParams();
				// Content width plus its horizontal margins, e.g. 200 px wide with margins 8 and 8
				// gives 216.
				i1 = right - left + layoutParams.rightMargin + layoutParams.leftMargin;
				// right is reused here to hold the content height plus its vertical margins.
				right = bottom - top + layoutParams.topMargin + layoutParams.bottomMargin;
				// -2 is LayoutParams.WRAP_CONTENT.
				if (itemView.layoutMode == 1 && itemView.requestedWidth == -2) {
					FrameLayout.LayoutParams frameLayout = (FrameLayout.LayoutParams) view1.getLayoutParams();

					i = 1;

					if (itemView.requestedWidth == -2 && view1.getMeasuredWidth() != i1) {
						// Width is at least the content width and otherwise the smaller of
						// maxItemWidth and the view width less both insets, e.g. max(216, min(300,
						// 400 - 2*16)) gives 300.
						frameLayout.width = Math.max(i1, Math.min(itemView.maxItemWidth, itemView.getMeasuredWidth() - itemView.horizontalInset * 2));
					} else {
						i = 0;
					}

					if (view1.getMeasuredHeight() < right) {
						i = 1;
						frameLayout.height = right;
					}

					// Layout params are reapplied only when the width or height changed, since
					// doing so requests another layout.
					if(i != 0)
						view1.setLayoutParams(frameLayout);
				}
				return;
			}

			default: {
				PreviewView view2 = (PreviewView) this.target;
				if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
					view2.a();
					CameraKeyMapper.verify();
					view2.getViewPort();
				}
				return;
			}
		}
	}
}
