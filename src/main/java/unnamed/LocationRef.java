/*
 * Serializable pair of an arbitrary value and a boolean flag, plus a static range-clamping helper.
 * Equality and hashing look only at the value, never the flag. File, URL and URI values compare
 * with equals; anything else compares only by identity. The value is transient, so default
 * serialization drops it and a deserialized instance holds null.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.net.URI;
import java.net.URL;
import java.util.Objects;

public final class LocationRef implements Serializable
{
    /**
     * Null value and false flag; equals any other instance whose value is null.
     */
    public static final LocationRef EMPTY;
    public final transient Object value;
    public final boolean flag;

    static {
        EMPTY = new LocationRef(null, false);
    }

    public LocationRef(final Object value, final boolean flag) {
        super();
        this.flag = flag;
        this.value = value;
    }

    /**
     * Clamps range[0] into 0..limit and range[1] into 0..limit-range[0]. For example, limit=10 and {12,5}
     * gives {10,0}; {-3,4} gives {0,4}.
     */
    public static void clampRange(final int limit, final int[] range) {
        final int start = range[0];
        int clampedStart;
        if (start < 0) {
            clampedStart = 0;
        }
        else {
            clampedStart = start;
            if (start >= limit) {
                clampedStart = limit;
            }
        }
        range[0] = clampedStart;
        final int remaining = limit - clampedStart;
        final int length = range[1];
        // A negative length is also reset; for example, limit=10 and {2,-1} becomes {2,8}.
        if (length >= 0 && length <= remaining) {
            return;
        }
        range[1] = remaining;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || !(o instanceof LocationRef)) {
            return false;
        }
        final Object otherValue = ((LocationRef)o).value;
        final Object ownValue = this.value;
        if (ownValue == null) {
            return otherValue == null;
        }
        if (otherValue == null) {
            return false;
        }
        if (ownValue instanceof File || ownValue instanceof URL || ownValue instanceof URI) {
            return ownValue.equals(otherValue);
        }
        // Other types must be the very same instance, so two distinct objects that are equal by
        // equals still compare unequal here.
        return ownValue == otherValue;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.value);
    }
}
