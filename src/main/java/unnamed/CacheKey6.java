/*
 * Serves as a value key made of a kind, an offset, a length and a byte array. Two keys are equal
 * when the three ints match and the whole arrays hold the same contents, and hashCode mixes the
 * same four parts.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey6 {
    public final int kind;
    public final byte[] data;
    public final int offset;
    public final int length;

    public CacheKey6(int kind, byte[] data, int offset, int length) {
        this.kind = kind;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                Class cls = obj.getClass();
                // The exact-class check means an instance of any other class never equals a key.
                if (CacheKey6.class == cls) {
                    CacheKey6 other = (CacheKey6) obj;
                    if (kind == other.kind && offset == other.offset && length == other.length && Arrays.equals(data, other.data)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The array-content hash is kept in step with Arrays.equals above, so equal keys get equal
        // hashes.
        return ((Arrays.hashCode(data) + kind * 31) * 31 + offset) * 31 + length;
    }
}
