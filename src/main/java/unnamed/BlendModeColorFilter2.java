/*
 * Wraps an Android ColorFilter built from a long-packed color and an integer blend-mode code, and
 * keeps both inputs so instances compare, hash and print by value. The constructor picks the
 * filter type by API level: from API 29 it asks EdgeEffectUtils for a blend-mode filter, and below
 * that it builds a PorterDuffColorFilter. equals and hashCode read only color and blendMode, never
 * the filter object.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class BlendModeColorFilter2 {
    public final int blendMode;
    public final ColorFilter filter;

    public final long color;

    public BlendModeColorFilter2(long color, int blendMode) {
        android.graphics.ColorFilter colorFilter;
        if (Build.VERSION.SDK_INT >= 29) {
            EdgeEffectUtils.noOp();
            colorFilter = EdgeEffectUtils.createBlendModeColorFilter(ColorFactory.toArgb(color), BlendModeMapper.toBlendMode(blendMode));
        } else {
            // Releases below API 29 take this branch, so the code is mapped to a Porter-Duff mode
            // instead; both branches first turn the long color into an ARGB int through
            // ColorFactory.toArgb.
            colorFilter = new PorterDuffColorFilter(ColorFactory.toArgb(color), BlendModeMapper.toPorterDuffMode(blendMode));
        }
        filter = colorFilter;
     this.color = color;
        this.blendMode = blendMode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlendModeColorFilter2)) {
            return false;
        }
        BlendModeColorFilter2 blendModeColorFilter = (BlendModeColorFilter2) obj;
        // Color goes through ColorHelper.equalsColor rather than a plain long comparison.
        if (!ColorHelper.equalsColor(color, blendModeColorFilter.color)) {
            return false;
        }
        return this.blendMode == blendModeColorFilter.blendMode;
    }

    public int hashCode() {
        int i = ColorHelper.UNSPECIFIED;
        // Hash is color hash times 31 plus blendMode hash; for example, blendMode 3 with a color
        // hash of h gives 31h + 3.
        return Integer.hashCode(this.blendMode) + (Long.hashCode(this.color) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("BlendModeColorFilter(color=");
        ToastHelper.appendValue(this.color, ", blendMode=", sb);
        sb.append((Object) ColorUtils.blendModeName(this.blendMode));
        sb.append(')');
        return sb.toString();
    }
}
