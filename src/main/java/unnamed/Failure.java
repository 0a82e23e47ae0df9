/*
 * Serializable holder of a non-null Throwable; two Failures are equal when ObjectUtils.areEqual
 * accepts their exceptions, and a Failure hashes as its exception does.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        Objects.requireNonNull(exception);
        this.exception = exception;
    }


    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false.
        return other instanceof Failure && ObjectUtils.areEqual(this.exception, ((Failure) other).exception);

    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ')';
    }
}
