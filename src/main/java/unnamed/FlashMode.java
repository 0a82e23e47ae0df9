/*
 * Value type for a flash mode number. equals and hashCode use only value, so new FlashMode(1)
 * equals its entry in ALL, the list of modes 0, 1 and 2.
 */
package unnamed;

import java.util.List;

public final class FlashMode {
    public static final List ALL = CameraKeyMapper.listOf(new FlashMode[]{new FlashMode(0), new FlashMode(1), new FlashMode(2)});
    public final int value;

    public FlashMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FlashMode) && this.value == ((FlashMode) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return ToastHelper.concat("FlashMode(value=", this.value, ')');
    }
}
