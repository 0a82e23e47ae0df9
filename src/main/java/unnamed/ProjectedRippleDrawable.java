/*
 * RippleDrawable with a black ripple color and a white mask only when bounded. An unbounded
 * instance reports itself as projected only while getDirtyBounds runs: the flag is set before
 * super.getDirtyBounds() and cleared right after, so isProjected is false at all other times.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class ProjectedRippleDrawable extends RippleDrawable {

    public Color2 rippleState;

    public Integer rippleColor;

    public boolean projecting;
    public final boolean bounded;

    public ProjectedRippleDrawable(boolean bounded) {
        super(ColorStateList.valueOf(Color.BLACK), null, bounded ? new ColorDrawable(Color.WHITE) : null);

        this.bounded = bounded;
    }

    @Override
    public boolean isProjected() {
        return projecting;
    }

    @Override
    public Rect getDirtyBounds() {
        if (!bounded) {
            projecting = true;
        }

        var rect = super.getDirtyBounds();

        projecting = false;
        return rect;
    }

}
