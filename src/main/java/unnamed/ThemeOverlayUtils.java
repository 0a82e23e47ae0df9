/*
 * Wraps a context so that a view's materialThemeOverlay is applied, read from its XML attributes
 * or from its default style. applyThemeOverlays reads the overlay id. It returns the original
 * context when no overlay is set, or when the context is already a ThemedContextWrapper with that
 * same id. Otherwise it builds a new wrapper, applies any extra style attributes on top, and
 * finally applies the view's own theme attribute.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public abstract class ThemeOverlayUtils {
    public static final int[] THEME_ATTRS = new int[]{
            android.R.attr.theme, androidx.appcompat.R.attr.theme};
    public static final int[] THEME_OVERLAY_ATTRS = new int[]{com.google.android.material.R.attr.materialThemeOverlay};

    /**
     * Passes an empty attribute list, so only the overlay and the view's theme attribute are
     * applied.
     */
    public static Context wrapWithThemeOverlay(
            Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        return applyThemeOverlays(
                defStyleAttr, defStyleRes, context, attributeSet, new int[0]);
    }

    public static Context applyThemeOverlays(
            int defStyleAttr,
            int defStyleRes,
            Context context,
            AttributeSet attributeSet,
            int[] themeAttrs) {
        boolean alreadyApplied;
        int[] overlayIds = {0};
        TypedArray overlayArray =
                context.obtainStyledAttributes(
                        attributeSet, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        overlayIds[0] = resourceId;
        int overlayId = overlayIds[0];
        // Prevents wrapping the context a second time when an outer call has already applied the
        // same overlay.
        if ((context instanceof ThemedContextWrapper)
                && ((ThemedContextWrapper) context).themeResId == overlayId) {
            alreadyApplied = true;
        } else {
            alreadyApplied = false;
        }
        if (overlayId == 0 || alreadyApplied) {
            return context;
        }
        ThemedContextWrapper themedContext = new ThemedContextWrapper(context, overlayId);
        int length = themeAttrs.length;
        int[] attrResIds = new int[length];
        if (themeAttrs.length > 0) {
            TypedArray attrArray =
                    context.obtainStyledAttributes(attributeSet, themeAttrs, defStyleAttr, defStyleRes);
            for (int index = 0; index < themeAttrs.length; index++) {
                attrResIds[index] = attrArray.getResourceId(index, 0);
            }
            attrArray.recycle();
        }
        // Each non-zero style is applied with force set to true, so it overrides the overlay's
        // values; attributes that resolve to 0 are skipped.
        for (int index = 0; index < length; index++) {
            int styleId = attrResIds[index];
            if (styleId != 0) {
                themedContext.getTheme().applyStyle(styleId, true);
            }
        }
        // This lookup is applied last, so the view's own theme wins over the overlay.
        // android:theme is preferred, and the AppCompat theme attribute is used only when
        // android:theme is unset. For example, if android:theme is unset and the AppCompat theme
        // is S, then S is applied.
        TypedArray themeArray = context.obtainStyledAttributes(
                attributeSet, THEME_ATTRS);
        int themeId = themeArray.getResourceId(0, 0);
        int appCompatThemeId = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        if (themeId == 0) {
            themeId = appCompatThemeId;
        }
        if (themeId != 0) {
            themedContext.getTheme().applyStyle(themeId, true);
        }
        return themedContext;
    }

}
