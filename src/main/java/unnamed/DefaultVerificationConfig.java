/*
 * Exposes QUIET as the shared default VerificationMode for any code that reads it.
 */
package unnamed;

import androidx.window.core.VerificationMode;

public abstract class DefaultVerificationConfig {

    public static final VerificationMode defaultMode = VerificationMode.QUIET;

}
