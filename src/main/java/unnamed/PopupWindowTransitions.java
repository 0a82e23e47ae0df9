/*
 * Static pass-throughs to PopupWindow's enter and exit transition setters; each call replaces the
 * window's current transition.
 */
package unnamed;

import android.transition.Transition;
import android.widget.PopupWindow;

public abstract class PopupWindowTransitions {
    public static void setEnterTransition(PopupWindow popupWindow, Transition endValue) {
        popupWindow.setEnterTransition(endValue);
    }

    public static void setExitTransition(PopupWindow popupWindow, Transition exitTransition) {
        popupWindow.setExitTransition(exitTransition);
    }
}
