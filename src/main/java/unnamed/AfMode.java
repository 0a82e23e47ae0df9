/*
 * Wraps an integer autofocus mode in a value type whose equality, hashing and text form depend
 * only on that integer, and lists modes 0 to 5.
 */
package unnamed;

import java.util.List;

/**
 * The autofocus mode.
 */
public final class AfMode {
    /**
     * Built once at class load; any AfMode made later with a value from 0 to 5 equals one entry
     * here.
     */
    public static final List ALL_MODES = CameraKeyMapper.listOf(new AfMode[]{new AfMode(0), new AfMode(1), new AfMode(2), new AfMode(3), new AfMode(4), new AfMode(5)});
    public final int value;

    public AfMode(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof AfMode) {
            int i = ((AfMode) object).value;
            if (this.value == i) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return ToastHelper.concat("AfMode(value=", this.value, ')');
    }
}
