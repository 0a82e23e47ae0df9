/*
 * SizeResolver that returns a fixed pixel size and ignores the bounds. Equality compares the float
 * with ==, the hash comes from a one-element array, and toString gives forms such as "12.0px".
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PixelSize implements SizeResolver {
    public final float size;

    public PixelSize(float size) {
        this.size = size;
    }

    @Override
    public final float resolve(RectF bounds) {
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PixelSize)) {
            return false;
        }
        return this.size == ((PixelSize) obj).size;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }

    @Override
    public final String toString() {
        return this.size + "px";
    }
}
