/*
 * A popup holder whose list view is a MenuListView with this window registered as its hover
 * listener. Item selection and scheduleNext calls are forwarded to menuListener when it is set and
 * dropped otherwise. A static initializer looks up PopupWindow's non-public setTouchModal(boolean)
 * by reflection once per class load.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupWindow extends PopupHolder implements HoverListener {
    public static final Method touchModalMethod;
    public MultiTargetAdapter menuListener;

    static {
        // On SDK 29 and newer the lookup is skipped. On 28 and below, a NoSuchMethodException is
        // logged. Both paths leave touchModalMethod null, so any caller must check it before
        // invoking.
        Method method = null;
        try {
            int i = Build.VERSION.SDK_INT;
            if (i <= 28) {
                method = PopupWindow.class.getDeclaredMethod("setTouchModal", Boolean.TYPE);
            } else {
                method = null;
            }
        } catch (NoSuchMethodException unused) {
            Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
        }
        touchModalMethod = method;
    }

    @Override
    public final void onItemSelected(LockableMenu menu, MenuItem menuItem) {
        // The listener is read once into a local. With no listener set, the selection is ignored.
        MultiTargetAdapter multiTargetAdapter = this.menuListener;
        if (multiTargetAdapter != null) {
            multiTargetAdapter.onItemSelected(menu, menuItem);
        }
    }

    @Override
    public final void scheduleNext(LockableMenu menu, ViewModelHolder viewModelHolder) {
        MultiTargetAdapter multiTargetAdapter = this.menuListener;
        if (multiTargetAdapter != null) {
            multiTargetAdapter.scheduleNext(menu, viewModelHolder);
        }
    }

    @Override
    public final PopupListView createPopupView(Context context, boolean z) {
        MenuListView listView = new MenuListView(context, z);
        // Registering this window on the list lets the list call back into it through the
        // HoverListener methods.
        listView.setHoverListener(this);
        return listView;
    }

    public MenuPopupWindow(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
