/*
 * Immutable value holding a fling's initial velocity, distance and duration, with field-wise
 * equals, hashCode and a readable toString.
 */
package unnamed;

public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(final float initialVelocity, final float distance, final long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("FlingInfo(initialVelocity=");
        sb.append(this.initialVelocity);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(", duration=");
        return StringBuilders.appendAndClose(sb, this.duration, ')');
    }

    @Override
    public final int hashCode() {
        // Combines fields in order: the velocity hash times 31, then the distance mixed in by
        // HashCodes.mix, then the duration's hash added.
        int i = Float.hashCode(this.initialVelocity) * 31;
        int a = HashCodes.mix(this.distance, i, 31);
        return Long.hashCode(this.duration) + a;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FlingInfo)) {
            return false;
        }
        final FlingInfo flingInfo = (FlingInfo)o;
        // Float.compare treats NaN as equal to itself and 0.0f as unlike -0.0f, which keeps equals
        // consistent with Float.hashCode.
        return Float.compare(this.initialVelocity, flingInfo.initialVelocity) == 0 && Float.compare(this.distance, flingInfo.distance) == 0 && this.duration == flingInfo.duration;
    }
}
