package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.os.HandlerThread;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Stand-in for the barcode-scanner view library's base view (not served): opens the camera (android.hardware.Camera)
 * into a ScannerPreview and sets flash and focus. A device without a camera shows nothing. drawFrame/drawLaser are kept
 * for the caller; this stand-in draws no viewfinder.
 */
public abstract class BaseScannerView extends FrameLayout implements Camera.PreviewCallback {

    public CameraWrapper cameraWrapper;
    public ScannerPreview cameraPreview;
    public HandlerThread cameraHandlerThread;
    public boolean drawFrame = true;
    public boolean drawLaser = true;
    private boolean flashOn;
    private boolean autoFocus = true;

    public BaseScannerView(Context context) {
        super(context);
    }

    /** cameraId -1 takes the first back-facing camera (or camera 0). */
    public void startCamera(int cameraId) {
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            return;
        }
        int id = cameraId;
        if (id < 0) {
            id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    id = i;
                    break;
                }
            }
        }
        cameraWrapper = new CameraWrapper(Camera.open(id), id);
        cameraPreview = new ScannerPreview(getContext(), cameraWrapper, this);
        cameraPreview.setAutoFocus(autoFocus);
        removeAllViews();
        addView(cameraPreview);
        setFlash(flashOn);
    }

    public void setFlash(boolean flag) {
        flashOn = flag;
        if (cameraWrapper == null) {
            return;
        }
        Camera.Parameters params = cameraWrapper.camera.getParameters();
        List<String> modes = params.getSupportedFlashModes();
        String mode = flag ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (modes != null && modes.contains(mode)) {
            params.setFlashMode(mode);
            cameraWrapper.camera.setParameters(params);
        }
    }

    public void setAutoFocus(boolean state) {
        autoFocus = state;
        if (cameraPreview != null) {
            cameraPreview.setAutoFocus(state);
        }
    }
}
