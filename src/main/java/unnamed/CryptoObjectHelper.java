/*
 * Converts between BiometricPrompt.CryptoObject and IdentityCredential in both directions, using
 * platform methods present only on newer Android API levels.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.security.identity.IdentityCredential;

public abstract class CryptoObjectHelper {
    public static IdentityCredential toIdentityCredential(BiometricPrompt.CryptoObject o) {
        return o.getIdentityCredential();
    }

    public static BiometricPrompt.CryptoObject toCryptoObject(IdentityCredential ic) {
        return new BiometricPrompt.CryptoObject(ic);
    }
}
