package com.cv.docscanner.cameraX;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.helper.ModuleAppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostTestRunner.class)
public class CameraSweepTest {

    private NewCameraXActivity open(Intent i) {
        NewCameraXActivity a = Robolectric.buildActivity(NewCameraXActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void fab() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewCameraXActivity.class);
        i.putExtra("bucketid", 0L);
        open(i);
    }

    @Test
    public void qr() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewCameraXActivity.class);
        i.putExtra("CAPTURE_TYPE_ENUM_VALUE", CaptureTypeMenuEnum.QR.name());
        open(i);
    }

    @Test
    public void ocr() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewCameraXActivity.class);
        i.putExtra("CAPTURE_TYPE_ENUM_VALUE", CaptureTypeMenuEnum.OCR.name());
        open(i);
    }
}
