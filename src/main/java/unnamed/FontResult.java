/*
 * Holds either a Typeface, with resId 0, or a font resource id, with a null typeface.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontResult {
    public final int resId;
    public final Typeface typeface;

    public FontResult(Typeface typeface) {
        this.typeface = typeface;
        this.resId = 0;
    }

    public FontResult(int resId) {
        this.typeface = null;
        this.resId = resId;
    }
}
