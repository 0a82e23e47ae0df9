package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Adds the system-bar and cutout insets to a view's base margins (mode 0) or base padding
 * (mode 1) on the sides that are switched on (ScanUtils.applyWindowInsetsMargin/Padding). The
 * base values are the view's own ones from before the first call, so insets never stack.
 */
public final class InsetsOffsetListener implements OnApplyWindowInsetsListener {
    public final int[] base;
    public final boolean applyStart;
    public final boolean applyTop;
    public final boolean applyEnd;
    public final boolean applyBottom;
    public final int mode;

    public InsetsOffsetListener(int[] base, boolean applyStart, boolean applyTop, boolean applyEnd, boolean applyBottom, int mode) {
        this.base = base;
        this.applyStart = applyStart;
        this.applyTop = applyTop;
        this.applyEnd = applyEnd;
        this.applyBottom = applyBottom;
        this.mode = mode;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // Start and end follow the layout direction: in right-to-left start is the right side.
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        boolean applyLeft = rtl ? applyEnd : applyStart;
        boolean applyRight = rtl ? applyStart : applyEnd;
        int left = base[0] + (applyLeft ? bars.left : 0);
        int top = base[1] + (applyTop ? bars.top : 0);
        int right = base[2] + (applyRight ? bars.right : 0);
        int bottom = base[3] + (applyBottom ? bars.bottom : 0);
        if (mode == 0) {
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                params.setMargins(left, top, right, bottom);
                view.setLayoutParams(params);
            }
        } else {
            view.setPadding(left, top, right, bottom);
        }
        return insets;
    }
}
