package com.cv.docscanner.cameraX;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.time.Duration;

import com.cv.docscanner.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The camera screen listens for shakes while it is in front: a shake shows the hold-steady tip
 * (once: its preference key is then set); a reading below the shake threshold shows nothing.
 */
@RunWith(HostTestRunner.class)
public class NewCameraXActivityShakeTest {

    @Test
    public void aShakeShowsTheHoldSteadyTip() {
        NewCameraXActivity screen = Robolectric.buildActivity(NewCameraXActivity.class).setup().get();
        Sensor motion = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION);

        // past the detector's 0.9 s between triggers
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.shakeDetector.onSensorChanged(SensorEventBuilder.newBuilder(motion, new float[] {0.5f, 0.5f, 0.5f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("photo_steady_key", false));

        screen.shakeDetector.onSensorChanged(SensorEventBuilder.newBuilder(motion, new float[] {4f, 3f, 2f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("photo_steady_key", false));
    }
}
