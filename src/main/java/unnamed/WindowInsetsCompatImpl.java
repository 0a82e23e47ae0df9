/*
 * Passes a host together with either platform WindowInsets or another instance to
 * WindowInsetsCompatBase's matching constructor, adding no state or behaviour.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatImpl extends WindowInsetsCompatBase {

    public WindowInsetsCompatImpl(final WindowInsetsHost source, final WindowInsets insets) {
        super(source, insets);
    }

    public WindowInsetsCompatImpl(final WindowInsetsHost source, final WindowInsetsCompatImpl copy) {
        super(source, copy);
    }
}
