package com.cv.docscanner.cameraX;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer while the camera screen is shown (between resume() and pause()) and
 * tells onMoved, on the thread the sensor reports on (the main thread), when the phone is moved
 * clearly (the acceleration changes by more than about a quarter of g between readings), so a
 * tap-to-focus point set before the move is dropped; onSettled, when given, hears when it is still
 * again.
 */
public final class DeviceOrientationHelper implements SensorEventListener {
    /** Change in acceleration, in m/s2, between two readings that counts as a move. */
    private static final float MOVE_THRESHOLD = 2.5f;

    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private final Runnable onMoved;
    private final Runnable onSettled;
    private boolean hasReading;
    private boolean moving;
    private float lastX;
    private float lastY;
    private float lastZ;

    public DeviceOrientationHelper(Context context, Runnable onMoved, Runnable onSettled) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.onMoved = onMoved;
        this.onSettled = onSettled;
    }

    public void resume() {
        hasReading = false;
        moving = false;
        if (sensorManager != null && accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void pause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if (hasReading) {
            float delta = Math.abs(x - lastX) + Math.abs(y - lastY) + Math.abs(z - lastZ);
            if (delta > MOVE_THRESHOLD) {
                if (!moving) {
                    moving = true;
                    if (onMoved != null) onMoved.run();
                }
            } else if (moving) {
                moving = false;
                if (onSettled != null) onSettled.run();
            }
        }
        lastX = x;
        lastY = y;
        lastZ = z;
        hasReading = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
