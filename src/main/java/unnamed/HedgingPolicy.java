/*
 * Immutable value describing hedged attempts: the attempt limit, the delay between them in
 * nanoseconds, and a set of non-fatal status codes held as a FrozenSet. equals, hashCode and
 * toString all use the same three fields, so two policies built from equal inputs compare and hash
 * alike.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public final class HedgingPolicy {
    public final int maxAttempts;
    public final long hedgingDelayNanos;
    public final FrozenSet nonFatalStatusCodes;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            if (HedgingPolicy.class == cls) {
                HedgingPolicy other = (HedgingPolicy) obj;
                // Objects.equals lets both status-code sets be null without throwing.
                return this.maxAttempts == other.maxAttempts && this.hedgingDelayNanos == other.hedgingDelayNanos && Objects.equals(this.nonFatalStatusCodes, other.nonFatalStatusCodes);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.maxAttempts, Long.valueOf(this.hedgingDelayNanos), this.nonFatalStatusCodes);
    }

    @Override
    public final String toString() {
        FieldStringBuilder stringHelper = DebugFlags.describe(this);
        stringHelper.add("maxAttempts", String.valueOf(this.maxAttempts));
        stringHelper.addLong(this.hedgingDelayNanos, "hedgingDelayNanos");
        stringHelper.addValue(this.nonFatalStatusCodes, "nonFatalStatusCodes");
        return stringHelper.toString();
    }

    public HedgingPolicy(int maxAttempts, long hedgingDelayNanos, Set statusCodes) {
        this.maxAttempts = maxAttempts;
        this.hedgingDelayNanos = hedgingDelayNanos;
        // The caller's set passes through FrozenSet.copyOf, and that result is what equality and
        // hashing compare.
        this.nonFatalStatusCodes = FrozenSet.copyOf(statusCodes);
    }
}
