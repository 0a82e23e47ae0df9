/*
 * Holds either a value or a failure status: one constructor takes a status and refuses an OK one,
 * and the other takes the value. equals and hashCode compare both fields. toString labels a
 * non-null value "config" and otherwise shows the status as "error".
 */
package unnamed;

import java.util.Objects;

public final class StatusOrValue {
    public final Object value;
    public final CallStatus status;

    public StatusOrValue(CallStatus status) {
        this.value = null;
        ArgChecks.checkNotNull(status, "status");
        this.status = status;
        // Passes !status.isOk() with the message "cannot use OK status", so an OK status is
        // refused.
        ArgChecks.checkArgument(status, "cannot use OK status: %s", !status.isOk());
    }

    public StatusOrValue(Object o) {
        this.value = o;
        // Any object is accepted, including null; a null value leaves both fields null, and
        // toString then takes the error branch.
        this.status = null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        } else {
            StatusOrValue val = (StatusOrValue) obj;
            return Objects.equals(this.status, val.status) && Objects.equals(this.value, val.value);
        }
    }

    public int hashCode() {
        return Objects.hash(this.status, this.value);
    }

    public String toString() {
        if (this.value != null) {
            SyncHolder stringBuilder = DebugFlags.toStringHelper(this);
            stringBuilder.add(this.value, "config");
            return stringBuilder.toString();
        } else {
            SyncHolder stringBuilder = DebugFlags.toStringHelper(this);
            stringBuilder.add(this.status, "error");
            return stringBuilder.toString();
        }
    }
}
