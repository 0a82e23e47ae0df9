/*
 * Static wrapper over PopupWindow.getMaxAvailableHeight that passes the anchor view, offset and
 * flag through.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupHeightHelper
{
    public static int getMaxAvailableHeight(final PopupWindow popupWindow, final View view, final int n, final boolean b) {
        return popupWindow.getMaxAvailableHeight(view, n, b);
    }
}
