/*
 * Passes window insets to an InsetsListener as CompatInsets and converts the listener's result
 * back to WindowInsets. Below API 30 it also applies root insets to the view it was created with,
 * remembers the last insets seen, and asks the view to apply insets again after a changed value.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsDispatcher implements View.OnApplyWindowInsetsListener {
    public final InsetsListener insetsListener;
    public final View view;
    public CompatInsets lastInsets;

    public WindowInsetsDispatcher(View view, InsetsListener listener) {
        this.view = view;
        this.insetsListener = listener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        CompatInsets current = CompatInsets.from(view, insets);
        if (Build.VERSION.SDK_INT < 30) {
            InsetsCompatHelper.applyRootInsets(insets, this.view);
            // Unchanged insets below API 30 skip both the lastInsets update and
            // requestApplyInsets, so repeated identical dispatches do not request another pass.
            if (current.equals(this.lastInsets)) {
                return this.insetsListener.onApplyInsets(view, current).toWindowInsets();
            }
        }

        this.lastInsets = current;
        current = this.insetsListener.onApplyInsets(view, current);
        if (Build.VERSION.SDK_INT >= 30) {
            return current.toWindowInsets();
        } else {
            WeakHashMap viewMap = ViewCompatState.tags;
            view.requestApplyInsets();
            return current.toWindowInsets();
        }

    }
}
