/*
 * Content frame that lets its WindowDelegate handle key events first and closes panel 0 when a
 * touch starts outside its bounds.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogContentFrameLayout extends ContentFrameLayout {
	public final WindowDelegate dialog;

	public DialogContentFrameLayout(WindowDelegate dialog, ThemedContext context) {
		super(context);
		this.dialog = dialog;
	}

	@Override
	public final boolean dispatchKeyEvent(KeyEvent event) {
		return dialog.handleKeyEvent(event) || super.dispatchKeyEvent(event);
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		// Action 0 is ACTION_DOWN, and a 5 pixel margin is allowed. With width 100, a press at x
		// 105 is kept, while x 106 closes the panel and consumes the event.
		if (event.getAction() == 0) {
			int x5 = (int) event.getX();
			int y5 = (int) event.getY();
			if (x5 < -5 || y5 < -5 || x5 > getWidth() + 5 || y5 > getHeight() + 5) {
				WindowDelegate delegate = dialog;
				delegate.closePanel(delegate.getPanelState(0), true);
				return true;
			}
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public final void setBackgroundResource(int i) {
		setBackgroundDrawable(DrawableLoader.getDrawable(getContext(), i));
	}
}
