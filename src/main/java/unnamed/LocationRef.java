package unnamed;

import java.io.File;
import java.io.Serializable;
import java.net.URI;
import java.net.URL;
import java.util.Objects;

/**
 * Location wrapper whose value is transient, so after deserialization it is always null.
 */
public final class LocationRef implements Serializable
{
    public static final LocationRef EMPTY;
    public final transient Object value;
    public final boolean flag;

    static {
        EMPTY = new LocationRef(null, false);
    }

    public LocationRef(final Object value, final boolean flag) {
        super();
        this.flag = flag;
        this.value = value;
    }

    /**
     * Clamps array[0] into 0..n and array[1] into 0..n-array[0]. For example, n=10 and {12,5}
     * gives {10,0}; {-3,4} gives {0,4}.
     */
    public static void clampRange(final int n, final int[] array) {
        final int n2 = array[0];
        int max;
        if (n2 < 0) {
            max = 0;
        }
        else {
            max = n2;
            if (n2 >= n) {
                max = n;
            }
        }
        array[0] = max;
        final int n3 = n - max;
        final int n4 = array[1];
        if (n4 >= 0 && n4 <= n3) {
            return;
        }
        array[1] = n3;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || !(o instanceof LocationRef)) {
            return false;
        }
        final Object value = ((LocationRef)o).value;
        final Object value2 = this.value;
        if (value2 == null) {
            return value == null;
        }
        if (value == null) {
            return false;
        }
        // File, URL and URI values compare with equals; any other type compares by identity. The
        // flag field is not compared.
        if (value2 instanceof File || value2 instanceof URL || value2 instanceof URI) {
            return value2.equals(value);
        }
        return value2 == value;
    }

    @Override
    public final int hashCode() {
        // Hashes only the value, which agrees with equals because flag is ignored there too.
        return Objects.hashCode(this.value);
    }
}
