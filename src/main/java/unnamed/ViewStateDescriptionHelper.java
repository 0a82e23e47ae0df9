/*
 * Static wrappers that forward getting and setting a view's state description, and window-inset
 * dispatch, to the View methods of the same names without added logic.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewStateDescriptionHelper {

    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }

    public static void setStateDescription(View view, CharSequence stateDescription) {
        view.setStateDescription(stateDescription);
    }

    public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }
}
