package unnamed;

import android.widget.PopupWindow;

// No-op listener for dismiss events
public final class NoOpDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public final void onDismiss() {

    }
}
