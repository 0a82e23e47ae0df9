/*
 * Forwards a biometric availability query with the given authenticator mask straight to the
 * platform BiometricManager.
 */
package unnamed;

import android.hardware.biometrics.BiometricManager;

public abstract class BiometricAuthChecker {
    public static int canAuthenticate(BiometricManager biometricManager, int mask) {
        return biometricManager.canAuthenticate(mask);
    }
}
