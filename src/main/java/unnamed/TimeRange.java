/*
 * Immutable value holding a start, an end and a current position in microseconds, plus a speed and
 * a volume. It is built from a TimeRangeBuilder and can be turned back into one. buildUpon copies
 * every field into a fresh builder, so rebuilding without changes gives an instance equal to the
 * original. Equality and hashing use all five fields.
 */
package unnamed;

public final class TimeRange {
    public final long endUs;
    public final long positionUs;
    public final long startUs;
    public final float speed;
    public final float volume;

    static {
        new TimeRangeBuilder().build();
        MathUtil.toMaxRadixString(0);
        MathUtil.toMaxRadixString(1);
        MathUtil.toMaxRadixString(2);
        MathUtil.toMaxRadixString(3);
        MathUtil.toMaxRadixString(4);
    }

    public TimeRange(final TimeRangeBuilder builder) {
        super();
        final long startUs = builder.startUs;
        final long endUs = builder.endUs;
        final long positionUs = builder.positionUs;
        final float speed = builder.speed;
        final float volume = builder.volume;
        this.startUs = startUs;
        this.endUs = endUs;
        this.positionUs = positionUs;
        this.speed = speed;
        this.volume = volume;
    }

    public final TimeRangeBuilder buildUpon() {
        final TimeRangeBuilder builder = new TimeRangeBuilder(0);
        builder.startUs = this.startUs;
        builder.endUs = this.endUs;
        builder.positionUs = this.positionUs;
        builder.speed = this.speed;
        builder.volume = this.volume;
        return builder;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimeRange)) {
            return false;
        }
        final TimeRange other = (TimeRange)o;
        // Floats are compared with ==, so 0.0f and -0.0f count as equal, and hashCode maps both to
        // 0 to stay consistent. A NaN speed makes an instance unequal to a separate copy of
        // itself.
        return this.startUs == other.startUs && this.endUs == other.endUs && this.positionUs == other.positionUs && this.speed == other.speed && this.volume == other.volume;
    }

    @Override
    public final int hashCode() {
        final long startUs = this.startUs;
        final long endUs = this.endUs;
        final long positionUs = this.positionUs;
        final float speed = this.speed;
        final float volume = this.volume;
        // Each long is folded by XORing its high 32 bits into its low bits, so 2^32+5 folds to 4.
        // Fields are combined with the multiplier 31 in the order start, end, position, speed,
        // volume.
        return ((((int)(startUs ^ startUs >>> 32) * 31 + (int)(endUs ^ endUs >>> 32)) * 31 + (int)(positionUs >>> 32 ^ positionUs)) * 31 + ((speed != 0.0f) ? Float.floatToIntBits(speed) : 0)) * 31 + ((volume != 0.0f) ? Float.floatToIntBits(volume) : 0);
    }
}
