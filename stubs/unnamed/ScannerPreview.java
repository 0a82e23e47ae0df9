/*
 * Shows the camera preview on this surface and asks the camera for one preview frame at each
 * start. The surface callbacks start, restart and stop the preview, and each start sets continuous
 * or fixed focus from the autoFocus flag where the camera supports that mode.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

/**
 * Stand-in for the barcode-scanner view library's camera preview surface (not served): shows the camera preview and
 * hands one preview frame at a time to previewCallback.
 */
public final class ScannerPreview extends SurfaceView implements SurfaceHolder.Callback {

    public CameraWrapper cameraWrapper;
    public Camera.PreviewCallback previewCallback;
    private boolean autoFocus = true;

    public ScannerPreview(Context context, CameraWrapper cameraWrapper, Camera.PreviewCallback previewCallback) {
        super(context);
        this.cameraWrapper = cameraWrapper;
        this.previewCallback = previewCallback;
        getHolder().addCallback(this);
    }

    public void startPreview() {
        if (cameraWrapper == null) {
            return;
        }
        try {
            Camera camera = cameraWrapper.camera;
            camera.setPreviewDisplay(getHolder());
            applyFocusMode(camera);
            camera.setOneShotPreviewCallback(previewCallback);
            camera.startPreview();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public void stopPreview() {
        if (cameraWrapper == null) {
            return;
        }
        try {
            cameraWrapper.camera.setOneShotPreviewCallback(null);
            cameraWrapper.camera.stopPreview();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        if (cameraWrapper != null) {
            applyFocusMode(cameraWrapper.camera);
        }
    }

    private void applyFocusMode(Camera camera) {
        Camera.Parameters params = camera.getParameters();
        List<String> modes = params.getSupportedFocusModes();
        String mode = autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_FIXED;
        if (modes != null && modes.contains(mode)) {
            params.setFocusMode(mode);
            camera.setParameters(params);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        stopPreview();
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopPreview();
    }
}
