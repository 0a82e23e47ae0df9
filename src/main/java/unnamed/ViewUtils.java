/*
 * Picks ViewUtilsApi29 on SDK 29 and later, otherwise ViewUtilsApi19, once when the class loads;
 * both static methods delegate to that IMPL. Static setup also creates IndexedProperty objects,
 * keeping the alpha one in TRANSITION_ALPHA.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    public static final IndexedProperty TRANSITION_ALPHA;

    public static ViewUtilsApi19 IMPL;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            IMPL = new ViewUtilsApi29();
        } else {
            IMPL = new ViewUtilsApi19();
        }
        TRANSITION_ALPHA = new IndexedProperty("translationAlpha", 13, Float.class);
        new IndexedProperty("clipBounds", 14, Rect.class);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        IMPL.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTransitionVisibility(int visibility, View view) {
        IMPL.setTransitionVisibility(visibility, view);
    }
}
