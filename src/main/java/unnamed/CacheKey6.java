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
                if (CacheKey6.class == cls) {
                    CacheKey6 cacheKey6 = (CacheKey6) obj;
                    if (kind == cacheKey6.kind && offset == cacheKey6.offset && length == cacheKey6.length && Arrays.equals(data, cacheKey6.data)) {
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
        return ((Arrays.hashCode(data) + kind * 31) * 31 + offset) * 31 + length;
    }
}
