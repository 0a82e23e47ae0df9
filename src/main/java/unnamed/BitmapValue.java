/*
 * Value object pairing a bitmap with an extras map, compared, hashed and printed by both fields.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapValue {
    public final Bitmap bitmap;
    public final Map extras;

    public BitmapValue(Bitmap bitmap, Map extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BitmapValue) {
                BitmapValue value = (BitmapValue) other;
                // The bitmap is compared by its own equals, while the extras go through
                // SecurityUtils.equalObjects.
                return this.bitmap.equals(value.bitmap) && SecurityUtils.equalObjects(this.extras, value.extras);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both fields, so neither may be null when hashing.
        return this.extras.hashCode() + this.bitmap.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Value(bitmap=" + this.bitmap + ", extras=" + this.extras + ")";
    }
}
