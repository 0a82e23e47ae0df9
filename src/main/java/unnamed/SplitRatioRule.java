/*
 * Deferred check for a split ratio outside the open range 0 to 1. The constructor prepares the
 * strict-mode exception, and resolve then throws it, writes a debug log entry or does nothing,
 * depending on the verification mode.
 */
package unnamed;

import android.util.Log;

import androidx.window.core.VerificationMode;
import androidx.window.core.WindowStrictModeException;

import java.util.Collection;

public final class SplitRatioRule extends Preconditions3 {
    public final Float ratio;
    public final VerificationMode verificationMode;
    public final WindowStrictModeException strictException;

    public SplitRatioRule(final Float ratio, final VerificationMode verificationMode) {
        super(0);
        this.ratio = ratio;
        this.verificationMode = verificationMode;
        // The exception is built at construction, with the offending ratio in its message, so it
        // records where the rule was created.
        final WindowStrictModeException ex = new WindowStrictModeException("Ratio must be in range (0.0, 1.0). Use SplitType.expandContainers() instead of 0 or 1. value: " + ratio);
        final StackTraceElement[] stackTrace = ex.getStackTrace();
        // The first two stack frames are dropped from the recorded trace before it is stored.
        ex.setStackTrace((StackTraceElement[]) ((Collection) ArrayExtensions.drop(2, stackTrace)).toArray(new StackTraceElement[0]));
        this.strictException = ex;
    }

    @Override
    public final Object resolve() {
        final VerificationMode verificationMode = this.verificationMode;
        switch (verificationMode) {
            // STRICT throws the prepared exception unchecked; LOG and QUIET return null.
            case STRICT:
                throw sneakyThrow(this.strictException);
            case LOG:
                Log.d("sr9", "Ratio must be in range (0.0, 1.0). Use SplitType.expandContainers() instead of 0 or 1. value: " + this.ratio);
                return null;
            case QUIET:
                return null;
            default:
                AccessibilityActionHelper.noWhenBranchMatched();
                return null;
        }
    }

    // Rethrows a throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
