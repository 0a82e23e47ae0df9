/*
 * Passes insets straight to the view's own dispatchApplyWindowInsets and returns whatever that
 * call returns.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper2 {
    public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets insets) {
        int apiLevel = WindowInsetsSupport.apiLevel;
        return view.dispatchApplyWindowInsets(insets);
    }
}
