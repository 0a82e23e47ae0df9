/*
 * Immutable shadow value with color and offset stored as longs plus a float blur radius. It
 * compares and hashes field by field and prints each field in toString.
 */
package unnamed;

public final class Shadow {
    public static final Shadow DEFAULT = new Shadow();
    public final float blurRadius;
    public final long color;
    public final long offset;

    public Shadow() {
        // The default uses the color ColorFactory.fromArgb builds from this constant, offset 0 and
        // no blur.
        this(ColorFactory.fromArgb(4278190080L), 0L, 0.0f);
    }

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Shadow) {
                Shadow shadow = (Shadow) obj;
                // Color and offset compare through their helpers; the blur radius uses float ==.
                if (ColorHelper.sameColor(this.color, shadow.color) && FloatVector.isEqual(this.offset, shadow.offset) && this.blurRadius == shadow.blurRadius) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the color hash times 31 with the offset in Utils2.mixHash, then adds the blur
        // radius hash.
        int hash = Utils2.mixHash(Long.hashCode(this.color) * 31, 31, this.offset);
        return Float.hashCode(this.blurRadius) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Shadow(color=");
        ToastHelper.appendValue(this.color, ", offset=", sb);
        sb.append((Object) FloatVector.format(this.offset));
        sb.append(", blurRadius=");
        return Utils2.appendWithSuffix(sb, this.blurRadius, ')');
    }
}
