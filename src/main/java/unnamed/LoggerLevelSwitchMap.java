/*
 * Maps Firestore Logger.Level ordinals to fixed case numbers: DEBUG 1, WARN 2, NONE 3. Any other
 * level stays 0, and a level missing at runtime is skipped.
 */
package unnamed;

import com.google.firebase.firestore.util.Logger;

public abstract class LoggerLevelSwitchMap {
    public static final int[] $SwitchMap$com$google$firebase$firestore$util$Logger$Level = new int[Logger.Level.values().length];

    static {
        int[] iArr = $SwitchMap$com$google$firebase$firestore$util$Logger$Level;
        try {
            iArr[Logger.Level.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Logger.Level.WARN.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Logger.Level.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
