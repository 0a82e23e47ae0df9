/*
 * Immutable value copying a timestamp, exposure and duration from a builder; equality and hashing
 * use all three fields, so equal values hash alike.
 */
package unnamed;

import java.util.Objects;

public final class TimedValue2 {
    public final long duration;
    public final float exposure;
    public final long timestamp;

    /**
     * The builder is read once, and because the fields are primitives, later changes to the
     * builder do not affect this value.
     */
    public TimedValue2(TimedValueBuilder builder) {
        this.timestamp = builder.timestamp;
        this.exposure = builder.exposure;
        this.duration = builder.duration;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TimedValue2)) {
            return false;
        }
        if (this.timestamp != ((TimedValue2)(object = (TimedValue2)object)).timestamp) {
            return false;
        }
        if (this.exposure != ((TimedValue2)object).exposure) {
            return false;
        }
        return this.duration == ((TimedValue2)object).duration;
    }

    @Override
    public final int hashCode() {
        // The fields are boxed into an array for Objects.hash, which combines them in order.
        Object[] objectArray = new Object[]{this.timestamp, Float.valueOf(this.exposure), this.duration};
        return Objects.hash(objectArray);
    }
}
