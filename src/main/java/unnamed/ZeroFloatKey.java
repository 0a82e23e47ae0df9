/*
 * equals checks only the class, so any two ZeroFloatKey instances are equal, and all share one
 * constant hash code.
 */
package unnamed;

public final class ZeroFloatKey {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj != null && ZeroFloatKey.class == obj.getClass() && (Float.compare(0.0F, 0.0F) == 0))
        {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(0.0F) + 16337;
    }
}
