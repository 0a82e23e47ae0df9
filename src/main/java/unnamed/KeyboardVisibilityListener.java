/*
 * Global-layout listener that detects whether the soft keyboard is shown by comparing the visible
 * window frame with the root view's height. It stores the result in the host's keyboardVisible
 * flag and clears focus from the host's input view when the keyboard goes away.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SignatureHelper host;
    public final RelativeLayout rootLayout;

    public KeyboardVisibilityListener(SignatureHelper host, RelativeLayout rootLayout) {
        this.host = host;
        this.rootLayout = rootLayout;
    }

    @Override
    public final void onGlobalLayout() {
        final Rect r = new Rect();
        final RelativeLayout root = this.rootLayout;
        root.getWindowVisibleDisplayFrame(r);
        final int screenHeight = root.getRootView().getHeight();
        // The space below the visible frame counts as the keyboard, e.g. a root 2000 pixels tall
        // with r.bottom 1200 gives 800, which is above the 300 threshold.
        final int keypadHeight = screenHeight - r.bottom;
        // the keyboard counts as shown once it covers more than 15% of the screen
        final boolean isKeyboardNowVisible = (double)keypadHeight > (double)screenHeight * 0.15D;
        // Only a change of state acts, so later layouts in the same state do not clear focus
        // again.
        if (isKeyboardNowVisible != this.host.keyboardVisible) {
            this.host.keyboardVisible = isKeyboardNowVisible;

            if (!isKeyboardNowVisible) {
                this.host.inputView.clearFocus();
            }
        }
    }
}
