package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * Menu inflation for the screens' option menus, and the one-time hints the screens point at a
 * control: a small popup with the hint's text beside the control. A hint with a key shows until it
 * has been shown once; the key is then stored false in the app's preferences (as PESEditActivity
 * stores its guide key), so it never shows again.
 */
public final class MenuHelper {

    private MenuHelper() {
    }

    /** Inflates the menu resource into menu and tints its icons with the theme's icon colour. */
    public static void inflateMenu(MenuInflater inflater, Context context, int menuRes, Menu menu) {
        inflate(inflater, context, menuRes, menu, true);
    }

    /** Inflates the menu resource into menu; tintIcons tints its icons with the theme's icon colour. */
    public static void inflate(MenuInflater inflater, Context context, int menuRes, Menu menu, boolean tintIcons) {
        inflater.inflate(menuRes, menu);
        if (!tintIcons) {
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon = icon.mutate();
                icon.setColorFilter(ThemeColors.iconPrimaryColor, PorterDuff.Mode.SRC_IN);
                item.setIcon(icon);
            }
        }
    }

    /** The hint for the item at position of list, once the list has laid it out. */
    public static void showHint(RecyclerView list, int position, int textRes, String key, boolean once, PopupWindow.OnDismissListener onDismiss) {
        if (list == null) {
            return;
        }
        list.post(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                showHint(holder.itemView, textRes, key, once, 0, onDismiss);
            }
        });
    }

    /** The hint for anchor; gravity 1 shows it above the anchor, any other value below. */
    public static void showHint(View anchor, int textRes, String key, boolean once, int gravity, PopupWindow.OnDismissListener onDismiss) {
        if (anchor == null) {
            return;
        }
        PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();
        if (once && key != null && prefs.hasKey(key) && !prefs.getBoolean(key)) {
            return;
        }
        PopupWindow popup = showTooltip(anchor.getContext(), textRes, anchor, true, gravity, onDismiss);
        if (popup != null && once && key != null) {
            prefs.putBoolean(key, false);
        }
    }

    /**
     * Shows the text in a popup beside anchor (above it for gravity 1, else below); a touch outside
     * dismisses it when dismissOnOutsideTouch is set, and onDismiss (may be null) runs when it closes.
     */
    public static PopupWindow showTooltip(Context context, int textRes, View anchor, boolean dismissOnOutsideTouch, int gravity, PopupWindow.OnDismissListener onDismiss) {
        if (anchor == null || anchor.getWindowToken() == null) {
            return null;
        }
        TextView text = new TextView(context);
        text.setText(textRes);
        text.setTextColor(0xFFFFFFFF);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        PopupWindow popup = new PopupWindow(text, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(ThemeColors.iconPrimaryColor));
        popup.setOutsideTouchable(dismissOnOutsideTouch);
        popup.setOnDismissListener(onDismiss);
        text.setOnClickListener(v -> popup.dismiss());
        text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int yOffset = gravity == 1 ? -(anchor.getHeight() + text.getMeasuredHeight()) : 0;
        popup.showAsDropDown(anchor, 0, yOffset, Gravity.START);
        return popup;
    }
}
