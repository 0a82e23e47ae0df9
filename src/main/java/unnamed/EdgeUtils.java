package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Small helpers of EdgeDetector: the "no corners" result, clamping a
 * normalised coordinate into 0..1, and whether the app's native library (the native edge backend)
 * can be loaded.
 */
public final class EdgeUtils {
    private EdgeUtils() {
    }

    public static ArrayList<PointF> emptyList() {
        return new ArrayList<>();
    }

    public static float clampUnit(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    public static boolean hasNativeSupport() {
        try {
            System.loadLibrary("app-native-lib");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
