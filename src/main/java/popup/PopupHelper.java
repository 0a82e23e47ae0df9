package popup;

import android.widget.PopupWindow;

/**
 * The one hint popup shown over a screen (the camera's): a tap elsewhere first closes it.
 * Whoever shows a popup hands it to show().
 */
public final class PopupHelper {
    private static PopupWindow current;

    private PopupHelper() {
    }

    /** The popup now shown (replaces the previous one, which is closed). */
    public static void show(PopupWindow popup) {
        dismiss();
        current = popup;
    }

    public static boolean isShowing() {
        return current != null && current.isShowing();
    }

    public static void dismiss() {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = null;
    }
}
