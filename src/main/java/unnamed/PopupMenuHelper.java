/*
 * Creates and shows a popup menu for an anchor view, choosing between a cascading and a standard
 * popup by screen size. Settings such as gravity, overlap and adapter are held in fields and
 * copied into the popup only when it is first built. Because of that, settings changed later only
 * take effect after dismiss clears the cached popup. showAt builds the popup on demand, can
 * position it at a touch point, and then shows it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.R;

public class PopupMenuHelper {
    public final Context context;
    public final LockableMenu menu;
    public final int popupStyleAttr;
    public View anchorView;
    public final boolean hasOverflow;
    public int gravity = Gravity.START;
    public boolean overlapAnchor;
    public PopupWindow.OnDismissListener onDismissListener;
    public PopupAdapter adapter;
    public PopupMenuBase popup;

    public final PopupObserver observer = new PopupObserver(this);

    public PopupMenuHelper(Context context, LockableMenu menu, View anchorView, boolean hasOverflow, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.hasOverflow = hasOverflow;
        this.popupStyleAttr = popupStyleAttr;
    }

    /**
     * Builds the popup once and caches it in the popup field. Later calls return the same instance
     * until dismiss sets the field back to null.
     */
    public final PopupMenuBase getPopup() {
        if (popup == null) {
            Context context = this.context;
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point realSize = new Point();
            display.getRealSize(realSize);
            // Uses the shorter side of the full display, so the result does not change with
            // rotation.
            int minWidth = Math.min(realSize.x, realSize.y);
            boolean useAbove;
            if (minWidth >= context.getResources()
                    .getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                useAbove = true;
            } else {
                useAbove = false;
            }
            PopupMenuBase popup;
            if (useAbove) {
                // Unlike the standard popup, the cascading popup receives no menu in its
                // constructor, so the addMenu call below is what attaches the menu to it.
                popup = new CascadingPopupMenu(context, anchorView, popupStyleAttr, hasOverflow);
            } else {
                popup = new StandardPopupMenu(context, menu, anchorView, popupStyleAttr, hasOverflow);
            }
            popup.addMenu(menu);
            popup.setObserver(observer);
            popup.setAnchorView(anchorView);
            popup.setAdapter(adapter);
            popup.setOverlapAnchor(overlapAnchor);
            popup.setGravity(gravity);
            this.popup = popup;
        }
        return popup;
    }

    public final boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /**
     * Clears the cached popup and notifies the listener even when nothing was showing.
     */
    public void dismiss() {
        if (isShowing()) {
            popup.dismiss();
        }
        this.popup = null;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean useTouchPoint, boolean showTitle) {
        PopupMenuBase popup = getPopup();
        popup.setShowTitle(showTitle);
        if (useTouchPoint) {
            int absGravity = Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection());
            // With right gravity, the touch x is shifted left by the anchor width so the popup's
            // right edge meets the touch point.
            if ((absGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT)
                x -= anchorView.getWidth();
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // Half of a 48dp square. At density 2.0 this is 48*2/2 = 48px, so the epicenter runs
            // from x-48 to x+48 and from y-48 to y+48.
            int halfSize = (int) (48.0f * context.getResources().getDisplayMetrics().density / 2.0f);
            popup.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        popup.show();
    }
}
