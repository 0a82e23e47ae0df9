/*
 * Layout helpers: one shared match-parent margin template with zero margins, and a depth-first
 * check for an in-progress layout transition anywhere in a view tree.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutUtils {
    /**
     * -1 is MATCH_PARENT for both width and height; this is a single mutable static object, so
     * changing it affects every caller that uses it.
     */
    public static final ViewGroup.MarginLayoutParams DEFAULT_MARGINS = new ViewGroup.MarginLayoutParams(-1, -1);

    static {
        DEFAULT_MARGINS.setMargins(0, 0, 0, 0);
    }

    public static boolean hasChangingLayout(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            // Returns at the first ViewGroup in the subtree whose transition is changing layout;
            // plain views end the recursion with false.
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (hasChangingLayout(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
