/*
 * Wraps either a plain success value or a Failure that carries an exception. exceptionOrNull,
 * equality, hashing and the string form all work from that single value field.
 */
package unnamed;

import java.io.Serializable;

public final class Result implements Serializable {
    public final Object value;
    public Result(final Object value) {
        this.value = value;
    }
    /**
     * Static, so it can be applied to a raw value as well as a boxed one. Anything that is not a
     * Failure, null included, yields null.
     */
    public static final Throwable exceptionOrNull(final Object o) {
        if (o instanceof Failure) {
            return ((Failure)o).exception;
        }
        return null;
    }
    @Override
    public final boolean equals(final Object o) {
        // Two results are equal when ObjectUtils.areEqual accepts their values. A Result never
        // equals its bare value.
        return o instanceof Result && ObjectUtils.areEqual(this.value, ((Result)o).value);
    }
    @Override
    public final int hashCode() {
        final Object value = this.value;
        int hashCode;
        // A null success value hashes to 0.
        if (value == null) {
            hashCode = 0;
        }
        else {
            hashCode = value.hashCode();
        }
        return hashCode;
    }
    @Override
    public final String toString() {
        final Object value = this.value;
        // Failures print through their own toString. Any other value prints as Success(value), for
        // example Success(42).
        if (value instanceof Failure) {
            return ((Failure)value).toString();
        }
        return "Success(" + value + ")";
    }
}
