/*
 * Builds a WindowInsetsWrapper from a view's root window insets, or returns null when the view has
 * none, such as before it is attached.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper3 {
    public static WindowInsetsWrapper getRootWindowInsetsCompat(View v) {
        WindowInsets insets = v.getRootWindowInsets();
        if (insets == null) {
            return null;
        }
        WindowInsetsWrapper result = WindowInsetsWrapper.forView(null, insets);
        InsetsImpl impl = result.impl;
        // The impl receives the wrapper, the root view and that view's insets, and computeInsets
        // runs last so that it sees all three.
        impl.setSourceInsets(result);
        final View rootView = v.getRootView();
        impl.setRootView(rootView);
        impl.setRootViewInsets(rootView);
        impl.computeInsets();
        return result;
    }
}
