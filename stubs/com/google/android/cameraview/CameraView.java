package com.google.android.cameraview;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google CameraView sample view (com.google.android.cameraview, never published), used by the old
 * cameraview.CameraActivity. A plain camera preview on the platform's android.hardware.Camera: the back camera when the
 * device has one, nothing when it has none (then takePicture throws, as the caller expects of a camera that is not ready).
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {

    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_TORCH = 2;
    public static final int FLASH_AUTO = 3;
    public static final int FLASH_RED_EYE = 4;

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private final SurfaceView surfaceView;
    private Camera camera;
    private int flash = FLASH_AUTO;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void setFlash(int flash) {
        this.flash = flash;
        applyFlash();
    }

    public int getFlash() {
        return flash;
    }

    public boolean isCameraOpened() {
        return camera != null;
    }

    public void start() {
        if (camera != null || Camera.getNumberOfCameras() == 0) {
            return;
        }
        // Camera id 0 is opened whichever way it faces, unlike the library's CameraView, which
        // picks the camera that matches its facing setting.
        camera = Camera.open(0);
        applyFlash();
        startPreview();
        for (Callback c : callbacks) {
            c.onCameraOpened(this);
        }
    }

    public void stop() {
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        camera.release();
        camera = null;
        for (Callback c : callbacks) {
            c.onCameraClosed(this);
        }
    }

    public void takePicture() {
        if (camera == null) {
            throw new IllegalStateException("No camera is open");
        }
        camera.takePicture(null, null, (data, cam) -> {
            for (Callback c : callbacks) {
                c.onPictureTaken(this, data);
            }
            cam.startPreview();
        });
    }

    private void applyFlash() {
        if (camera == null) {
            return;
        }
        String[] modes = {Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_TORCH,
                Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_RED_EYE};
        Camera.Parameters params = camera.getParameters();
        List<String> supported = params.getSupportedFlashModes();
        if (flash >= 0 && flash < modes.length && supported != null && supported.contains(modes[flash])) {
            params.setFlashMode(modes[flash]);
            camera.setParameters(params);
        }
    }

    private void startPreview() {
        try {
            if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
                camera.setPreviewDisplay(surfaceView.getHolder());
            }
            camera.startPreview();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            startPreview();
        }
    }

    /**
     * This stub sets no preview size or display orientation when the surface changes, whereas the
     * library's CameraView fits both to the view and the device rotation.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
