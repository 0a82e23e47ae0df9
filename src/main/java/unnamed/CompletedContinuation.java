/*
 * Immutable record of how a continuation completed: its result, optional cancel handler,
 * cancellation callback, idempotent resume token and cancel cause. Instances compare and hash by
 * all five fields, and copy builds a changed instance while keeping the rest.
 */
package unnamed;

public final class CompletedContinuation {
    public final Object result;
    public final ErrorCallback cancelHandler;
    public final Function3Lambda onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    /**
     * Full constructor; every field may be null.
     */
    public CompletedContinuation(Object obj, ErrorCallback function1, Function3Lambda function3, Object obj2, Throwable th) {
        this.result = obj;
        this.cancelHandler = function1;
        this.onCancellation = function3;
        this.idempotentResume = obj2;
        this.cancelCause = th;
    }

    /**
     * Bitmask constructor: bit 2 nulls the handler, bit 4 nulls the cancellation callback and bit
     * 16 nulls the cause, while idempotentResume is always null. For example, mask 6 keeps only
     * the result and the cause.
     */
    public CompletedContinuation(Object obj, ErrorCallback function1, Function3Lambda function3, Throwable th, int i) {
        this(obj, (i & 2) != 0 ? null : function1, (i & 4) != 0 ? null : function3, null, (i & 16) != 0 ? null : th);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) obj;
        // Two instances are equal only when all five fields match pairwise, with null equal to
        // null.
        return ObjectUtils.areEqual(this.result, completedContinuation.result) && ObjectUtils.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && ObjectUtils.equal(this.onCancellation, completedContinuation.onCancellation) && ObjectUtils.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && ObjectUtils.areEqual(this.cancelCause, completedContinuation.cancelCause);
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        // Combines the five field hashes with multiplier 31, using 0 for a null field, so equal
        // instances hash alike.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        ErrorCallback function1 = this.cancelHandler;
        int hashCode2 = (hashCode + (function1 == null ? 0 : function1.hashCode())) * 31;
        Function3Lambda function3 = this.onCancellation;
        int hashCode3 = (hashCode2 + (function3 == null ? 0 : function3.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int hashCode4 = (hashCode3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        return hashCode4 + (th != null ? th.hashCode() : 0);
    }

    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }

    /**
     * A set mask bit keeps the old value instead of the argument: bit 2 for the handler, bit 16
     * for the cause. Mask 2 therefore keeps the handler and takes the new cause, while result,
     * cancellation callback and resume token are always copied.
     */
    public static CompletedContinuation copy(CompletedContinuation completedContinuation, ErrorCallback function1, Throwable th, int i) {
        Object obj = completedContinuation.result;
        if ((i & 2) != 0) {
            function1 = completedContinuation.cancelHandler;
        }
        ErrorCallback function12 = function1;
        Function3Lambda function3 = completedContinuation.onCancellation;
        Object obj2 = completedContinuation.idempotentResume;
        if ((i & 16) != 0) {
            th = completedContinuation.cancelCause;
        }
        return new CompletedContinuation(obj, function12, function3, obj2, th);
    }
}
