/*
 * Implements CacheKey4 with an updateDigest that writes nothing, so feeding EMPTY leaves the
 * MessageDigest unchanged; toString gives a fixed label.
 */
package unnamed;

import java.security.MessageDigest;

public final class EmptySignature implements CacheKey4 {
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest it) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }

}
