/*
 * Pairs a clip mode with a rectangle and reports the rectangle through getRect, which drops an
 * empty rect in every mode except 0.
 */
package unnamed;

import android.graphics.Rect;

public final class ClipRegion extends ComparatorUtils {
    public final int mode;
    public final Rect rect;

    public ClipRegion(int mode, Rect rect) {
        super(20);
        this.mode = mode;
        this.rect = rect;
    }

    @Override
    public final Rect getRect() {
        int currentMode = this.mode;
        Rect it = this.rect;
        switch(currentMode) {
            // Mode 0 returns rect unchanged, so an empty rect such as (5, 5, 5, 5) comes back in
            // mode 0 but as null in mode 1.
            case 0:
                break;
            default:
                // every mode but 0 treats an empty rect as no rect
                if (it.isEmpty()) {
                    it = null;
                }
                break;
        }

        return it;
    }
}
