/*
 * Watches the motion sensors while the camera screen is active and asks the listener, on the main
 * thread, to show its hold-steady hint when the device moves sharply. Each reading becomes a
 * magnitude, and a value above a per-sensor threshold counts as motion. A shared cooldown plus a
 * minimum 900 ms gap between hints keep one shake from firing twice. The cooldown ends after 450
 * ms without motion.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.cv.docscanner.cameraX.NewCameraXActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ShakeDetector implements SensorEventListener {
    public final CameraXActivityCallbacks listener;
    public final SensorManager sensorManager;
    public final Sensor accelerometer;
    public final Sensor linearAccelerometer;
    public final Sensor gyroscope;
    /**
     * Guards registration so repeated start or stop calls do nothing, and lets onSensorChanged
     * drop readings that arrive after stop.
     */
    public final AtomicBoolean isListening = new AtomicBoolean(false);
    public final Executor mainExecutor;
    public final Context appContext;
    // Debounce to avoid multiple triggers for a single shake
    public volatile boolean inCooldown = false;
    /**
     * Uptime of the latest reading above a threshold; the cooldown clears only once 450 ms have
     * passed since it.
     */
    public volatile long lastMotionTime = 0L;
    /**
     * Uptime of the latest hint; a new hint needs at least 900 ms after it.
     */
    public volatile long lastTriggerTime = 0L;
    /**
     * Stays false until the first raw accelerometer reading fills lastX, lastY and lastZ, which
     * then hold the previous reading for delta checks.
     */
    public boolean hasBaseline = false;
    public float lastX;
    public float lastY;
    public float lastZ;

    public ShakeDetector(NewCameraXActivity activity, CameraXActivityCallbacks listener) {
        this.appContext = activity.getApplicationContext();
        SensorManager tempSensorManager = null;
        Sensor tempAccelerometer = null;
        Sensor tempLinearAccelerometer = null;
        Sensor tempGyroscope = null;
        try {
            // Any failure while looking up the service or sensors is logged and leaves the
            // remaining fields null; a null sensorManager makes start and stop no-ops, and a
            // missing sensor is simply not registered.
            tempSensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
            if(tempSensorManager!=null) {
                tempLinearAccelerometer = tempSensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
                tempAccelerometer = tempSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                tempGyroscope = tempSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            }

        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
        this.sensorManager = tempSensorManager;
        this.linearAccelerometer = tempLinearAccelerometer;
        this.accelerometer = tempAccelerometer;
        this.gyroscope = tempGyroscope;
        this.listener = listener;
        this.mainExecutor = androidx.core.content.ContextCompat.getMainExecutor(appContext);
    }

    /**
     * Called from the camera screen's lifecycle: listens to the motion sensors while the screen is
     * in front; a shake shows the hold-steady tip.
     */
    public void start() {
        // getAndSet(true) makes a second start return before registering again.
        if (sensorManager == null || isListening.getAndSet(true)) return;
        for (Sensor sensor : new Sensor[] {linearAccelerometer, accelerometer, gyroscope}) {
            if (sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (sensorManager != null && isListening.getAndSet(false)) sensorManager.unregisterListener(this);
    }

    public static float safeValueAt(float[] values, int idx) {
        try {
            // Missing or short value arrays read as 0 for the absent axes, so a two-value event
            // still yields a magnitude.
            if (values == null) return 0f;
            if (idx < 0 || idx >= values.length) return 0f;
            return values[idx];
        } catch (Throwable ignored) {
            return 0f;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // No-op
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!isListening.get()) return;
        if (event == null || event.sensor == null) return;
        try {
            long now = SystemClock.uptimeMillis();
            int type = event.sensor.getType();

            switch (type) {
                case Sensor.TYPE_LINEAR_ACCELERATION: {
                    float ax = safeValueAt(event.values, 0);
                    float ay = safeValueAt(event.values, 1);
                    float az = safeValueAt(event.values, 2);
                    double mag = Math.sqrt(ax * ax + ay * ay + az * az);
                    // Linear acceleration excludes gravity, so the magnitude is near 0 at rest and
                    // 2.1 m/s² marks a sharp move; for example (1.5, 1.5, 0) gives about 2.12 and
                    // counts.
                    if (mag > 2.1f) {
                        lastMotionTime = now;
                        if (!inCooldown) {
                            inCooldown = true;
                            // Cooldown is set even when the 900 ms gap has not passed, so a shake
                            // that starts too soon after the last hint is swallowed whole.
                            // Example: a hint at 1000 and motion until 1300; a quiet reading at
                            // 1750 clears the cooldown. A shake at 1800 gives 800 < 900, so no
                            // hint, and none comes until 450 ms of quiet end that cooldown.
                            if(now - lastTriggerTime >=900) {
                                lastTriggerTime = now;
                                // With no listener the trigger time is still recorded, so the gap
                                // applies anyway.
                                if (listener == null) return;
                                // Notify listener on main executor safely
                                try {
                                    mainExecutor.execute(listener::showSteadyHint);
                                } catch (Throwable ignored) {
                                }
                            } else {
                                return;
                            }

                        }
                    } else {
                        // Quiet readings from any sensor end the shared cooldown once 450 ms have
                        // passed since the last motion.
                        if (inCooldown && now - lastMotionTime >= 450L) {
                            inCooldown = false;
                        }
                    }
                    return;
                }
                case Sensor.TYPE_GYROSCOPE:
                    // Quick spin detection
                    float gx = safeValueAt(event.values, 0);
                    float gy = safeValueAt(event.values, 1);
                    float gz = safeValueAt(event.values, 2);
                    double angular = Math.sqrt(gx * gx + gy * gy + gz * gz);
                    // Gyroscope values are in rad/s, so this tests the total rotation rate; for
                    // example (2, 1, 0) gives about 2.24 and does not count.
                    if (angular > 2.25) { // ~130+ deg/s
                        lastMotionTime = now;
                        if (!inCooldown) {
                            inCooldown = true;
                            if (now - lastTriggerTime >= 900L) {
                                lastTriggerTime = now;
                                if (listener == null) return;
                                try {
                                    mainExecutor.execute(listener::showSteadyHint);
                                } catch (Throwable ignored) {
                                }
                            } else {
                                return;
                            }
                        }
                    } else {
                        if (inCooldown && now - lastMotionTime >= 450L) {
                            inCooldown = false;
                        }
                    }
                    return;
                case Sensor.TYPE_ACCELEROMETER:
                    // If LINEAR_ACCELERATION is available, skip raw accel to avoid double counting
                    if (linearAccelerometer != null) {
                        if (inCooldown && now - lastMotionTime >= 450L) {
                            inCooldown = false;
                        }
                        return;
                    }

                    // Use the change between consecutive readings
                    float ax = safeValueAt(event.values, 0);
                    float ay = safeValueAt(event.values, 1);
                    float az = safeValueAt(event.values, 2);
                    // The first raw reading only sets the baseline, since a delta needs two
                    // readings.
                    if (!hasBaseline) {
                        lastX = ax; lastY = ay; lastZ = az;
                        hasBaseline = true;
                        if (inCooldown && now - lastMotionTime >= 450L) {
                            inCooldown = false;
                        }
                        return;
                    }
                    float dx = ax - lastX;
                    float dy = ay - lastY;
                    float dz = az - lastZ;
                    lastX = ax; lastY = ay; lastZ = az;
                    // Raw accelerometer values include gravity, so the change between readings is
                    // used instead; moving from (0, 0, 9.8) to (1, 1, 9.8) gives about 1.41, just
                    // under the 1.5 threshold.
                    double delta = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    if (delta > 1.5) {
                        lastMotionTime = now;
                        if (!inCooldown) {
                            inCooldown = true;
                            if (now - lastTriggerTime >= 900L) {
                                lastTriggerTime = now;
                                if (listener == null) return;
                                try {
                                    mainExecutor.execute(listener::showSteadyHint);
                                } catch (Throwable ignored) {
                                }
                            } else {
                                return;
                            }
                        }
                    } else {
                        if (inCooldown && now - lastMotionTime >= 450L) {
                            inCooldown = false;
                        }
                    }
                    return;
                default:
                    if (inCooldown && now - lastMotionTime >= 450L) {
                        inCooldown = false;
                    }
                    return;
            }

        } catch (Throwable t) {
            ErrorLogger.log(t);
        }
    }
}
