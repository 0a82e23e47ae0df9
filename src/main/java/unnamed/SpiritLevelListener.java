/*
 * Feeds accelerometer readings to the camera's level view while the spirit-level setting is on.
 * registerSensor reads the setting, lazily gets the sensor manager and accelerometer, and
 * registers this listener. onSensorChanged then passes each sample's x and y to the level view,
 * and unregisterSensor stops updates. activity and cameraUi must be set before registering.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.Toast;

import com.cv.docscanner.cameraX.CameraSettingEnum;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;

public final class SpiritLevelListener implements SensorEventListener{

    public CameraUiController cameraUi;
    public SensorManager mSensorManager;
    public Sensor sensor;
    public NewCameraXActivity activity;

    /**
     * Reads the camera setting keyed by the SPIRIT_LEVEL name; it is false when the setting was
     * never stored.
     */
    public static boolean isSpiritLevelEnabled() {
        PreferenceStore preferences = ModuleAppConfig.instance.getPreferenceHelper();
        return preferences.prefs.getBoolean(CameraSettingEnum.SPIRIT_LEVEL.name(), false);
    }

    /**
     * Does nothing when the manager was never obtained; any failure is shown as a toast instead of
     * being thrown.
     */
    public void unregisterSensor() {
        try {
            if (mSensorManager != null) {
                mSensorManager.unregisterListener(this);
            }

        } catch (Exception e) {
            Toast.makeText(activity, ErrorLogger.getErrorMessage(e), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registers nothing while the setting is off. The manager and sensor are looked up only on the
     * first call and reused after.
     */
    public void registerSensor() {
        try {
            if (isSpiritLevelEnabled()) {
                if (mSensorManager == null) {
                    mSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
                    sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                }
                if (mSensorManager != null) {
                    // sampling period in microseconds
                    mSensorManager.registerListener(this, sensor, 10000);
                }
            }
        } catch (Exception e) {
            Toast.makeText(activity, ErrorLogger.getErrorMessage(e), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final void onSensorChanged(SensorEvent event) {
        try {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // values[0] and values[1] are the x and y axes; z is not used by the level view.
                float x = event.values[0];
                float y = event.values[1];
                cameraUi.levelView.addSample(x, y);
            }
        } catch (Exception e) {
            ErrorLogger.getErrorMessage(e);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
