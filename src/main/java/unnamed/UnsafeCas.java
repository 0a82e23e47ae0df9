package unnamed;

import sun.misc.Unsafe;

/**
 * Utility class for using Unsafe for atomic CAS operations into the Java object model.
 */
public abstract class UnsafeCas {

    /**
     * Retries the swap only while the field still holds expected, by reference. It returns false
     * once another value has been stored.
     */
    public static boolean compareAndSetField(
            Unsafe u, com.google.common.util.concurrent.b owner, long offset, Object expected, Object newValue) {
        do {
            if (u.compareAndSwapObject(owner, offset, expected, newValue)) {
                return true;
            }

            // failed to update. possibly racing? If value isn't as expected, return false.
        } while (u.getObject(owner, offset) == expected);

        return false;
    }
}
