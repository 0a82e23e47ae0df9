/*
 * Holds a logger and the ASCII bytes of "-bin", and tests whether a name in byte form ends with a
 * given suffix.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class MetadataUtil {
    public static final Logger logger;
    public static final byte[] binarySuffix;

    static {
        logger = Logger.getLogger(MetadataUtil.class.getName());
        binarySuffix = "-bin".getBytes(TextCharsets.US_ASCII);
    }

    public static boolean endsWith(byte[] serializedName, byte[] suffix) {
        // A suffix longer than the name gives a negative start and returns false, and an empty
        // suffix always matches. For a 5-byte name and a 4-byte suffix, the start is 1 and bytes 1
        // to 4 are compared.
        int startPos = serializedName.length - suffix.length;
        if (startPos < 0) {
            return false;
        }
        for (int i = startPos; i < serializedName.length; i++) {
            if (serializedName[i] != suffix[i - startPos]) {
                return false;
            }
        }
        return true;
    }
}
