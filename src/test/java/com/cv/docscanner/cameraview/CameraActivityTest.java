package com.cv.docscanner.cameraview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The older camera screen: a shot that cannot be taken (no camera is open here) says so and
 * closes its loading dialog, so the screen can be used again; an interrupted permission request
 * leaves the screen open.
 */
@RunWith(HostTestRunner.class)
public class CameraActivityTest {

    @Test
    public void aFailedShotClosesItsLoadingDialog() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity screen = Robolectric.buildActivity(CameraActivity.class).setup().get();

        screen.findViewById(R.id.take_picture).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertTrue(ShadowToast.showedToast(screen.getString(R.string.unable_to_process_request)));
        assertFalse(loading.isShowing());
    }

    @Test
    public void anInterruptedPermissionRequestLeavesTheScreenOpen() {
        CameraActivity screen = Robolectric.buildActivity(CameraActivity.class).setup().get();

        // the system hands back empty arrays when the request dialog is interrupted
        screen.onRequestPermissionsResult(1, new String[0], new int[0]);

        assertFalse(screen.isFinishing());
    }
}
