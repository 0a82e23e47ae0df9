/*
 * An immutable pick outcome holding an optional subchannel, a required status and a drop flag.
 * DEFAULT_RESULT has no subchannel, an OK status and no drop. forError builds one with only a
 * non-OK status. All three fields decide equality and appear in toString.
 */
package unnamed;

import java.util.Objects;

public final class PickResult {
    public static final PickResult DEFAULT_RESULT;
    public final boolean drop;
    public final SubchannelHandle subchannel;
    public final CallStatus status;

    static {
        CallStatus okStatus = CallStatus.OK;
        DEFAULT_RESULT = new PickResult(null, okStatus, false);
    }

    public PickResult(SubchannelHandle subchannel, CallStatus status, boolean drop) {
        this.subchannel = subchannel;
        // Any result, including DEFAULT_RESULT, must carry a status. A null status is rejected
        // here, while the subchannel may be null.
        ObjectUtils.checkNotNull(status, "status");
        this.status = status;
        this.drop = drop;
    }

    public static PickResult forError(CallStatus status) {
        // Error results must carry a non-OK status. Passing OK is rejected as an argument error.
        ObjectUtils.checkArgument(!status.isOk(), "error status shouldn't be OK");
        return new PickResult(null, status, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PickResult) {
            PickResult pickResult = (PickResult) obj;
            if (Objects.equals(this.subchannel, pickResult.subchannel) && Objects.equals(this.status, pickResult.status) && this.drop == pickResult.drop) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant null adds the same term to every hash, so it never changes which results
        // hash alike. Equal results still get equal hashes.
        return Objects.hash(this.subchannel, this.status, null, Boolean.valueOf(this.drop));
    }

    @Override
    public final String toString() {
        ToStringBuilder builder = DebugFlags.toStringHelper(this);
        builder.addValue(this.subchannel, "subchannel");
        // Prints a fixed null entry, matching the null term in hashCode.
        builder.addValue(null, "streamTracerFactory");
        builder.addValue(this.status, "status");
        builder.addFlag("drop", this.drop);
        return builder.toString();
    }
}
