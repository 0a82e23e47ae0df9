/*
 * Supplies the camera sensor's active array rectangle as view bounds, read from the camera
 * characteristics held in the pair's second value, with fixed elevation, opacity and capture
 * requests.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Log;

import java.util.List;

public final class SensorActiveAreaProvider implements ViewBoundsSource {

    public final NonNullPair pair;
    /**
     * The only characteristic key this provider reads.
     */
    public static final List requiredKeys = CameraKeyMapper.keysOf(
            CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);

    @Override
    public final Rect getBounds() {
        CameraCharacteristicsCompat cc = this.pair.second;
        CameraCharacteristics.Key<Rect> key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
        // Throws ClassCastException if the pair's second value is not a
        // CameraCharacteristicsHolder.
        CameraCharacteristicsHolder characteristicsHolder = (CameraCharacteristicsHolder) cc;

        Rect sensorArraySize = (Rect) characteristicsHolder.getCharacteristic(key);
        // When the key is missing, a warning may be logged and a fixed 4000 by 3000 rectangle at
        // the origin is returned instead of null.
        if (sensorArraySize == null) {
            if (CameraLog.isWarnEnabled()) {
                Log.w("CXCP", "Failed to read SENSOR_INFO_ACTIVE_ARRAY_SIZE for " + CameraIdFormatter.format(characteristicsHolder.cameraId) + "!");
            }
            // Fallback size when the active array size is unavailable
            return new Rect(0, 0, 4000, 3000);
        }
        return sensorArraySize;
    }

    @Override
    public final float getElevation() {
        return 1.0F;
    }

    @Override
    public final float getOpacity() {
        return 1.0F;
    }

    @Override
    public final CaptureRequestBuilder resolveStart(CaptureParams startParams) {
        // Start and end both return a request built from UnitResult.INSTANCE, whatever params are
        // passed.
        return RequestFactory.create(UnitResult.INSTANCE);
    }

    @Override
    public final CaptureRequestBuilder resolveEnd(CaptureParams startParams) {
        return RequestFactory.create(UnitResult.INSTANCE);
    }

    public SensorActiveAreaProvider(NonNullPair pair) {
        this.pair = pair;
    }
}
