/*
 * Builds insets from source and lets the view compute its system-window insets from them, with
 * target receiving the insets to apply locally. It then copies the resulting system-window insets
 * back into source.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static void computeInsets(View view, Rect source, Rect target) {
        Insets systemWindowInsets = view.computeSystemWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(source)).build(), target).getSystemWindowInsets();
        source.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
    }
}
